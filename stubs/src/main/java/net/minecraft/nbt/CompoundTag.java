// Stand-in for Minecraft's CompoundTag
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public Tag put(String key, Tag tag) { return tags.put(key, tag); }
	public void putInt(String key, int v) { put(key, new NumericTag(v)); }
	public void putFloat(String key, float v) { put(key, new NumericTag(v)); }
	public void putDouble(String key, double v) { put(key, new NumericTag(v)); }
	public void putBoolean(String key, boolean v) { put(key, new NumericTag((byte) (v ? 1 : 0))); }
	/**
	 * Stores the UUID as its text form, unlike Minecraft's four-int array, so data written by one
	 * does not read in the other.
	 */
	public void putUUID(String key, UUID v) { put(key, StringTag.valueOf(v.toString())); }
	public Tag get(String key) { return tags.get(key); }
	public boolean contains(String key) { return tags.containsKey(key); }
	public boolean hasUUID(String key) { return tags.get(key) instanceof StringTag; }
	public UUID getUUID(String key) { return UUID.fromString(getString(key)); }
	private Number num(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsNumber() : 0; }
	public int getInt(String key) { return num(key).intValue(); }
	public float getFloat(String key) { return num(key).floatValue(); }
	public double getDouble(String key) { return num(key).doubleValue(); }
	public boolean getBoolean(String key) { return num(key).intValue() != 0; }
	public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }
	public Set<String> getAllKeys() { return tags.keySet(); }
}
