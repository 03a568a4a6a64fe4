/*
 * Registers one item data component, weapon_state, which holds a HorseWeaponState.
 */
package com.jalnetia.warbridle.registration;

import com.jalnetia.warbridle.horse.weapon.HorseWeaponState;
import com.jalnetia.warbridle.platform.RegistryEntry;
import com.jalnetia.warbridle.platform.RegistryHelper;

import net.minecraft.core.component.DataComponentType;

public final class ModDataComponents {
    public static final RegistryEntry<DataComponentType<HorseWeaponState>> WEAPON_STATE = new RegistryEntry<>();

    private ModDataComponents() {
    }

    public static void register(RegistryHelper registries) {
        // persistent saves the state with the item stack through CODEC, and networkSynchronized
        // sends it to clients with STREAM_CODEC. Both codecs must cover the same fields, or the
        // saved state and the synced state will differ.
        registries.dataComponent(WEAPON_STATE, "weapon_state",
                builder -> builder.persistent(HorseWeaponState.CODEC).networkSynchronized(HorseWeaponState.STREAM_CODEC));
    }
}
