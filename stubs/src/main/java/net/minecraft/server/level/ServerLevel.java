// Stand-in for Minecraft's ServerLevel
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
	public final List<Heard> sounds = new ArrayList<>();
	public final List<Seen> particles = new ArrayList<>();

	public ServerLevel() { super(false); }

	public Iterable<Entity> getAllEntities() { return entities; }

	// For the host: every block that differs from the plain terrain.
	public Map<BlockPos, BlockState> setBlocks() {
		Map<BlockPos, BlockState> out = new LinkedHashMap<>();
		blocks.forEach((pos, state) -> out.put(BlockPos.of(pos), state));
		return out;
	}

	/**
	 * Both durations are ignored here, unlike Minecraft, which uses them to time the weather.
	 */
	public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) { this.raining = raining; this.thundering = thundering; }

	// One tick: time, each entity not riding (then its passengers), removals, due block ticks.
	public void tick(BooleanSupplier hasTimeLeft) {
		gameTime++;
		dayTime++;
		for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved() && !e.isPassenger()) tickEntity(e, null);
		entities.removeIf(Entity::isRemoved);
		List<Object[]> due = new ArrayList<>();
		scheduled.removeIf(t -> (long) t[2] <= gameTime && due.add(t));
		for (Object[] t : due) if (getBlockState((BlockPos) t[0]).is((Block) t[1])) getBlockState((BlockPos) t[0]).tick(this, (BlockPos) t[0], random);
	}

	private void tickEntity(Entity e, Entity vehicle) {
		e.setOldPosAndRot();
		e.tickCount++;
		if (vehicle == null) e.tick(); else e.rideTick();
		for (Entity p : new ArrayList<>(e.getPassengers())) if (!p.isRemoved() && p.getVehicle() == e) tickEntity(p, e);
	}

	/**
	 * Only recorded in sounds here; Minecraft sends the sound to nearby players.
	 */
	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new Heard(sound, new Vec3(x, y, z), volume, pitch)); }
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { sendParticles(particle, x, y, z, 1, dx, dy, dz, 0); }

	/**
	 * Returns count here, where Minecraft returns how many players the particles were sent to.
	 */
	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new Seen(type, new Vec3(x, y, z), count));
		return count;
	}

	public record Heard(SoundEvent sound, Vec3 pos, float volume, float pitch) {}
	public record Seen(ParticleOptions particle, Vec3 pos, int count) {}
}
