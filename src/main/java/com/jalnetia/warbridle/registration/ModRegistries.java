/*
 * Runs every registration class against one RegistryHelper in a fixed order: blocks, items, data
 * components, sounds, entities, menus, then creative tabs.
 */
package com.jalnetia.warbridle.registration;

import com.jalnetia.warbridle.platform.RegistryHelper;

public final class ModRegistries {
    private ModRegistries() {
    }

    public static void register(RegistryHelper registries) {
        ModBlocks.register(registries);
        ModItems.register(registries);
        ModDataComponents.register(registries);
        ModSounds.register(registries);
        ModEntities.register(registries);
        ModMenus.register(registries);
        ModCreativeTabs.register(registries);
    }
}
