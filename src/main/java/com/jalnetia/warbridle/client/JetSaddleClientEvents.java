/*
 * Runs once per client tick to mirror the jump key as jet thrust for the horse the local player
 * rides. It remembers that horse's id and whether thrust was on last tick. tick sets the local
 * thrust flag and messages the server; resetThrust clears both when riding stops, a screen opens
 * or the world is gone.
 */
package com.jalnetia.warbridle.client;

import com.jalnetia.warbridle.horse.JetSaddleHandler;
import com.jalnetia.warbridle.network.JetThrustPayload;
import com.jalnetia.warbridle.platform.Services;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

/** Client-side input driver for the jet saddle. */
public final class JetSaddleClientEvents {
    private static boolean wasThrusting = false;
    private static int lastHorseId = -1;

    private JetSaddleClientEvents() {}

    public static void tick() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) {
            resetThrust(false);
            return;
        }
        if (mc.screen != null) {
            resetThrust(true);
            return;
        }
        if (!(mc.player.getVehicle() instanceof AbstractHorse horse) || !JetSaddleHandler.hasJetSaddle(horse)) {
            resetThrust(true);
            return;
        }
        lastHorseId = horse.getId();
        boolean thrusting = mc.options.keyJump.isDown();
        JetSaddleHandler.setThrusting(horse.getId(), thrusting);
        // Sends only while jump is held, plus one final false: holding for three ticks and then
        // releasing sends true, true, true, false, and nothing after that.
        if (thrusting || wasThrusting) {
            Services.PLATFORM.sendToServer(new JetThrustPayload(thrusting));
        }
        wasThrusting = thrusting;
    }

    /**
     * Acts only if thrust was on; notifyServer is false when there is no player or level.
     */
    private static void resetThrust(boolean notifyServer) {
        if (wasThrusting && lastHorseId != -1) {
            JetSaddleHandler.setThrusting(lastHorseId, false);
            if (notifyServer) {
                Services.PLATFORM.sendToServer(new JetThrustPayload(false));
            }
        }
        wasThrusting = false;
        lastHorseId = -1;
    }
}
