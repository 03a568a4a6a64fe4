// Stand-in for Minecraft's ResourceLocation
package net.minecraft.resources;

/**
 * Validates no characters, while Minecraft throws on an invalid namespace or path.
 */
public record ResourceLocation(String namespace, String path) {
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	public static ResourceLocation parse(String id) { int i = id.indexOf(':'); return i < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, i), id.substring(i + 1)); }
	public String getNamespace() { return namespace; }
	public String getPath() { return path; }
	public String toLanguageKey(String type) { return type + "." + namespace + "." + path.replace('/', '.'); }
	public String toString() { return namespace + ":" + path; }
}
