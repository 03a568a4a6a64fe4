/*
 * Declares the horse lamp light block entry and queues it as horse_lamp_light. The entry stays
 * unbound until register runs with a RegistryHelper.
 */
package com.jalnetia.warbridle.registration;

import com.jalnetia.warbridle.block.HorseLampLightBlock;
import com.jalnetia.warbridle.platform.RegistryEntry;
import com.jalnetia.warbridle.platform.RegistryHelper;

public final class ModBlocks {
    public static final RegistryEntry<HorseLampLightBlock> HORSE_LAMP_LIGHT = new RegistryEntry<>();

    private ModBlocks() {
    }

    public static void register(RegistryHelper registries) {
        registries.block(HORSE_LAMP_LIGHT, "horse_lamp_light", HorseLampLightBlock::new);
    }
}
