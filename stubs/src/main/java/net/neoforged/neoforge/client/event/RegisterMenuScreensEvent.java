// Stand-in for NeoForge's RegisterMenuScreensEvent
package net.neoforged.neoforge.client.event;

import java.util.Map;
import net.minecraft.client.gui.screens.*;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterMenuScreensEvent extends Event implements IModBusEvent {
	private final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> registeredScreens;
	public RegisterMenuScreensEvent(Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> registeredScreens) { this.registeredScreens = registeredScreens; }

	public <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> menuType, MenuScreens.ScreenConstructor<M, U> factory) {
		// A repeated menu type silently replaces the earlier screen here, whereas NeoForge throws
		// IllegalStateException.
		registeredScreens.put(menuType, factory);
	}
}
