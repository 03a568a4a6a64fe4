/*
 * Runs data generation in a child JVM and checks that it writes exactly the generated resources
 * committed with the source. The child gets the test JVM's java binary, classpath and -javaagent
 * options, and writes into a temporary folder.
 */
package com.jalnetia.warbridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
	@Test
	void writesTheCommittedLanguageFilesAndItemModels(@TempDir Path output) throws Exception {
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
		ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(arg -> arg.startsWith("-javaagent")).forEach(command::add);
		command.addAll(List.of("-cp", System.getProperty("java.class.path"), "net.neoforged.fml.loading.DataMain", "--output", output.toString()));
		// The child's output joins the test log; any exit code but 0 fails.
		assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());

		Path assets = output.resolve("assets/warbridle");
		assertTrue(Files.readString(assets.resolve("lang/en_us.json")).contains("\"item.warbridle.jet_saddle\": \"Jet Saddle\""));
		assertTrue(Files.readString(assets.resolve("lang/tr_tr.json")).contains("\"item.warbridle.jet_saddle\": \"Jet Eyer\""));
		Path committed = Path.of("../../src/generated/resources");
		List<Path> files;
		try (Stream<Path> walk = Files.walk(output)) {
			files = walk.filter(Files::isRegularFile).toList();
		}
		// Exactly 18 files, so an extra or missing generated file fails here.
		assertEquals(18, files.size());
		for (Path file : files) {
			// Each generated file is compared with its committed copy at the same relative path; a
			// committed file with no generated match is caught only by the count.
			assertEquals(Files.readString(committed.resolve(output.relativize(file))), Files.readString(file), file.toString());
		}
	}
}
