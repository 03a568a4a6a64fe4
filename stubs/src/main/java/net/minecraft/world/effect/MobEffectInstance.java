// Stand-in for Minecraft's MobEffectInstance
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration;
	private final int amplifier;

	/**
	 * Ambient, visible and showIcon are dropped here, unlike Minecraft, which stores them.
	 */
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect; this.duration = duration; this.amplifier = amplifier;
	}
	public Holder<MobEffect> getEffect() { return effect; }
	public int getAmplifier() { return amplifier; }
	public boolean tick(LivingEntity entity, Runnable onExpiration) {
		if (--duration <= 0) onExpiration.run();
		return duration > 0;
	}
	public String toString() { return effect.value() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
