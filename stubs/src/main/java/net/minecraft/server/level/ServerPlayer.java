// Stand-in for Minecraft's ServerPlayer
package net.minecraft.server.level;

import com.mojang.datafixers.util.Either;
import io.netty.buffer.Unpooled;
import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Unit;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerSetSpawnEvent;

public class ServerPlayer extends Player {
	private int containerCounter;
	private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
	private BlockPos respawnPosition;
	private float respawnAngle;
	private boolean respawnForced;

	public ServerPlayer(ServerLevel level) { super(level); }

	@Override
	public void tick() {
		super.tick();
		if (containerMenu != inventoryMenu && !containerMenu.stillValid(this)) closeContainer();
	}

	// The console's /gamemode.
	public void setCreative(boolean creative) {
		// Only the three ability flags change here; Minecraft's game mode switch also sets the
		// game mode itself.
		Abilities a = getAbilities();
		a.instabuild = a.invulnerable = a.mayfly = creative;
	}

	// The server menu, then the client's copy (from the extra data) in its screen.
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		if (containerMenu != inventoryMenu) closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null) return OptionalInt.empty();
		containerMenu = menu;
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
		extraData.accept(buffer);
		openScreen(menu.getType(), containerCounter, buffer, provider.getDisplayName());
		return OptionalInt.of(containerCounter);
	}

	private <T extends AbstractContainerMenu> void openScreen(MenuType<T> type, int id, RegistryFriendlyByteBuf buffer, Component title) {
		Minecraft mc = Minecraft.getInstance();
		// Builds the client menu only when the local client player is this object; Minecraft sends
		// an open-screen packet instead.
		if (type != null && mc.player == this) MenuScreens.create(type, type.create(id, getInventory(), buffer), mc, title);
	}

	public void closeContainer() {
		// Closes the screen directly and skips Minecraft's transfer of carried state back to the
		// inventory menu.
		if (containerMenu != inventoryMenu) containerMenu.removed(this);
		containerMenu = inventoryMenu;
		if (Minecraft.getInstance().player == this) Minecraft.getInstance().setScreen(null);
	}

	@Override
	public Either<BedSleepingProblem, Unit> startSleepInBed(BlockPos pos) {
		// Minecraft also refuses on dimension, bed distance, obstruction and nearby monsters; none
		// of those checks are made here.
		if (isSleeping() || !isAlive()) return Either.left(BedSleepingProblem.OTHER_PROBLEM);
		setRespawnPosition(level().dimension(), pos, getYRot(), false, true);
		if (level().isDay() && !level().isThundering()) return Either.left(BedSleepingProblem.NOT_POSSIBLE_NOW);
		return super.startSleepInBed(pos);
	}

	public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
		if (NeoForge.EVENT_BUS.post(new PlayerSetSpawnEvent(this, dimension, pos, forced)).isCanceled()) return;
		// Only the position is compared; Minecraft also compares the dimension before skipping the
		// message.
		if (pos != null && sendMessage && !pos.equals(respawnPosition)) displayClientMessage(Component.translatable("block.minecraft.set_spawn"), false);
		// A null position keeps the given dimension, angle and flag here; Minecraft resets to the
		// overworld, angle 0 and not forced.
		respawnPosition = pos;
		respawnDimension = dimension;
		respawnAngle = angle;
		respawnForced = forced;
	}

	public ResourceKey<Level> getRespawnDimension() { return respawnDimension; }
	public BlockPos getRespawnPosition() { return respawnPosition; }
	public float getRespawnAngle() { return respawnAngle; }
	public boolean isRespawnForced() { return respawnForced; }

	// The one player is not removed on death: it heals where it is.
	@Override
	public void die(DamageSource source) { setHealth(getMaxHealth()); clearFire(); }
}
