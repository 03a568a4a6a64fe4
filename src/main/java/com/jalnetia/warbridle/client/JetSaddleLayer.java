/*
 * Draws the jet saddle model on horses that carry one and emits exhaust particles around their
 * hooves. render checks JetSaddleHandler for a saddle, then places and draws the model. It then
 * hands the horse to spawnClientExhaust, which picks a thrust or a glide effect from local input,
 * the shared thrust flag and vertical motion.
 */
package com.jalnetia.warbridle.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.jalnetia.warbridle.horse.JetSaddleHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HorseModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.phys.Vec3;

public class JetSaddleLayer extends RenderLayer<Horse, HorseModel<Horse>> {
    private static final ResourceLocation TEX = ResourceLocation.fromNamespaceAndPath("warbridle", "textures/entity/horse/jet_saddle.png");

    private final JetSaddleModel model;

    public JetSaddleLayer(RenderLayerParent<Horse, HorseModel<Horse>> renderer, JetSaddleModel model) {
        super(renderer);
        this.model = model;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                        Horse horse, float limbSwing, float limbSwingAmount, float partialTick,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        if (!JetSaddleHandler.hasJetSaddle(horse)) return;
        poseStack.pushPose();
        // Shifts the model by 0.78 on Y and 0.12 on Z from the horse's model origin; pushPose and
        // popPose keep this shift out of later layers.
        poseStack.translate(0.0F, 0.78F, 0.12F);
        VertexConsumer vc = buffer.getBuffer(model.renderType(TEX));
        model.renderToBuffer(poseStack, vc, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
        spawnClientExhaust(horse, partialTick);
    }

    /**
     * Runs on every render of the horse, so the particle count follows the frame rate. Thrust
     * counts if the local rider holds jump, if the handler's flag is set, or if the horse is
     * airborne and rising faster than 0.1 blocks per tick. An airborne horse without thrust is
     * gliding, and a grounded horse without thrust gets no particles.
     */
    private static void spawnClientExhaust(Horse horse, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        boolean localThrust = mc.player != null && mc.player.getVehicle() == horse && mc.options.keyJump.isDown();
        Vec3 velocity = horse.getDeltaMovement();
        boolean thrusting = localThrust || JetSaddleHandler.isThrusting(horse) || (!horse.onGround() && velocity.y > 0.1D);
        boolean gliding = !horse.onGround() && !thrusting;
        if (!thrusting && !gliding) return;
        float yawRad = horse.getYRot() * Mth.DEG_TO_RAD;
        double cos = Mth.cos(yawRad);
        double sin = Mth.sin(yawRad);
        Vec3 pos = horse.getPosition(partialTick);
        // Each pair is a sideways and a forward offset in blocks, rotated by yaw below: at yaw 0
        // the first hoof lands at x+0.28, z+0.72, and at yaw 90 it lands at x-0.72, z+0.28.
        double[][] hooves = {{0.28D, 0.72D}, {-0.28D, 0.72D}, {0.28D, -0.55D}, {-0.28D, -0.55D}};
        for (double[] hoof : hooves) {
            double x = pos.x + hoof[0] * cos - hoof[1] * sin;
            double z = pos.z + hoof[0] * sin + hoof[1] * cos;
            double y = pos.y + 0.10D;
            if (thrusting) {
                horse.level().addParticle(ParticleTypes.FLAME, x, y, z,
                        (horse.getRandom().nextDouble() - 0.5D) * 0.05D, -0.18D, (horse.getRandom().nextDouble() - 0.5D) * 0.05D);
                horse.level().addParticle(ParticleTypes.SMOKE, x, y, z, 0.0D, -0.08D, 0.0D);
                if (horse.getRandom().nextBoolean()) {
                    horse.level().addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, x, y, z, 0.0D, -0.04D, 0.0D);
                }
            } else {
                horse.level().addParticle(ParticleTypes.SMOKE, x, y, z, 0.0D, -0.03D, 0.0D);
            }
        }
    }
}
