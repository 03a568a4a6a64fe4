// Stand-in for Minecraft's SynchedEntityData
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
	// Next free id per class, continuing its nearest superclass's ids.
	private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
	private final Map<Integer, Object> values;

	private SynchedEntityData(Map<Integer, Object> values) { this.values = values; }

	public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> clazz, EntityDataSerializer<T> serializer) {
		int id = 0;
		for (Class<?> c = clazz; c != null && id == 0; c = c.getSuperclass()) id = NEXT_IDS.getOrDefault(c, 0);
		// Sets no upper limit on ids, while Minecraft throws once an id would pass 254.
		NEXT_IDS.put(clazz, id + 1);
		return serializer.createAccessor(id);
	}

	public <T> T get(EntityDataAccessor<T> key) {
		if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unknown data " + key);
		return (T) values.get(key.id());
	}

	/**
	 * Notifies no entity and marks nothing dirty, unlike Minecraft.
	 */
	public <T> void set(EntityDataAccessor<T> key, T value) { if (values.replace(key.id(), value) == null) get(key); }

	public static class Builder {
		private final Map<Integer, Object> values = new HashMap<>();

		public Builder(Object holder) {}

		public <T> Builder define(EntityDataAccessor<T> key, T value) {
			if (values.putIfAbsent(key.id(), value) != null) throw new IllegalArgumentException("Duplicate data " + key);
			return this;
		}

		public SynchedEntityData build() { return new SynchedEntityData(values); }
	}
}
