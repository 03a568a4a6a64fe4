/*
 * Client-only entry point for NeoForge. It listens on the mod event bus, and each handler passes
 * its event to the matching WarbridleClient method, adapting the event's own methods to that
 * class's callback interfaces. Menu screens are registered here directly, one screen factory per
 * mod menu type.
 */
package com.jalnetia.warbridle.client;

import com.jalnetia.warbridle.menu.HorseChestMenu;
import com.jalnetia.warbridle.menu.HorseCraftingMenu;
import com.jalnetia.warbridle.registration.ModMenus;

import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@Mod(value = "warbridle", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "warbridle", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class WarbridleNeoForgeClient {
    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        WarbridleClient.onClientSetup();
    }

    @SubscribeEvent
    static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The event method reference fits LayerRegistrar, so the shared code never touches the
        // event type.
        WarbridleClient.registerLayerDefinitions(event::registerLayerDefinition);
    }

    @SubscribeEvent
    static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        WarbridleClient.registerEntityRenderers(event::registerEntityRenderer);
    }

    @SubscribeEvent
    static void addLayers(EntityRenderersEvent.AddLayers event) {
        // If the horse renderer is missing or is not a HorseRenderer, the extra horse layers are
        // skipped silently rather than failing.
        if (event.getRenderer(EntityType.HORSE) instanceof HorseRenderer horseRenderer) {
            WarbridleClient.addHorseLayers(horseRenderer, event.getContext(), layer -> horseRenderer.addLayer(layer));
        }
    }

    @SubscribeEvent
    static void registerScreens(RegisterMenuScreensEvent event) {
        // The factory receives the menu with a general type, so each cast relies on that menu type
        // producing the matching menu class; any other class would throw ClassCastException here.
        event.register(ModMenus.HORSE_CHEST.get(), (menu, inventory, title) -> new HorseChestScreen((HorseChestMenu) menu, inventory, title));
        event.register(ModMenus.HORSE_CRAFTING.get(), (menu, inventory, title) -> new HorseCraftingScreen((HorseCraftingMenu) menu, inventory, title));
    }
}
