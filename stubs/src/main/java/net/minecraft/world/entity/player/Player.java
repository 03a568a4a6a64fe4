// Stand-in for Minecraft's Player
package net.minecraft.world.entity.player;

import com.mojang.datafixers.util.Either;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Unit;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	public final List<Component> messages = new ArrayList<>();
	protected int sleepCounter;

	public Player(Level level) {
		super(EntityType.PLAYER, level);
		containerMenu = inventoryMenu = new InventoryMenu(inventory, !level.isClientSide, this);
	}

	public Inventory getInventory() { return inventory; }
	public Abilities getAbilities() { return abilities; }
	public boolean hasInfiniteMaterials() { return abilities.instabuild; }
	public void displayClientMessage(Component message, boolean overlay) { messages.add(message); }
	@Override public boolean isInvulnerableTo(DamageSource source) { return super.isInvulnerableTo(source) || abilities.invulnerable; }
	@Override public boolean isControlledByLocalInstance() { return Minecraft.getInstance().player == null || Minecraft.getInstance().player == this; }

	@Override
	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
		return !abilities.mayfly && super.causeFallDamage(fallDistance, multiplier, source);
	}

	// Touches what is near; 100 ticks of sleep bring morning; day wakes.
	@Override
	public void tick() {
		super.tick();
		level().getEntities(this, getBoundingBox().inflate(1.0, 0.5, 1.0), e -> !e.isRemoved()).forEach(e -> e.playerTouch(this));
		if (!isSleeping() || level().isClientSide) return;
		// Morning comes from this one player here; in Minecraft the level skips the night once
		// enough players sleep.
		if (sleepCounter < 100 && ++sleepCounter == 100) {
			level().setDayTime(level().getDayTime() + 24000L - (level().getDayTime() + 24000L) % 24000L);
			if (level() instanceof ServerLevel server) server.setWeatherParameters(0, 0, false, false);
		}
		if (level().isDay() && !level().isThundering()) stopSleepInBed(false, true);
	}

	public Either<BedSleepingProblem, Unit> startSleepInBed(BlockPos pos) {
		startSleeping(pos);
		sleepCounter = 0;
		return Either.right(Unit.INSTANCE);
	}

	public void stopSleepInBed(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) {
		NeoForge.EVENT_BUS.post(new PlayerWakeUpEvent(this, wakeImmediately, updateLevelForSleepingPlayers));
		stopSleeping();
		sleepCounter = wakeImmediately ? 0 : 100;
	}

	public enum BedSleepingProblem {
		NOT_POSSIBLE_HERE(null), NOT_POSSIBLE_NOW("no_sleep"), TOO_FAR_AWAY("too_far_away"), OBSTRUCTED("obstructed"), OTHER_PROBLEM(null), NOT_SAFE("not_safe");

		private final Component message;

		BedSleepingProblem(String key) { message = key == null ? null : Component.translatable("block.minecraft.bed." + key); }

		public Component getMessage() { return message; }
	}
}
