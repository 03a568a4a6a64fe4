// Stand-in for Minecraft 1.21.1's net.minecraft.network.syncher.EntityDataSerializer.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    default EntityDataAccessor<T> createAccessor(int id) { return new EntityDataAccessor<>(id, this); }
}
