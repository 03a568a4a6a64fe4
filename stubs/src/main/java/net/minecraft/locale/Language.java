// Stand-in for Minecraft's Language
package net.minecraft.locale;

import java.util.Map;

public class Language {
	/**
	 * Starts with an empty table, unlike Minecraft, which loads the bundled English table.
	 */
	private static Language instance = of(Map.of());
	private final Map<String, String> table;

	private Language(Map<String, String> table) { this.table = table; }

	public static Language of(Map<String, String> table) { return new Language(Map.copyOf(table)); }
	public static Language getInstance() { return instance; }
	public static void inject(Language language) { instance = language; }
	public String getOrDefault(String key) { return table.getOrDefault(key, key); }
}
