/*
 * Declares entity types for four projectiles, bullet, rocket, bola and cobweb, and queues each one
 * under a matching name. All four are MISC category and sync their motion every tick; they differ
 * only in hitbox size and tracking range.
 */
package com.jalnetia.warbridle.registration;

import com.jalnetia.warbridle.Warbridle;
import com.jalnetia.warbridle.entity.HorseBolaEntity;
import com.jalnetia.warbridle.entity.HorseCobwebEntity;
import com.jalnetia.warbridle.entity.HorseRocketEntity;
import com.jalnetia.warbridle.entity.MinigunBulletEntity;
import com.jalnetia.warbridle.platform.RegistryEntry;
import com.jalnetia.warbridle.platform.RegistryHelper;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class ModEntities {
    public static final RegistryEntry<EntityType<MinigunBulletEntity>> MINIGUN_BULLET = new RegistryEntry<>();
    public static final RegistryEntry<EntityType<HorseRocketEntity>> HORSE_ROCKET = new RegistryEntry<>();
    public static final RegistryEntry<EntityType<HorseBolaEntity>> HORSE_BOLA = new RegistryEntry<>();
    public static final RegistryEntry<EntityType<HorseCobwebEntity>> HORSE_COBWEB = new RegistryEntry<>();

    private ModEntities() {
    }

    public static void register(RegistryHelper registries) {
        // Each type is built inside its supplier, so build runs during the registry event. The id
        // passed to build is the same namespaced name the type is registered under.
        registries.entity(MINIGUN_BULLET, "minigun_bullet", () -> EntityType.Builder.<MinigunBulletEntity>of(
                        MinigunBulletEntity::new, MobCategory.MISC)
                .sized(0.12F, 0.12F)
                .clientTrackingRange(10)
                .updateInterval(1)
                .build(Warbridle.id("minigun_bullet").toString()));

        registries.entity(HORSE_ROCKET, "horse_rocket", () -> EntityType.Builder.<HorseRocketEntity>of(
                        HorseRocketEntity::new, MobCategory.MISC)
                .sized(0.4F, 0.4F)
                .clientTrackingRange(12)
                .updateInterval(1)
                .build(Warbridle.id("horse_rocket").toString()));

        registries.entity(HORSE_BOLA, "horse_bola", () -> EntityType.Builder.<HorseBolaEntity>of(
                        HorseBolaEntity::new, MobCategory.MISC)
                .sized(0.4F, 0.3F)
                .clientTrackingRange(10)
                .updateInterval(1)
                .build(Warbridle.id("horse_bola").toString()));

        registries.entity(HORSE_COBWEB, "horse_cobweb", () -> EntityType.Builder.<HorseCobwebEntity>of(
                        HorseCobwebEntity::new, MobCategory.MISC)
                .sized(0.55F, 0.55F)
                .clientTrackingRange(10)
                .updateInterval(1)
                .build(Warbridle.id("horse_cobweb").toString()));
    }
}
