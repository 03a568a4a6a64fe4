/*
 * Carries out the two platform actions on NeoForge: it sends a payload to the server through
 * PacketDistributor, and it opens a horse's chest or crafting menu for a server player.
 */
package com.jalnetia.warbridle.platform;

import com.jalnetia.warbridle.horse.utility.HorseUtilityType;
import com.jalnetia.warbridle.menu.HorseChestMenu;
import com.jalnetia.warbridle.menu.HorseCraftingMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.neoforged.neoforge.network.PacketDistributor;

public final class NeoForgePlatform implements WarbridlePlatform {
    @Override
    public void sendToServer(CustomPacketPayload payload) {
        PacketDistributor.sendToServer(payload);
    }

    @Override
    public void openHorseMenu(ServerPlayer player, AbstractHorse horse, HorseUtilityType type) {
        // Only CHEST gets the chest title; every other HorseUtilityType falls into the crafting
        // branch, both here and in the menu factory below.
        Component title = type == HorseUtilityType.CHEST
                ? Component.translatable("container.warbridle.horse_chest")
                : Component.translatable("container.warbridle.horse_crafting");
        // The extra-data writer sends the horse's entity id as a VarInt, and the client menu
        // factory reads that buffer to find the same horse. Reader and writer must agree on this
        // layout.
        player.openMenu(new SimpleMenuProvider(
                        (id, inventory, ignored) -> type == HorseUtilityType.CHEST
                                ? new HorseChestMenu(id, inventory, horse)
                                : new HorseCraftingMenu(id, inventory, horse),
                        title),
                buffer -> buffer.writeVarInt(horse.getId()));
    }
}
