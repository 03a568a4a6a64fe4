/*
 * Draws the weapon model on horses wearing weapon armor and then spawns muzzle particles. The
 * model is turned toward the rider's view relative to the horse's body, with pitch limited to ±40
 * degrees. Both the recoil and the particles use the game ticks since lastFireTick, read from the
 * weapon state component on the armor stack. This code runs every rendered frame, so the number of
 * particles grows with frame rate.
 */
package com.jalnetia.warbridle.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.jalnetia.warbridle.Warbridle;
import com.jalnetia.warbridle.horse.weapon.HorseWeaponState;
import com.jalnetia.warbridle.horse.weapon.HorseWeaponType;
import com.jalnetia.warbridle.item.HorseWeaponArmorItem;
import com.jalnetia.warbridle.registration.ModDataComponents;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class HorseWeaponLayer extends RenderLayer<Horse, HorseModel<Horse>> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(Warbridle.MOD_ID, "textures/entity/horse/weapon.png");
	private final HorseWeaponModel model;

	public HorseWeaponLayer(RenderLayerParent<Horse, HorseModel<Horse>> renderer, HorseWeaponModel model) {
		super(renderer);
		this.model = model;
	}

	@Override
	public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, Horse horse, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		ItemStack armor = horse.getBodyArmorItem();
		if (!(armor.getItem() instanceof HorseWeaponArmorItem item)) {
			return;
		}

		poseStack.pushPose();
		poseStack.translate(0.0F, 0.85F, 0.2F);
		// With no player as first passenger, the weapon stays pointing straight along the horse's
		// body.
		float yaw = 0.0F;
		float pitch = 0.0F;
		Player rider = horse.getFirstPassenger() instanceof Player player ? player : null;
		if (rider != null) {
			// The view yaw is taken relative to the horse and wrapped into -180 to 180. For
			// example, a rider at 350 and a horse at 10 gives 340, which wraps to -20.
			yaw = Mth.wrapDegrees(rider.getViewYRot(partialTick) - horse.getYRot());
			// Pitch is clamped so the barrel tilts at most 40 degrees up or down. A rider looking
			// at 70 is drawn at 40.
			pitch = Mth.clamp(rider.getViewXRot(partialTick), -40.0F, 40.0F);
		}
		// The yaw is negated and applied before pitch, so the tilt happens inside the already
		// turned frame.
		poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
		poseStack.mulPose(Axis.XP.rotationDegrees(pitch));
		HorseWeaponState state = armor.getOrDefault(ModDataComponents.WEAPON_STATE.get(), HorseWeaponState.EMPTY);
		// fireAge is negative if the stored tick is ahead of the world time, and the window checks
		// below reject that case.
		long fireAge = horse.level().getGameTime() - state.lastFireTick();
		// Short recoil kick for thrown weapons right after firing.
		if ((item.getWeaponType() == HorseWeaponType.BOLA || item.getWeaponType() == HorseWeaponType.COBWEB) && fireAge >= 0 && fireAge < 6) {
			// The kick pushes the model along Z and fades out over six ticks. At fireAge 0 it is
			// 0.18, at 3 it is 0.09 and at 5 it is 0.03. From 6 on there is no offset.
			poseStack.translate(0.0F, 0.0F, 0.18F * (1.0F - fireAge / 6.0F));
		}
		// The shared model must have its parts chosen for this horse's weapon type before it is
		// drawn.
		model.setVisible(item.getWeaponType());
		VertexConsumer consumer = buffer.getBuffer(model.renderType(TEXTURE));
		model.renderToBuffer(poseStack, consumer, packedLight, OverlayTexture.NO_OVERLAY);
		poseStack.popPose();

		// This runs after popPose, so the particle positions are computed in world space rather
		// than through the model's transform.
		spawnMuzzleEffects(horse, item, armor, rider, partialTick);
	}

	private static void spawnMuzzleEffects(Horse horse, HorseWeaponArmorItem item, ItemStack armor, Player rider, float partialTick) {
		HorseWeaponState state = armor.getOrDefault(ModDataComponents.WEAPON_STATE.get(), HorseWeaponState.EMPTY);
		long age = horse.level().getGameTime() - state.lastFireTick();
		// Effects only show for ages 0 to 3 ticks after a shot. Each branch below may narrow this
		// window further.
		if (age < 0 || age > 3) {
			return;
		}

		// Without a rider, the aim falls back to the horse's facing with level pitch.
		float viewYaw = rider != null ? rider.getViewYRot(partialTick) : horse.getYRot();
		float viewPitch = rider != null ? Mth.clamp(rider.getViewXRot(partialTick), -40.0F, 40.0F) : 0.0F;
		Vec3 look = Vec3.directionFromRotation(viewPitch, viewYaw);
		// Muzzle position: start at the horse's interpolated position, rise to 72% of its height,
		// then move 1.35 blocks along the look direction.
		Vec3 origin = horse.getPosition(partialTick).add(0.0D, horse.getBbHeight() * 0.72D, 0.0D).add(look.scale(1.35D));

		if (item.getWeaponType() == HorseWeaponType.FLAMETHROWER) {
			for (int i = 0; i < 10; i++) {
				// Flames are scattered up to 8.5 blocks down the line, and the spread widens with
				// distance. At 0 blocks it is 0.12, and at 8.5 blocks it is 0.12 + 0.68 = 0.80,
				// with vertical spread scaled by 0.7.
				double dist = horse.getRandom().nextDouble() * 8.5D;
				double spread = 0.12D + dist * 0.08D;
				Vec3 point = origin.add(look.scale(dist)).add((horse.getRandom().nextDouble() - 0.5D) * spread, (horse.getRandom().nextDouble() - 0.5D) * spread * 0.7D, (horse.getRandom().nextDouble() - 0.5D) * spread);
				horse.level().addParticle(ParticleTypes.FLAME, point.x, point.y, point.z, look.x * 0.35D, look.y * 0.35D, look.z * 0.35D);
				// Smoke goes with i = 0, 3, 6 and 9, so each frame adds four smoke particles among
				// the ten flames.
				if (i % 3 == 0) {
					horse.level().addParticle(ParticleTypes.SMOKE, point.x, point.y + 0.1D, point.z, 0.0D, 0.04D, 0.0D);
				}
			}
		} else if (item.getWeaponType() == HorseWeaponType.ROCKET && age <= 2) {
			for (int i = 0; i < 6; i++) {
				horse.level().addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, origin.x, origin.y, origin.z, look.x * 0.08D, 0.05D, look.z * 0.08D);
				horse.level().addParticle(ParticleTypes.FLAME, origin.x, origin.y, origin.z, look.x * 0.2D, look.y * 0.2D, look.z * 0.2D);
			}
		} else if (item.getWeaponType() == HorseWeaponType.BOLA && age <= 3) {
			// For bola, each iteration adds crit particles with a small random sideways jitter,
			// plus a cloud particle drifting forward.
			for (int i = 0; i < 7; i++) {
				horse.level().addParticle(ParticleTypes.CRIT, origin.x, origin.y, origin.z, look.x * 0.2D + (horse.getRandom().nextDouble() - 0.5D) * 0.12D, look.y * 0.1D, look.z * 0.2D + (horse.getRandom().nextDouble() - 0.5D) * 0.12D);
				horse.level().addParticle(ParticleTypes.CLOUD, origin.x, origin.y, origin.z, look.x * 0.12D, 0.02D, look.z * 0.12D);
			}
		} else if (item.getWeaponType() == HorseWeaponType.COBWEB && age <= 3) {
			// For cobweb, each iteration adds cloud particles with a slight upward drift and
			// random jitter, plus white ash thrown along the look direction.
			for (int i = 0; i < 8; i++) {
				horse.level().addParticle(ParticleTypes.CLOUD, origin.x, origin.y, origin.z, look.x * 0.16D + (horse.getRandom().nextDouble() - 0.5D) * 0.12D, look.y * 0.1D + 0.02D, look.z * 0.16D + (horse.getRandom().nextDouble() - 0.5D) * 0.12D);
				horse.level().addParticle(ParticleTypes.WHITE_ASH, origin.x, origin.y, origin.z, look.x * 0.22D, look.y * 0.1D, look.z * 0.22D);
			}
		}
	}
}
