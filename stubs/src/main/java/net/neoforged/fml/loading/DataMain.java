// Stand-in for NeoForge 21.1's data-generation start (runData: FML's data launch target and Minecraft's data Main).
package net.neoforged.fml.loading;

import java.nio.file.Path;
import net.minecraft.data.DataGenerator;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class DataMain {
	private DataMain() {}

	public static void main(String[] args) {
		Path output = null;
		// Only --output is read; the other runData options are ignored here.
		for (int i = 0; i < args.length - 1; i++) if (args[i].equals("--output")) output = Path.of(args[i + 1]);
		if (output == null) throw new IllegalArgumentException("usage: DataMain --output <dir>");
		FMLLoader.loadMods();
		DataGenerator generator = new DataGenerator(output);
		for (ModContainer mod : FMLLoader.MODS) mod.getEventBus().post(new GatherDataEvent(mod, generator, new ExistingFileHelper()));
		generator.run();
	}
}
