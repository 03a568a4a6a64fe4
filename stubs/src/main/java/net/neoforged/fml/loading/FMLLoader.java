// Stand-in for NeoForge's FMLLoader (with ModLoader's mod-bus lifecycle), for the integrated client.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.toml.*;
import com.google.gson.*;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.locale.Language;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

public final class FMLLoader {
	private static final List<String> VANILLA = List.of("core.component.DataComponents", "core.particles.ParticleTypes", "sounds.SoundEvents", "world.effect.MobEffects",
			"world.level.material.Fluids", "world.level.block.Blocks", "world.item.ArmorMaterials", "world.item.Items", "world.entity.EntityType", "world.inventory.MenuType", "world.item.CreativeModeTabs");
	private static final List<String> REGISTRY_ORDER = List.of("data_component_type", "sound_event", "mob_effect", "particle_type", "block", "entity_type", "item", "menu", "creative_mode_tab");
	static final List<ModContainer> MODS = new ArrayList<>();
	private static boolean started;

	private FMLLoader() {}

	public static synchronized void start() {
		if (started) return;
		started = true;
		loadMods();
		post(new FMLCommonSetupEvent());
		post(new RegisterPayloadHandlersEvent());
		for (ModContainer mod : MODS) {
			EntityRenderDispatcher.setup(mod.getEventBus());
			MenuScreens.setup(mod.getEventBus());
		}
		post(new FMLClientSetupEvent());
		loadItemTags();
		Language.inject(ModResources.language("en_us"));
	}

	private static void post(Event event) {
		for (ModContainer mod : MODS) mod.getEventBus().post(event);
	}

	static void loadMods() {
		try {
			for (String name : VANILLA) Class.forName("net.minecraft." + name);
			for (URL toml : Collections.list(FMLLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) scanMod(toml);
			List<ResourceLocation> registries = new ArrayList<>(BuiltInRegistries.REGISTRY.keySet());
			registries.sort(Comparator.comparingInt(id -> REGISTRY_ORDER.indexOf(id.getPath())));
			for (ResourceLocation id : registries) post(new RegisterEvent(ResourceKey.createRegistryKey(id), BuiltInRegistries.REGISTRY.get(id)));
			loadConfigs();
		} catch (Exception e) {
			throw new IllegalStateException("Mod loading failed", e);
		}
	}

	private static void scanMod(URL toml) throws Exception {
		Map<String, ModContainer> mods = new LinkedHashMap<>();
		for (Config mod : new TomlParser().parse(toml).<List<Config>>get("mods")) {
			mods.put(mod.get("modId"), new ModContainer(mod.get("modId"), BusBuilder.builder().markerType(IModBusEvent.class).build()));
		}
		List<Map<String, Object>> modClasses = new ArrayList<>(), subscribers = new ArrayList<>();
		ModResources.walk(new URL(toml.toString().replace("META-INF/neoforge.mods.toml", "")), "", ".class", (path, bytes) -> {
			ClassNode node = new ClassNode();
			new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
			for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
				Map<String, Object> values = new HashMap<>(Map.of("class", node.name.replace('/', '.')));
				for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
				if (annotation.desc.equals("Lnet/neoforged/fml/common/Mod;") && onClient(values.get("dist"))) modClasses.add(values);
				if (annotation.desc.equals("Lnet/neoforged/fml/common/EventBusSubscriber;") && onClient(values.get("value"))) subscribers.add(values);
			}
		});
		modClasses.sort(Comparator.comparing(values -> values.containsKey("dist")));
		for (Map<String, Object> values : modClasses) {
			ModContainer mod = Objects.requireNonNull(mods.get(values.get("value")), "undeclared mod id of " + values.get("class"));
			Constructor<?> constructor = load(values).getDeclaredConstructors()[0];
			constructor.setAccessible(true);
			// Any parameter other than IEventBus or ModContainer gets Dist.CLIENT here, while
			// NeoForge rejects unsupported parameter types.
			constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
					.map(type -> type == IEventBus.class ? mod.getEventBus() : type == ModContainer.class ? mod : Dist.CLIENT).toArray());
		}
		for (Map<String, Object> values : subscribers) {
			ModContainer mod = mods.getOrDefault(values.getOrDefault("modid", ""), mods.values().iterator().next());
			(values.get("bus") instanceof String[] bus && bus[1].equals("MOD") ? mod.getEventBus() : NeoForge.EVENT_BUS).register(load(values));
		}
		MODS.addAll(mods.values());
	}

	private static boolean onClient(Object dists) {
		return dists == null || ((List<?>) dists).stream().anyMatch(dist -> ((String[]) dist)[1].equals("CLIENT"));
	}

	private static Class<?> load(Map<String, Object> values) throws ClassNotFoundException {
		return Class.forName((String) values.get("class"), true, FMLLoader.class.getClassLoader());
	}

	/** Reads every mod's config file again, as NeoForge's config watcher does when a file is edited. */
	public static void loadConfigs() throws Exception {
		for (ModContainer mod : MODS) for (ModConfig config : mod.getConfigs()) loadConfig(config);
	}

	private static void loadConfig(ModConfig config) throws Exception {
		// Every config, server ones too, is read from config/ at startup here, while NeoForge
		// loads server configs per world when a server starts.
		Path file = Path.of("config", config.getFileName());
		CommentedConfig data = CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
		boolean exists = Files.exists(file);
		if (exists) new TomlParser().parse(file, data, ParsingMode.REPLACE, FileNotFoundAction.THROW_ERROR);
		if (config.getSpec().correct(data) || !exists) {
			if (exists) System.err.println("[FML] Configuration file " + file + " is not correct. Correcting");
			Files.createDirectories(file.getParent());
			try (Writer writer = Files.newBufferedWriter(file)) {
				new TomlWriter().write(data, writer);
			}
		}
		config.getSpec().acceptConfig(data);
	}

	private static void loadItemTags() {
		Map<ResourceLocation, JsonArray> files = new HashMap<>();
		ModResources.find("data", ".json").forEach((path, text) -> {
			String[] parts = path.split("/", 5);
			if (parts.length == 5 && parts[2].equals("tags") && parts[3].equals("item")) {
				// When two files give the same tag id one replaces the other here, while Minecraft
				// merges their entries unless replace is set.
				files.put(ResourceLocation.fromNamespaceAndPath(parts[1], parts[4].replace(".json", "")), JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("values"));
			}
		});
		Map<TagKey<Item>, List<Holder<Item>>> tags = new HashMap<>();
		for (ResourceLocation id : files.keySet()) tags.put(TagKey.create(Registries.ITEM, id), resolveTag(id, files, new ArrayList<>()));
		BuiltInRegistries.ITEM.bindTags(tags);
	}

	private static List<Holder<Item>> resolveTag(ResourceLocation id, Map<ResourceLocation, JsonArray> files, List<Holder<Item>> items) {
		for (JsonElement value : Objects.requireNonNull(files.get(id), "unknown item tag #" + id)) {
			String ref = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
			ResourceLocation target = ResourceLocation.parse(ref.replace("#", ""));
			// Unknown items are skipped whatever required says, while Minecraft fails a tag whose
			// required entry is missing.
			if (ref.startsWith("#")) resolveTag(target, files, items);
			else if (BuiltInRegistries.ITEM.containsKey(target)) items.add(BuiltInRegistries.ITEM.get(target).builtInRegistryHolder());
			else System.err.println("[FML] Tag #" + id + " names unknown item " + ref + ": skipped");
		}
		return items;
	}
}
