// Stand-in for NeoForge's PayloadRegistrar
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	public static final Map<ResourceLocation, Registration<?>> TO_SERVER = new HashMap<>();

	/**
	 * The version is ignored, so no version check is made between client and server.
	 */
	public PayloadRegistrar(String version) {}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		if (TO_SERVER.putIfAbsent(type.id(), new Registration<>(reader, handler)) != null) throw new IllegalArgumentException("Payload " + type.id() + " registered twice");
		return this;
	}

	public record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}
}
