package com.jalnetia.warbridle;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

/**
 * Platform-neutral shared constants.
 */
public final class Warbridle {
	/** Mod id used in namespaces, registry paths, and resource locations. */
	public static final String MOD_ID = "warbridle";

	/**
	 * Single logger shared by the whole mod; the NeoForge entry point reports common setup through
	 * it.
	 */
	public static final Logger LOGGER = LogUtils.getLogger();

	/** Creates a {@code warbridle:path} resource location. */
	public static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
	}

	private Warbridle() {
	}
}
