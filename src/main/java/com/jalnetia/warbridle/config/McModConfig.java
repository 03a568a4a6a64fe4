/*
 * Declares one NeoForge config spec for the horse weapons, the jet saddle, ember ammo and player
 * damage. The static initializer defines every value on a single builder, grouped into named
 * sections with push and pop, and then builds SPEC from it. Each field is a handle whose current
 * value is read elsewhere, and each numeric entry has a default plus an inclusive allowed range
 * that the spec validates values against.
 */
package com.jalnetia.warbridle.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class McModConfig {
    /**
     * Assigned last in the static block, after every define call, because build() only covers what
     * was defined on the builder before it.
     */
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.DoubleValue SPEAR_DAMAGE;
    public static final ModConfigSpec.DoubleValue SPEAR_RANGE;
    public static final ModConfigSpec.IntValue SPEAR_COOLDOWN_TICKS;

    public static final ModConfigSpec.DoubleValue ARCHER_DAMAGE;
    public static final ModConfigSpec.IntValue ARCHER_COOLDOWN_TICKS;
    public static final ModConfigSpec.DoubleValue ARCHER_VELOCITY;

    public static final ModConfigSpec.DoubleValue MINIGUN_DAMAGE;
    public static final ModConfigSpec.IntValue MINIGUN_COOLDOWN_TICKS;
    public static final ModConfigSpec.DoubleValue MINIGUN_VELOCITY;
    public static final ModConfigSpec.IntValue MINIGUN_MAX_HEAT;

    public static final ModConfigSpec.DoubleValue FLAMETHROWER_DAMAGE;
    public static final ModConfigSpec.DoubleValue FLAMETHROWER_RANGE;
    public static final ModConfigSpec.IntValue FLAMETHROWER_COOLDOWN_TICKS;
    public static final ModConfigSpec.IntValue FLAMETHROWER_AMMO_INTERVAL;
    public static final ModConfigSpec.DoubleValue FLAMETHROWER_IGNITE_SECONDS;
    public static final ModConfigSpec.BooleanValue FLAMETHROWER_PLACE_FIRE;

    public static final ModConfigSpec.IntValue ROCKET_COOLDOWN_TICKS;
    public static final ModConfigSpec.DoubleValue ROCKET_VELOCITY;
    public static final ModConfigSpec.DoubleValue ROCKET_EXPLOSION_POWER;
    public static final ModConfigSpec.BooleanValue ROCKET_BREAK_BLOCKS;

    public static final ModConfigSpec.IntValue BOLA_COOLDOWN_TICKS;
    public static final ModConfigSpec.DoubleValue BOLA_VELOCITY;
    public static final ModConfigSpec.IntValue BOLA_CLUSTER_MIN;
    public static final ModConfigSpec.IntValue BOLA_CLUSTER_MAX;
    public static final ModConfigSpec.DoubleValue BOLA_SPREAD;
    public static final ModConfigSpec.DoubleValue BOLA_DAMAGE;
    public static final ModConfigSpec.DoubleValue BOLA_SLOW_SECONDS;
    public static final ModConfigSpec.IntValue BOLA_SLOW_AMPLIFIER;

    public static final ModConfigSpec.IntValue COBWEB_COOLDOWN_TICKS;
    public static final ModConfigSpec.DoubleValue COBWEB_VELOCITY;
    public static final ModConfigSpec.IntValue COBWEB_CLUSTER_MIN;
    public static final ModConfigSpec.IntValue COBWEB_CLUSTER_MAX;

    public static final ModConfigSpec.DoubleValue JET_THRUST;
    public static final ModConfigSpec.DoubleValue JET_LIFT;
    public static final ModConfigSpec.DoubleValue JET_MAX_SPEED;
    public static final ModConfigSpec.BooleanValue JET_CANCEL_FALL;
    public static final ModConfigSpec.BooleanValue JET_REQUIRE_FUEL;
    public static final ModConfigSpec.IntValue JET_FUEL_INTERVAL;

    public static final ModConfigSpec.DoubleValue EMBER_ARROW_DAMAGE_BONUS;
    public static final ModConfigSpec.DoubleValue EMBER_BULLET_DAMAGE_BONUS;
    public static final ModConfigSpec.DoubleValue EMBER_IGNITE_SECONDS;

    public static final ModConfigSpec.BooleanValue HURT_PLAYERS;

    private McModConfig() {
    }

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Every push opens a named section and the matching pop closes it. An unbalanced pair
        // would nest all later keys inside the wrong section.
        builder.push("spear");
        SPEAR_DAMAGE = builder.defineInRange("damage", 8.0D, 0.0D, 100.0D);
        SPEAR_RANGE = builder
                .comment("Spear shaft length in blocks. Damage is applied on contact, not on click.")
                .defineInRange("range", 2.5D, 1.0D, 16.0D);
        SPEAR_COOLDOWN_TICKS = builder
                .comment("Minimum ticks between spear hits. Keep near vanilla hurt i-frames.")
                .defineInRange("cooldownTicks", 8, 1, 200);
        builder.pop();

        builder.push("archer");
        ARCHER_DAMAGE = builder.defineInRange("damage", 4.5D, 0.0D, 100.0D);
        // The default of 12 ticks is 0.6 seconds between arrows.
        ARCHER_COOLDOWN_TICKS = builder.defineInRange("cooldownTicks", 12, 1, 80);
        ARCHER_VELOCITY = builder.defineInRange("velocity", 3.0D, 0.5D, 6.0D);
        builder.pop();

        builder.push("minigun");
        MINIGUN_DAMAGE = builder.defineInRange("damage", 3.0D, 0.0D, 100.0D);
        // A lower bound of 1 keeps the cooldown from reaching zero. The default of 2 ticks allows
        // 10 shots per second.
        MINIGUN_COOLDOWN_TICKS = builder.defineInRange("cooldownTicks", 2, 1, 40);
        MINIGUN_VELOCITY = builder.defineInRange("velocity", 4.6D, 0.5D, 8.0D);
        MINIGUN_MAX_HEAT = builder.defineInRange("maxHeat", 40, 1, 200);
        builder.pop();

        builder.push("flamethrower");
        FLAMETHROWER_DAMAGE = builder.defineInRange("damage", 2.5D, 0.0D, 50.0D);
        FLAMETHROWER_RANGE = builder.defineInRange("range", 10.0D, 3.0D, 24.0D);
        // The default and minimum of 1 tick allow flame on every tick.
        FLAMETHROWER_COOLDOWN_TICKS = builder.defineInRange("cooldownTicks", 1, 1, 20);
        FLAMETHROWER_AMMO_INTERVAL = builder
                .comment("Ticks of flame per blaze powder consumed.")
                .defineInRange("ammoInterval", 6, 1, 40);
        FLAMETHROWER_IGNITE_SECONDS = builder.defineInRange("igniteSeconds", 8.0D, 0.0D, 30.0D);
        FLAMETHROWER_PLACE_FIRE = builder.define("placeFire", true);
        builder.pop();

        builder.push("rocket");
        // The rocket, bola and cobweb cooldowns have a floor of 8 ticks instead of 1. The default
        // of 28 ticks is 1.4 seconds.
        ROCKET_COOLDOWN_TICKS = builder.defineInRange("cooldownTicks", 28, 8, 120);
        ROCKET_VELOCITY = builder.defineInRange("velocity", 1.75D, 0.4D, 4.0D);
        ROCKET_EXPLOSION_POWER = builder.defineInRange("explosionPower", 3.6D, 1.0D, 8.0D);
        ROCKET_BREAK_BLOCKS = builder.define("breakBlocks", true);
        builder.pop();

        builder.push("bola");
        BOLA_COOLDOWN_TICKS = builder.defineInRange("cooldownTicks", 24, 8, 120);
        BOLA_VELOCITY = builder.defineInRange("velocity", 1.45D, 0.4D, 4.0D);
        BOLA_CLUSTER_MIN = builder
                .comment("Minimum bolas spawned per shot.")
                .defineInRange("clusterMin", 5, 1, 12);
        BOLA_CLUSTER_MAX = builder
                .comment("Maximum bolas spawned per shot. Clamped to clusterMin if smaller.")
                .defineInRange("clusterMax", 7, 1, 12);
        // Unlike the cluster counts, spread may be 0.0.
        BOLA_SPREAD = builder.defineInRange("spread", 9.5D, 0.0D, 24.0D);
        BOLA_DAMAGE = builder.defineInRange("damage", 1.5D, 0.0D, 40.0D);
        // The slow duration is set in seconds as a double, with a floor of half a second.
        BOLA_SLOW_SECONDS = builder.defineInRange("slowSeconds", 5.0D, 0.5D, 20.0D);
        BOLA_SLOW_AMPLIFIER = builder
                .comment("Slowness amplifier. 3 = Slowness IV.")
                .defineInRange("slowAmplifier", 3, 0, 9);
        builder.pop();

        builder.push("cobweb");
        COBWEB_COOLDOWN_TICKS = builder.defineInRange("cooldownTicks", 28, 8, 120);
        COBWEB_VELOCITY = builder.defineInRange("velocity", 1.2D, 0.4D, 4.0D);
        COBWEB_CLUSTER_MIN = builder
                .comment("Minimum vanilla cobwebs placed on impact. Each placed block consumes one cobweb.")
                .defineInRange("clusterMin", 5, 1, 12);
        COBWEB_CLUSTER_MAX = builder
                .comment("Maximum vanilla cobwebs placed on impact.")
                .defineInRange("clusterMax", 7, 1, 12);
        builder.pop();

        builder.push("jet_saddle");
        JET_THRUST = builder
                .comment("Forward/look-aligned acceleration while Jump is held.")
                .defineInRange("thrust", 0.12D, 0.02D, 0.60D);
        JET_LIFT = builder
                .comment("Extra upward acceleration while thrusting, even when looking forward.")
                .defineInRange("lift", 0.055D, 0.0D, 0.30D);
        JET_MAX_SPEED = builder.defineInRange("maxSpeed", 1.65D, 0.4D, 4.0D);
        JET_CANCEL_FALL = builder
                .comment("Cancel fall damage for the horse and its rider while a jet saddle is equipped.")
                .define("cancelFallDamage", true);
        JET_REQUIRE_FUEL = builder
                .comment("If true, thrusting consumes blaze powder / fire charges from the rider inventory.")
                .define("requireFuel", true);
        JET_FUEL_INTERVAL = builder
                .comment("Ticks of thrust per fuel item when requireFuel is enabled.")
                .defineInRange("fuelInterval", 20, 4, 80);
        builder.pop();

        builder.push("ember_ammo");
        EMBER_ARROW_DAMAGE_BONUS = builder
                .comment("Extra damage for ember arrows fired from horse archer armor.")
                .defineInRange("arrowDamageBonus", 1.5D, 0.0D, 20.0D);
        EMBER_BULLET_DAMAGE_BONUS = builder
                .comment("Extra damage for ember bullets fired from the minigun.")
                .defineInRange("bulletDamageBonus", 1.0D, 0.0D, 20.0D);
        // The range is 0 to 15 seconds, narrower than the flamethrower's 0 to 30.
        EMBER_IGNITE_SECONDS = builder.defineInRange("igniteSeconds", 4.0D, 0.0D, 15.0D);
        builder.pop();

        // Defined after the last pop, so hurtPlayers sits at the top level of the config and not
        // inside any weapon section.
        HURT_PLAYERS = builder
                .comment("If false, horse weapons will not damage other players.")
                .define("hurtPlayers", true);

        // Freezes everything defined above into the spec that the mod hands to the loader.
        SPEC = builder.build();
    }
}
