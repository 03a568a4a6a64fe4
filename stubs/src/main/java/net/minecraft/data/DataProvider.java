// Stand-in for Minecraft's DataProvider
package net.minecraft.data;

import com.google.common.hash.Hashing;
import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
	CompletableFuture<?> run(CachedOutput output);

	/**
	 * Writes synchronously and throws on failure; Minecraft's writes asynchronously and logs
	 * failures.
	 */
	static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
		byte[] data = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json).getBytes(StandardCharsets.UTF_8);
		try {
			output.writeIfNeeded(path, data, Hashing.sha1().hashBytes(data));
			return CompletableFuture.completedFuture(null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
