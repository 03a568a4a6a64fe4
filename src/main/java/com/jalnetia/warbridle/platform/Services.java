/*
 * Holds the single platform implementation, a NeoForgePlatform built when this class loads.
 */
package com.jalnetia.warbridle.platform;

public final class Services {
    public static final WarbridlePlatform PLATFORM = new NeoForgePlatform();

    private Services() {
    }
}
