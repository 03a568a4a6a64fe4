/*
 * Draws the utility attachment on horses whose body armor is a utility armor item, then spawns
 * that attachment's ambient particles. The model shows only the part for the item's utility type.
 * Particles come from the lantern (flame) and frost walker (snowflake) types at fixed tick
 * intervals. A weak map records the last tick handled for each horse, so the particle code runs at
 * most once per game tick even though render is called every frame.
 */
package com.jalnetia.warbridle.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.jalnetia.warbridle.Warbridle;
import com.jalnetia.warbridle.horse.utility.HorseUtilityType;
import com.jalnetia.warbridle.item.HorseUtilityArmorItem;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.item.ItemStack;

public class HorseUtilityLayer extends RenderLayer<Horse, HorseModel<Horse>> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(Warbridle.MOD_ID, "textures/entity/horse/utility.png");
	/**
	 * This one model instance is shared by every horse drawn through this layer, so its part
	 * visibility is set again before each draw.
	 */
	private final HorseUtilityModel model;
	/** horse → the tick its particles were last considered, so a tick with several frames spawns them once. */
	private final Map<Horse, Integer> particleTicks = new WeakHashMap<>();

	public HorseUtilityLayer(RenderLayerParent<Horse, HorseModel<Horse>> renderer, HorseUtilityModel model) {
		super(renderer);
		this.model = model;
	}

	@Override
	public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, Horse horse, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		ItemStack armor = horse.getBodyArmorItem();
		if (!(armor.getItem() instanceof HorseUtilityArmorItem item)) {
			return;
		}

		poseStack.pushPose();
		poseStack.translate(0.0F, 0.85F, 0.15F);
		model.setVisible(item.getUtilityType());
		VertexConsumer consumer = buffer.getBuffer(model.renderType(TEXTURE));
		model.renderToBuffer(poseStack, consumer, packedLight, OverlayTexture.NO_OVERLAY);
		poseStack.popPose();

		// put returns the tick stored before, so a second frame in the same tick returns early.
		// For example, two frames at tickCount 40: the first put returns null or 39 and the code
		// continues, while the second put returns 40 and the code stops. The WeakHashMap drops
		// horses once they are no longer referenced elsewhere.
		if (Integer.valueOf(horse.tickCount).equals(particleTicks.put(horse, horse.tickCount))) {
			return;
		}
		// A flame appears only if a frame is rendered on a tick that is a multiple of 8, such as
		// 0, 8 or 16. A tick with no rendered frame adds none.
		if (item.getUtilityType() == HorseUtilityType.LANTERN && horse.tickCount % 8 == 0) {
			horse.level().addParticle(ParticleTypes.FLAME, horse.getX(), horse.getY() + horse.getBbHeight() * 0.85D, horse.getZ(), 0.0D, 0.01D, 0.0D);
		}
		// Each snowflake lands at a random spot within the horse's width around its feet. For
		// example, a width of 1.4 gives an offset of up to 0.7 either way on X and Z.
		if (item.getUtilityType() == HorseUtilityType.FROST_WALKER && horse.tickCount % 6 == 0) {
			horse.level().addParticle(ParticleTypes.SNOWFLAKE, horse.getX() + (horse.getRandom().nextDouble() - 0.5D) * horse.getBbWidth(), horse.getY() + 0.2D, horse.getZ() + (horse.getRandom().nextDouble() - 0.5D) * horse.getBbWidth(), 0.0D, 0.02D, 0.0D);
		}
	}
}
