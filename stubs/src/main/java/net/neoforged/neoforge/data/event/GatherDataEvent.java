// Stand-in for NeoForge's GatherDataEvent
package net.neoforged.neoforge.data.event;

import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event implements IModBusEvent {
	private final DataGenerator generator;
	private final ExistingFileHelper existingFileHelper;

	public GatherDataEvent(ModContainer modContainer, DataGenerator generator, ExistingFileHelper existingFileHelper) {
		this.generator = generator;
		this.existingFileHelper = existingFileHelper;
	}

	public DataGenerator getGenerator() { return generator; }
	public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }
	/**
	 * Always true here, whereas NeoForge reports whether client data was requested.
	 */
	public boolean includeClient() { return true; }
}
