/*
 * Maps each weapon type to a single shared weapon instance, filled once in the static initializer,
 * so every caller of get receives the same object for a given type.
 */
package com.jalnetia.warbridle.horse.weapon;

import java.util.EnumMap;
import java.util.Map;

public final class HorseWeapons {
    private static final Map<HorseWeaponType, HorseWeapon> WEAPONS = new EnumMap<>(HorseWeaponType.class);

    static {
        WEAPONS.put(HorseWeaponType.SPEAR, new SpearWeapon());
        WEAPONS.put(HorseWeaponType.ARCHER, new ArcherWeapon());
        WEAPONS.put(HorseWeaponType.MINIGUN, new MinigunWeapon());
        WEAPONS.put(HorseWeaponType.FLAMETHROWER, new FlamethrowerWeapon());
        WEAPONS.put(HorseWeaponType.ROCKET, new RocketWeapon());
        WEAPONS.put(HorseWeaponType.BOLA, new BolaWeapon());
        WEAPONS.put(HorseWeaponType.COBWEB, new CobwebWeapon());
    }

    /**
     * All seven types are registered, so any non-null type yields a weapon, while a null type
     * yields null from the EnumMap.
     */
    public static HorseWeapon get(HorseWeaponType type) {
        return WEAPONS.get(type);
    }

    private HorseWeapons() {
    }
}
