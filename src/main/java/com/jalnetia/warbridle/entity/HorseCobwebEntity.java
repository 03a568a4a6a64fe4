/*
 * Defines a thrown projectile that turns into a small random cluster of cobweb blocks wherever it
 * stops: on a block hit, on an entity hit, on expiry or in water. Movement is a manual step each
 * tick: hit search, then 0.98 drag and 0.055 gravity, then a direct position update. The webCount
 * field caps how many webs one throw places; it is forced to at least 1 by the owner constructor
 * and by loading, and it is saved so a reloaded projectile keeps its count. Web placement runs
 * only on the server and skips cells that are unloaded, outside the border, off-limits to the
 * owning player, fluid-filled, not replaceable, already webbed, or overlapping the owner or its
 * mount.
 */
package com.jalnetia.warbridle.entity;

import com.jalnetia.warbridle.registration.ModEntities;
import com.jalnetia.warbridle.registration.ModSounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class HorseCobwebEntity extends Projectile {
    /**
     * The default of 5 applies when the entity is built from its type alone, before any save data
     * is read.
     */
    private int webCount = 5;

    public HorseCobwebEntity(EntityType<? extends HorseCobwebEntity> type, Level level) {
        super(type, level);
        this.noCulling = true;
    }

    public HorseCobwebEntity(Level level, LivingEntity owner, int webCount) {
        this(ModEntities.HORSE_COBWEB.get(), level);
        setOwner(owner);
        // Clamps to at least one web, so 0 or −3 both become 1.
        this.webCount = Math.max(1, webCount);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    @Override protected double getDefaultGravity() { return 0.055D; }

    @Override
    public void tick() {
        super.tick();
        Vec3 movement = this.getDeltaMovement();
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        if (hit.getType() != HitResult.Type.MISS) { hitTargetOrDeflectSelf(hit); if (isRemoved()) return; }
        if (level().isClientSide) {
            level().addParticle(ParticleTypes.CLOUD, getX(), getY(), getZ(), 0, 0.02, 0);
            if (tickCount % 2 == 0) level().addParticle(ParticleTypes.WHITE_ASH, getX(), getY(), getZ(), 0, 0.01, 0);
        }
        // Unlike a plain expiry, running out of time or entering water still drops a web cluster
        // at the current spot.
        if (tickCount > 60 || isInWaterOrBubble()) {
            // Floors the coordinates to the block the projectile is in.
            placeCluster(BlockPos.containing(getX(), getY(), getZ()));
            discard();
            return;
        }
        updateRotation();
        setDeltaMovement(movement.scale(0.98).add(0, -getDefaultGravity(), 0));
        Vec3 next = position().add(getDeltaMovement());
        setPos(next.x, next.y, next.z);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity hit = result.getEntity();
        Entity owner = getOwner();
        // Returning without discarding lets the web fly past its thrower, the thrower's mount and
        // fellow passengers.
        if (hit == owner || (owner != null && (hit == owner.getVehicle() || hit.isPassengerOfSameVehicle(owner)))) return;
        if (hit instanceof AbstractHorse horse && owner != null && horse.hasPassenger(owner)) return;
        // The cluster is centred on the struck entity's block position, so webs can form around
        // it.
        placeCluster(hit.blockPosition());
        burst();
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        // Centres the cluster on the cell in front of the struck face, so webs fill air beside the
        // block rather than the solid block itself.
        placeCluster(result.getBlockPos().relative(result.getDirection()));
        burst();
        discard();
    }

    private void placeCluster(BlockPos center) {
        // Block changes happen only on the server; the client copy just shows effects.
        if (level().isClientSide || webCount <= 0) return;
        List<BlockPos> candidates = new ArrayList<>();
        // Collects 18 cells: a 3×3 square on the centre layer and another on the layer above.
        for (int dy = 0; dy <= 1; dy++)
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++)
                    candidates.add(center.offset(dx, dy, dz));
        // Shuffling makes the chosen cells vary from throw to throw when webCount is below 18.
        Collections.shuffle(candidates);
        int placed = 0;
        for (BlockPos pos : candidates) {
            // Only successful placements count, so a throw with webCount 5 but only 3 eligible
            // cells places 3 webs.
            if (placed >= webCount) break;
            if (tryPlaceWeb(pos)) placed++;
        }
    }

    private boolean tryPlaceWeb(BlockPos pos) {
        if (!level().isLoaded(pos) || !level().getWorldBorder().isWithinBounds(pos)) return false;
        // The permission check applies only to player owners; other owners skip it.
        if (getOwner() instanceof ServerPlayer player && !level().mayInteract(player, pos)) return false;
        BlockState state = level().getBlockState(pos);
        // The canBeReplaced check lets webs go into air and other replaceable blocks, while fluids
        // and existing cobwebs are refused.
        if (state.is(Blocks.COBWEB) || !state.getFluidState().isEmpty() || !state.canBeReplaced()) return false;
        AABB box = new AABB(pos);
        Entity owner = getOwner();
        // Keeps the thrower and its mount from being caught in their own web.
        if (owner != null && (owner.getBoundingBox().intersects(box) || (owner.getVehicle() != null && owner.getVehicle().getBoundingBox().intersects(box)))) return false;
        // A false result from setBlock is returned as-is and so is not counted as a placed web.
        return level().setBlock(pos, Blocks.COBWEB.defaultBlockState(), Block.UPDATE_ALL);
    }

    private void burst() {
        if (level() instanceof ServerLevel server) {
            server.sendParticles(ParticleTypes.CLOUD, getX(), getY(), getZ(), 10, 0.25, 0.20, 0.25, 0.02);
            server.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(Items.COBWEB)), getX(), getY(), getZ(), 16, 0.28, 0.20, 0.28, 0.08);
            server.playSound(null, getX(), getY(), getZ(), ModSounds.COBWEB_HIT.get(), getSoundSource(), 1.05F, 0.80F + random.nextFloat() * 0.18F);
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("WebCount", webCount);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing tag reads as 0, which the clamp turns into 1.
        webCount = Math.max(1, tag.getInt("WebCount"));
    }
}
