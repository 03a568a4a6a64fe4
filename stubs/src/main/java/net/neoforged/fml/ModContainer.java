// Stand-in for NeoForge's ModContainer
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.*;

public class ModContainer {
	private final String modId;
	private final IEventBus eventBus;
	private final List<ModConfig> configs = new ArrayList<>();

	public ModContainer(String modId, IEventBus eventBus) {
		this.modId = modId;
		this.eventBus = eventBus;
	}

	public IEventBus getEventBus() { return eventBus; }
	public List<ModConfig> getConfigs() { return configs; }

	public void registerConfig(ModConfig.Type type, IConfigSpec spec) { configs.add(new ModConfig(type, spec, this, modId + "-" + type.extension() + ".toml")); }
}
