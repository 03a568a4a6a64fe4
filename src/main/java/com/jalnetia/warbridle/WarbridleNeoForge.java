/*
 * Hooks the mod into NeoForge when it is constructed. It fills a NeoForge registry helper with the
 * shared content, attaches that helper to the mod event bus, registers the common config spec and
 * subscribes three listeners. The listeners then run when the bus fires their events. Payload
 * registration binds three client-to-server packets to their static handlers. Data gathering adds
 * two language providers and an item model provider. Common setup only writes a log line.
 */
package com.jalnetia.warbridle;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.data.ModItemModelProvider;
import com.jalnetia.warbridle.data.ModLanguageProvider;
import com.jalnetia.warbridle.network.FireHorseWeaponPayload;
import com.jalnetia.warbridle.network.JetThrustPayload;
import com.jalnetia.warbridle.network.OpenHorseUtilityPayload;
import com.jalnetia.warbridle.platform.NeoForgeRegistryHelper;
import com.jalnetia.warbridle.registration.ModRegistries;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * NeoForge mod entry point: registers deferred content, the common config,
 * the common setup listener, the payloads, and the data providers.
 */
@Mod(Warbridle.MOD_ID)
public class WarbridleNeoForge {
	public WarbridleNeoForge(IEventBus modEventBus, ModContainer modContainer) {
		NeoForgeRegistryHelper registries = new NeoForgeRegistryHelper();
		// The shared registration code fills the helper before the next line attaches the helper
		// to the mod event bus.
		ModRegistries.register(registries);
		registries.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.COMMON, McModConfig.SPEC);

		modEventBus.addListener(this::onCommonSetup);
		modEventBus.addListener(this::registerPayloads);
		modEventBus.addListener(this::gatherData);
	}

	/** Registers the client-to-server payloads; NeoForge runs their handlers on the server thread. */
	private void registerPayloads(RegisterPayloadHandlersEvent event) {
		// The string is the network protocol version for these payloads, which NeoForge compares
		// between client and server when they connect.
		PayloadRegistrar registrar = event.registrar("1");
		// The cast to ServerPlayer holds because playToServer handlers only receive packets sent
		// by a client, so the context player is the server-side player.
		registrar.playToServer(FireHorseWeaponPayload.TYPE, FireHorseWeaponPayload.STREAM_CODEC,
				(payload, context) -> FireHorseWeaponPayload.handle((ServerPlayer) context.player(), payload));
		registrar.playToServer(JetThrustPayload.TYPE, JetThrustPayload.STREAM_CODEC,
				(payload, context) -> JetThrustPayload.handle((ServerPlayer) context.player(), payload));
		registrar.playToServer(OpenHorseUtilityPayload.TYPE, OpenHorseUtilityPayload.STREAM_CODEC,
				(payload, context) -> OpenHorseUtilityPayload.handle((ServerPlayer) context.player(), payload));
	}

	/** Adds the language files and item models to data generation. */
	private void gatherData(GatherDataEvent event) {
		DataGenerator generator = event.getGenerator();
		PackOutput output = generator.getPackOutput();
		// Each provider is added only when the run includes client data, because language files
		// and item models are client assets. Two language providers are added, one for en_us and
		// one for tr_tr.
		generator.addProvider(event.includeClient(), new ModLanguageProvider(output, "en_us"));
		generator.addProvider(event.includeClient(), new ModLanguageProvider(output, "tr_tr"));
		generator.addProvider(event.includeClient(), new ModItemModelProvider(output, event.getExistingFileHelper()));
	}

	/** Logs once common setup has run. */
	private void onCommonSetup(FMLCommonSetupEvent event) {
		Warbridle.LOGGER.info("Warbridle common setup complete (Minecraft 1.21.1 / NeoForge)");
	}
}
