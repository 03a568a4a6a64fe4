// Stand-in for NeoForge's ItemModelProvider
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
	private final PackOutput output;
	private final String modid;
	private CachedOutput cache;

	/**
	 * The file helper is dropped, so no check is made that the layer0 texture exists, unlike
	 * NeoForge's model builders.
	 */
	public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
		this.output = output;
		this.modid = modid;
	}

	protected abstract void registerModels();

	public void basicItem(Item item) {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
		JsonObject model = new JsonObject(), textures = new JsonObject();
		model.addProperty("parent", "minecraft:item/generated");
		textures.addProperty("layer0", id.getNamespace() + ":item/" + id.getPath());
		model.add("textures", textures);
		DataProvider.saveStable(cache, model, output.getOutputFolder().resolve("assets/" + id.getNamespace() + "/models/item/" + id.getPath() + ".json"));
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		this.cache = cache;
		registerModels();
		return CompletableFuture.completedFuture(null);
	}
}
