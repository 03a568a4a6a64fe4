// Stand-in for Minecraft's RecipeManager
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.ModResources;

public class RecipeManager {
	private static final Pattern PATH = Pattern.compile("data/([^/]+)/recipe/(.+)\\.json");
	private List<RecipeHolder<?>> recipes;

	@SuppressWarnings("unchecked")
	public <I, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
		return getRecipes().stream().filter(h -> h.value().getType() == type && ((T) h.value()).matches(input, level)).findFirst().map(h -> (RecipeHolder<T>) h);
	}

	// Read on first use (the items are registered by then): every data/<namespace>/recipe/<path>.json on the class path.
	public List<RecipeHolder<?>> getRecipes() {
		if (recipes == null) {
			recipes = new ArrayList<>();
			ModResources.find("data", ".json").forEach((path, text) -> {
				Matcher m = PATH.matcher(path);
				CraftingRecipe r = m.matches() ? parse(JsonParser.parseString(text).getAsJsonObject()) : null;
				if (r != null) recipes.add(new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath(m.group(1), m.group(2)), r));
			});
		}
		return recipes;
	}

	// Shapeless: each ingredient takes its own stack, none left over. Shaped: the pattern anywhere in the grid, or mirrored.
	private static CraftingRecipe parse(JsonObject json) {
		String type = json.get("type").getAsString();
		JsonObject res = json.getAsJsonObject("result");
		// Result components are not read here, while Minecraft's result format can carry them.
		ItemStack result = new ItemStack(item(res.get("id")), res.has("count") ? res.get("count").getAsInt() : 1);
		if (type.equals("minecraft:crafting_shapeless")) {
			List<Predicate<ItemStack>> need = new ArrayList<>();
			json.getAsJsonArray("ingredients").forEach(e -> need.add(ingredient(e)));
			return recipe(in -> {
				List<ItemStack> left = new ArrayList<>(in.items());
				left.removeIf(ItemStack::isEmpty);
				for (Predicate<ItemStack> n : need) if (!left.remove(left.stream().filter(n).findFirst().orElse(null))) return false;
				return left.isEmpty();
			}, result);
		}

		// Other recipe types, such as smelting or special crafting, are dropped here, while
		// Minecraft loads every registered type.
		if (!type.equals("minecraft:crafting_shaped")) return null;
		List<String> rows = new ArrayList<>();
		json.getAsJsonArray("pattern").forEach(e -> rows.add(e.getAsString()));
		Map<String, Predicate<ItemStack>> key = new HashMap<>(Map.of(" ", ItemStack::isEmpty));
		json.getAsJsonObject("key").entrySet().forEach(e -> key.put(e.getKey(), ingredient(e.getValue())));
		int w = rows.get(0).length(), h = rows.size();
		return recipe(in -> {
			for (int at = 0; at < in.width() * in.height() * 2; at++) {
				int dx = at / 2 % in.width(), dy = at / 2 / in.width(), mirror = at % 2;
				boolean ok = dx + w <= in.width() && dy + h <= in.height();
				for (int i = 0; i < in.size() && ok; i++) {
					int px = i % in.width() - dx, py = i / in.width() - dy;
					String c = px < 0 || py < 0 || px >= w || py >= h ? " " : String.valueOf(rows.get(py).charAt(mirror == 1 ? w - 1 - px : px));
					ok = key.get(c).test(in.items().get(i));
				}
				if (ok) return true;
			}
			return false;
		}, result);
	}

	private static Item item(JsonElement id) { return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id.getAsString())); }

	private static Predicate<ItemStack> ingredient(JsonElement e) {
		JsonObject o = e.getAsJsonObject();
		if (o.has("tag")) return s -> s.is(TagKey.create(Registries.ITEM, ResourceLocation.parse(o.get("tag").getAsString())));
		Item item = item(o.get("item"));
		return s -> !s.isEmpty() && s.is(item);
	}

	private static CraftingRecipe recipe(Predicate<CraftingInput> test, ItemStack result) {
		return new CraftingRecipe() {
			public boolean matches(CraftingInput input, Level level) { return test.test(input); }
			public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }
		};
	}
}
