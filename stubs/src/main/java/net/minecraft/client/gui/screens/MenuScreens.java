// Stand-in for Minecraft's MenuScreens
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
	public static void setup(IEventBus modBus) { modBus.post(new RegisterMenuScreensEvent(SCREENS)); }

	@SuppressWarnings("unchecked")
	public static <T extends AbstractContainerMenu> void create(MenuType<T> type, T menu, Minecraft minecraft, Component title) {
		// An unregistered menu type throws NullPointerException here, whereas Minecraft logs a
		// warning and opens no screen.
		minecraft.setScreen(((ScreenConstructor<T, ?>) SCREENS.get(type)).create(menu, minecraft.player.getInventory(), title));
	}

		public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		U create(T menu, Inventory inventory, Component title);
	}
}
