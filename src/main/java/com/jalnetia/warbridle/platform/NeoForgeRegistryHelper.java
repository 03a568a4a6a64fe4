/*
 * Backs the loader-neutral RegistryHelper with NeoForge DeferredRegisters, one per registry kind,
 * all under the warbridle namespace. Each method queues a factory in the matching register and
 * binds the returned deferred holder into the caller's RegistryEntry. The value itself is built
 * only when the registry event runs. register must be given the mod event bus, or no queued entry
 * is ever created.
 */
package com.jalnetia.warbridle.platform;

import com.jalnetia.warbridle.Warbridle;

import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NeoForgeRegistryHelper implements RegistryHelper {
    private final DeferredRegister.Blocks blocks = DeferredRegister.createBlocks("warbridle");
    private final DeferredRegister.Items items = DeferredRegister.createItems("warbridle");
    private final DeferredRegister.DataComponents dataComponents = DeferredRegister.createDataComponents(
            Registries.DATA_COMPONENT_TYPE, "warbridle");
    private final DeferredRegister<SoundEvent> sounds = DeferredRegister.create(Registries.SOUND_EVENT, "warbridle");
    private final DeferredRegister<EntityType<?>> entities = DeferredRegister.create(Registries.ENTITY_TYPE, "warbridle");
    private final DeferredRegister<MenuType<?>> menus = DeferredRegister.create(Registries.MENU, "warbridle");
    private final DeferredRegister<CreativeModeTab> tabs = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "warbridle");

    /**
     * Attaches all seven deferred registers to the mod bus. Entries queued in a register left off
     * this list would never be created. DeferredRegister rejects new entries once its registry
     * event has fired, so the static register methods must run first.
     */
    public void register(IEventBus modEventBus) {
        blocks.register(modEventBus);
        items.register(modEventBus);
        dataComponents.register(modEventBus);
        sounds.register(modEventBus);
        entities.register(modEventBus);
        menus.register(modEventBus);
        tabs.register(modEventBus);
    }

    @Override
    public <T extends Item> void item(RegistryEntry<T> entry, String name, Supplier<T> factory) {
        // The holder is bound at once, before the item exists. Calling get on the entry succeeds
        // only after the registry event has filled the holder.
        entry.bind(items.register(name, factory));
    }

    @Override
    public <T extends Block> void block(RegistryEntry<T> entry, String name, Supplier<T> factory) {
        entry.bind(blocks.register(name, factory));
    }

    @Override
    public <T extends EntityType<?>> void entity(RegistryEntry<T> entry, String name, Supplier<T> factory) {
        entry.bind(entities.register(name, factory));
    }

    @Override
    public void sound(RegistryEntry<SoundEvent> entry, String name) {
        // The sound event id reuses the registry name under the mod namespace. The variable-range
        // form lets the hearing distance scale with the volume the sound is played at.
        entry.bind(sounds.register(name, () -> SoundEvent.createVariableRangeEvent(Warbridle.id(name))));
    }

    @Override
    public <T> void dataComponent(RegistryEntry<DataComponentType<T>> entry, String name,
                                  UnaryOperator<DataComponentType.Builder<T>> configurator) {
        // The configurator gets a fresh builder each time the supplier runs, and the component
        // type is built there, during registration, not at this call.
        entry.bind(dataComponents.register(name, () -> configurator.apply(DataComponentType.builder()).build()));
    }

    @Override
    public <T extends AbstractContainerMenu> void menu(RegistryEntry<MenuType<T>> entry, String name, MenuFactory<T> factory) {
        // IMenuTypeExtension.create makes a menu type whose client-side factory receives the
        // extra-data buffer. That is how the bytes written when the menu opens reach
        // MenuFactory.create.
        entry.bind(menus.register(name, () -> IMenuTypeExtension.create(factory::create)));
    }

    @Override
    public void tab(RegistryEntry<CreativeModeTab> entry, String name, Supplier<CreativeModeTab> factory) {
        entry.bind(tabs.register(name, factory));
    }

    @Override
    public CreativeModeTab.Builder tabBuilder() {
        // Every tab made through this builder is placed after the vanilla spawn eggs tab in the
        // creative inventory.
        return CreativeModeTab.builder().withTabsBefore(CreativeModeTabs.SPAWN_EGGS);
    }
}
