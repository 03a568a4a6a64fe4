package com.jalnetia.warbridle;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.platform.NeoForgeRegistryHelper;
import com.jalnetia.warbridle.registration.ModRegistries;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * NeoForge mod entry point: registers deferred content, the common config,
 * and the common setup listener.
 */
@Mod(Warbridle.MOD_ID)
public class WarbridleNeoForge {
	public WarbridleNeoForge(IEventBus modEventBus, ModContainer modContainer) {
		NeoForgeRegistryHelper registries = new NeoForgeRegistryHelper();
		ModRegistries.register(registries);
		registries.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.COMMON, McModConfig.SPEC);

		modEventBus.addListener(this::onCommonSetup);
	}

	/** Logs once common setup has run. */
	private void onCommonSetup(FMLCommonSetupEvent event) {
		Warbridle.LOGGER.info("Warbridle common setup complete (Minecraft 1.21.1 / NeoForge)");
	}
}
