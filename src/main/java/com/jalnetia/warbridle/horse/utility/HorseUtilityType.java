/*
 * Kinds of utility a horse armor item can carry; HorseUtilityHandler switches on them when the
 * horse is opened.
 */
package com.jalnetia.warbridle.horse.utility;

public enum HorseUtilityType {
    CHEST,
    CRAFTING,
    SLEEPING_BAG,
    LANTERN,
    FROST_WALKER
}
