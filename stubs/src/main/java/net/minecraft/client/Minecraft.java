// Stand-in for Minecraft's Minecraft
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ServerPlayer player;
	public ServerLevel level;
	public Screen screen;
	public final Options options = new Options();
	public final Font font = new Font();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	public static Minecraft getInstance() { return INSTANCE; }

	public void setScreen(Screen next) {
		if (screen != null && screen != next) screen.removed();
		screen = next;
		// Screen size is fixed at 427 by 240 here; real Minecraft uses the scaled window size.
		if (next != null) next.init(this, 427, 240);
	}

	public void tick() {
		level.tick(() -> true);
		PacketDistributor.flush();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
}
