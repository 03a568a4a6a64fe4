/*
 * Lists the mod's sound events: thirteen of its own, registered under fixed names, and three
 * vanilla sounds reused for the archer and spear weapons. register fills the mod's own entries,
 * while the vanilla ones are plain constants that exist when the class loads and need no
 * registration.
 */
package com.jalnetia.warbridle.registration;

import com.jalnetia.warbridle.platform.RegistryEntry;
import com.jalnetia.warbridle.platform.RegistryHelper;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public final class ModSounds {
    public static final RegistryEntry<SoundEvent> MINIGUN_FIRE = new RegistryEntry<>();
    public static final RegistryEntry<SoundEvent> MINIGUN_DRY = new RegistryEntry<>();
    public static final RegistryEntry<SoundEvent> FLAMETHROWER_LOOP = new RegistryEntry<>();
    public static final RegistryEntry<SoundEvent> FLAMETHROWER_DRY = new RegistryEntry<>();
    public static final RegistryEntry<SoundEvent> ROCKET_FIRE = new RegistryEntry<>();
    public static final RegistryEntry<SoundEvent> ROCKET_DRY = new RegistryEntry<>();
    public static final RegistryEntry<SoundEvent> JET_SADDLE_LOOP = new RegistryEntry<>();
    public static final RegistryEntry<SoundEvent> BOLA_FIRE = new RegistryEntry<>();
    public static final RegistryEntry<SoundEvent> BOLA_DRY = new RegistryEntry<>();
    public static final RegistryEntry<SoundEvent> BOLA_HIT = new RegistryEntry<>();
    public static final RegistryEntry<SoundEvent> COBWEB_FIRE = new RegistryEntry<>();
    public static final RegistryEntry<SoundEvent> COBWEB_DRY = new RegistryEntry<>();
    public static final RegistryEntry<SoundEvent> COBWEB_HIT = new RegistryEntry<>();

    /**
     * Archer and spear reuse vanilla events, so these are plain SoundEvent fields rather than
     * registry entries.
     */
    public static final SoundEvent ARCHER_FIRE = SoundEvents.ARROW_SHOOT;
    public static final SoundEvent ARCHER_DRY = SoundEvents.DISPENSER_FAIL;
    public static final SoundEvent SPEAR_FIRE = SoundEvents.TRIDENT_HIT;

    private ModSounds() {
    }

    /**
     * Each name is the lower-case form of its field, for example BOLA_HIT as bola_hit, and every
     * one of the thirteen entries is registered exactly once.
     */
    public static void register(RegistryHelper registries) {
        registries.sound(MINIGUN_FIRE, "minigun_fire");
        registries.sound(MINIGUN_DRY, "minigun_dry");
        registries.sound(FLAMETHROWER_LOOP, "flamethrower_loop");
        registries.sound(FLAMETHROWER_DRY, "flamethrower_dry");
        registries.sound(ROCKET_FIRE, "rocket_fire");
        registries.sound(ROCKET_DRY, "rocket_dry");
        registries.sound(JET_SADDLE_LOOP, "jet_saddle_loop");
        registries.sound(BOLA_FIRE, "bola_fire");
        registries.sound(BOLA_DRY, "bola_dry");
        registries.sound(BOLA_HIT, "bola_hit");
        registries.sound(COBWEB_FIRE, "cobweb_fire");
        registries.sound(COBWEB_DRY, "cobweb_dry");
        registries.sound(COBWEB_HIT, "cobweb_hit");
    }
}
