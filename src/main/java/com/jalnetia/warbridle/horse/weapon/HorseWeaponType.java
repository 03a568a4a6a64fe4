/*
 * Lists the weapon kinds, each with an automatic flag that is true for every kind except SPEAR.
 */
package com.jalnetia.warbridle.horse.weapon;

public enum HorseWeaponType {
    SPEAR(false),
    ARCHER(true),
    MINIGUN(true),
    FLAMETHROWER(true),
    ROCKET(true),
    BOLA(true),
    COBWEB(true);

    private final boolean automatic;

    HorseWeaponType(boolean automatic) {
        this.automatic = automatic;
    }

    public boolean isAutomatic() {
        return automatic;
    }
}
