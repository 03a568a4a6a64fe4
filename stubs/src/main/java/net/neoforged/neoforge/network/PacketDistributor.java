// Stand-in for NeoForge's PacketDistributor (client to integrated server).
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	private static final Queue<Runnable> RECEIVED = new ArrayDeque<>();

	private PacketDistributor() {}

	private record Context(Player player) implements IPayloadContext {
		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			// Runs the task at once on the calling thread, whereas NeoForge hands it to the main
			// thread.
			task.run();
			return CompletableFuture.completedFuture(null);
		}
	}

	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		send(payload);
		for (CustomPacketPayload other : payloads) send(other);
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void send(T payload) {
		var registration = (PayloadRegistrar.Registration<T>) Objects.requireNonNull(PayloadRegistrar.TO_SERVER.get(payload.type().id()), "unregistered payload");
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), Minecraft.getInstance().level.registryAccess());
		registration.codec().encode(buffer, payload);
		// Nothing crosses a network: the payload is decoded from this buffer and handled only when
		// flush runs.
		RECEIVED.add(() -> registration.handler().handle(registration.codec().decode(buffer), new Context(Minecraft.getInstance().player)));
	}

	public static void flush() {
		for (Runnable received; (received = RECEIVED.poll()) != null; ) received.run();
	}
}
