// Stand-in for Minecraft's NbtUtils (fromJava/toJava: conversion between codec trees and NBT).
package net.minecraft.nbt;

import java.util.*;

public final class NbtUtils {
	public static Tag fromJava(Object o) {
		if (o instanceof Map<?, ?> m) { CompoundTag c = new CompoundTag(); m.forEach((k, v) -> c.put(String.valueOf(k), fromJava(v))); return c; }
		if (o instanceof List<?> l) { ListTag t = new ListTag(); l.forEach(e -> t.add(fromJava(e))); return t; }
		if (o instanceof Boolean b) return new NumericTag((byte) (b ? 1 : 0));
		if (o instanceof Number n) return new NumericTag(n);
		if (o instanceof String s) return StringTag.valueOf(s);
		throw new IllegalArgumentException("Not a codec tree: " + o);
	}

	public static Object toJava(Tag tag) {
		if (tag instanceof CompoundTag c) { Map<String, Object> m = new LinkedHashMap<>(); c.getAllKeys().forEach(k -> m.put(k, toJava(c.get(k)))); return m; }
		if (tag instanceof ListTag l) return l.stream().map(NbtUtils::toJava).toList();
		return tag instanceof NumericTag n ? n.getAsNumber() : tag instanceof StringTag s ? s.getAsString() : null;
	}
}
