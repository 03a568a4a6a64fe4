// Stand-in for NeoForge's LanguageProvider
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraft.data.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
	private final Map<String, String> data = new TreeMap<>();
	private final PackOutput output;
	private final String modid, locale;

	public LanguageProvider(PackOutput output, String modid, String locale) {
		this.output = output;
		this.modid = modid;
		this.locale = locale;
	}

	protected abstract void addTranslations();

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		data.clear();
		addTranslations();
		JsonObject json = new JsonObject();
		data.forEach(json::addProperty);
		// Saves the file even when no translations were added, unlike NeoForge, which skips
		// writing an empty map.
		return DataProvider.saveStable(cache, json, output.getOutputFolder().resolve("assets/" + modid + "/lang/" + locale + ".json"));
	}

	public void addItem(Supplier<? extends Item> key, String name) { add(key.get().getDescriptionId(), name); }
	public void addBlock(Supplier<? extends Block> key, String name) { add(key.get().getDescriptionId(), name); }

	public void add(String key, String value) {
		if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
	}
}
