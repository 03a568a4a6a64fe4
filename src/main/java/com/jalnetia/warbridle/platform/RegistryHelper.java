/*
 * Declares the loader-neutral registration calls. Each takes an empty RegistryEntry, a path name
 * and a way to build the value; NeoForgeRegistryHelper binds the entry to a deferred holder for
 * that name. Callers can then keep the entry as a static field and read it once registration has
 * run.
 */
package com.jalnetia.warbridle.platform;

import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public interface RegistryHelper {
    <T extends Item> void item(RegistryEntry<T> entry, String name, Supplier<T> factory);

    <T extends Block> void block(RegistryEntry<T> entry, String name, Supplier<T> factory);

    <T extends EntityType<?>> void entity(RegistryEntry<T> entry, String name, Supplier<T> factory);

    /**
     * Takes no factory: in NeoForgeRegistryHelper the sound event is built from the name alone.
     */
    void sound(RegistryEntry<SoundEvent> entry, String name);

    <T> void dataComponent(RegistryEntry<DataComponentType<T>> entry, String name,
                           UnaryOperator<DataComponentType.Builder<T>> configurator);

    <T extends AbstractContainerMenu> void menu(RegistryEntry<MenuType<T>> entry, String name, MenuFactory<T> factory);

    void tab(RegistryEntry<CreativeModeTab> entry, String name, Supplier<CreativeModeTab> factory);

    /**
     * Returns a tab builder preset by the platform, for use inside tab factories such as the one
     * in ModCreativeTabs.
     */
    CreativeModeTab.Builder tabBuilder();

    @FunctionalInterface
    interface MenuFactory<T extends AbstractContainerMenu> {
        /**
         * The buffer holds the extra data the server wrote when opening the menu. For horse menus
         * this is the horse's entity id as a VarInt, written by NeoForgePlatform.openHorseMenu.
         */
        T create(int containerId, Inventory inventory, FriendlyByteBuf buffer);
    }
}
