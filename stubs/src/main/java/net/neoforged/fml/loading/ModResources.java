// Stand-in for NeoForge 21.1's mod resource loading (resource packs over the classpath, and the language files).
package net.neoforged.fml.loading;

import com.google.gson.JsonParser;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.jar.*;
import java.util.stream.Stream;
import net.minecraft.locale.Language;

public final class ModResources {
	private ModResources() {}

	public static Map<String, String> find(String folder, String suffix) {
		Map<String, String> found = new TreeMap<>();
		try {
			for (URL url : Collections.list(ModResources.class.getClassLoader().getResources(folder))) {
				// For a duplicate path the first classpath root wins, whereas in Minecraft's pack
				// stack the later pack overrides.
				walk(url, folder, suffix, (path, bytes) -> found.putIfAbsent(path, new String(bytes, StandardCharsets.UTF_8)));
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return found;
	}

	public static Language language(String code) {
		Map<String, String> table = new HashMap<>();
		for (String lang : new LinkedHashSet<>(List.of("en_us", code))) {
			find("assets", "/lang/" + lang + ".json").values().forEach(text -> JsonParser.parseString(text).getAsJsonObject()
					.entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString())));
		}
		return Language.of(table);
	}

	static void walk(URL url, String folder, String suffix, BiConsumer<String, byte[]> sink) throws IOException, URISyntaxException {
		String prefix = folder.isEmpty() ? "" : folder + "/";
		if (url.getProtocol().equals("jar")) {
			try (JarFile jar = new JarFile(new File(new URI(url.getPath().substring(0, url.getPath().indexOf("!/")))))) {
				for (JarEntry entry : Collections.list(jar.entries())) {
					if (!entry.isDirectory() && entry.getName().startsWith(prefix) && entry.getName().endsWith(suffix)) sink.accept(entry.getName(), jar.getInputStream(entry).readAllBytes());
				}
			}
			return;
		}
		Path dir = Path.of(url.toURI());
		try (Stream<Path> files = Files.walk(dir)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				String name = prefix + dir.relativize(file).toString().replace(File.separatorChar, '/');
				if (Files.isRegularFile(file) && name.endsWith(suffix)) sink.accept(name, Files.readAllBytes(file));
			}
		}
	}
}
