// Stand-in for Minecraft's Main: starts the stand-in game and reads console commands.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.*;
import java.util.*;
import java.util.stream.StreamSupport;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.locale.Language;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Unlike Minecraft's Main, which reads launch arguments and opens the game window, this builds a
 * world with one player. It then runs one text command per standard-input line until input ends,
 * echoing each command before its output. Blank lines and lines starting with # are skipped.
 */
public final class Main {
	private Main() {
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Warbridle stand-in game ready. Type 'show' to look around.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (line.isBlank() || line.startsWith("#")) continue;
			System.out.println("> " + line);
			System.out.print(execute(line));
		}
	}

	/** Loads the mod once and makes a new world with one player. */
	public static void start() {
		FMLLoader.start();
		newWorld();
	}

	public static void newWorld() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.screen != null) mc.setScreen(null);
		if (mc.player != null) PacketDistributor.flush();
		ServerLevel level = new ServerLevel();
		ServerPlayer player = new ServerPlayer(level);
		player.moveTo(0.5, 64, -3.5, 0, 0);
		level.addFreshEntity(player);
		mc.level = level;
		mc.player = player;
		mc.options.keyAttack.setDown(false);
		mc.options.keyUse.setDown(false);
		mc.options.keyJump.setDown(false);
		mc.options.keyShift.setDown(false);
	}

	/**
	 * Splits on whitespace and turns any runtime exception, such as a missing argument or a bad
	 * number, into an "error:" line, so the input loop keeps going.
	 */
	public static String execute(String line) {
		StringBuilder out = new StringBuilder();
		try {
			run(line.trim().split("\\s+"), out);
		} catch (RuntimeException e) {
			out.append("error: ").append(e.getMessage() == null ? e : e.getMessage()).append('\n');
		}
		return out.toString();
	}

	private static void run(String[] a, StringBuilder out) {
		Minecraft mc = Minecraft.getInstance();
		ServerPlayer player = mc.player;
		ServerLevel level = mc.level;
		// Slash commands imitate the game's commands in a narrow form. Arguments are read only by
		// position, and entities are named by @s, a numeric id, or a type, which picks the nearest
		// one.
		switch (a[0]) {
			case "/give" -> {
				ItemStack stack = new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
				String name = stack.getHoverName().getString() + " x" + stack.getCount();
				player.getInventory().add(stack);
				out.append("Gave ").append(name).append('\n');
			}
			case "/summon" -> {
				Entity entity = BuiltInRegistries.ENTITY_TYPE.get(id(a[1])).create(level);
				double[] p = a.length > 4 ? xyz(a, 2) : new double[] {player.getX() + 2, player.getY(), player.getZ()};
				entity.moveTo(p[0], p[1], p[2], 0, 0);
				if (entity instanceof AbstractHorse horse && a[a.length - 1].equals("tame")) horse.setTamed(true);
				level.addFreshEntity(entity);
				out.append("Summoned ").append(describe(entity)).append('\n');
			}
			case "/tp" -> {
				Entity entity = target(a[1]);
				double[] p = xyz(a, 2);
				entity.teleportTo(p[0], p[1], p[2]);
				out.append("Teleported ").append(describe(entity)).append('\n');
			}
			case "/setblock" -> {
				BlockPos pos = BlockPos.containing(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
				String[] block = a[4].split("[\\[=\\]]"); // e.g. water[level=3]
				BlockState state = BuiltInRegistries.BLOCK.get(id(block[0])).defaultBlockState();
				level.setBlock(pos, block.length == 3 ? state.setValue(LiquidBlock.LEVEL, Integer.valueOf(block[2])) : state, Block.UPDATE_ALL);
				out.append("Set ").append(pos.toShortString()).append(" to ").append(a[4]).append('\n');
			}
			case "/time" -> {
				// Any word other than night sets 1000, so noon and midnight also give 1000, unlike
				// the game's /time set, which gives 6000 and 18000.
				level.setDayTime(a[2].equals("night") ? 13000 : 1000);
				out.append("Time set to ").append(a[2]).append('\n');
			}
			case "/weather" -> {
				level.setWeatherParameters(0, 0, !a[1].equals("clear"), a[1].equals("thunder"));
				out.append("Weather set to ").append(a[1]).append('\n');
			}
			case "/gamemode" -> {
				player.setCreative(a[1].equals("creative"));
				out.append("Game mode set to ").append(a[1]).append('\n');
			}
			case "/item" -> {
				AbstractHorse horse = (AbstractHorse) target(a[3]);
				ItemStack stack = a[6].equals("air") ? ItemStack.EMPTY : new ItemStack(item(a[6]));
				// The horse.saddle slot writes inventory slot 0 through the mod's accessor; any
				// other slot name replaces the body armor.
				if (a[4].equals("horse.saddle")) ((com.jalnetia.warbridle.mixin.AbstractHorseInventoryAccess) horse).warbridle$getInventory().setItem(0, stack);
				else horse.setBodyArmorItem(stack);
				out.append("Replaced ").append(a[4]).append(" of ").append(describe(horse)).append(" with ").append(a[6]).append('\n');
			}
			case "/tick" -> {
				int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
				for (int i = 0; i < n; i++) mc.tick();
				out.append("Ran ").append(n).append(" ticks\n");
			}
			case "/language" -> {
				Language.inject(ModResources.language(a[1]));
				out.append("Language set to ").append(a[1]).append('\n');
			}
			case "ride" -> {
				Entity horse = target("horse");
				out.append(player.startRiding(horse) ? "Riding " + describe(horse) : "Cannot ride").append('\n');
			}
			case "dismount" -> {
				player.stopRiding();
				out.append("Dismounted\n");
			}
			case "look" -> {
				player.setYRot(Float.parseFloat(a[1]));
				player.setXRot(Float.parseFloat(a[2]));
				out.append("Looking at yaw ").append(a[1]).append(" pitch ").append(a[2]).append('\n');
			}
			case "press", "release" -> {
				boolean down = a[0].equals("press");
				switch (a[1]) {
					case "attack" -> mc.options.keyAttack.setDown(down);
					case "use" -> mc.options.keyUse.setDown(down);
					case "jump" -> mc.options.keyJump.setDown(down);
					case "sneak" -> {
						mc.options.keyShift.setDown(down);
						player.setShiftKeyDown(down);
					}
					default -> throw new IllegalArgumentException("unknown key " + a[1]);
				}
				out.append(a[0].equals("press") ? "Holding " : "Released ").append(a[1]).append('\n');
			}
			case "interact" -> {
				Entity horse = target(a.length > 1 ? a[1] : "horse");
				out.append("Interacted: ").append(((AbstractHorse) horse).mobInteract(player, InteractionHand.MAIN_HAND)).append('\n');
			}
			case "click" -> {
				player.containerMenu.clicked(Integer.parseInt(a[1]), 0, a.length > 2 ? ClickType.QUICK_MOVE : ClickType.PICKUP, player);
				syncScreen(mc);
				out.append("Clicked slot ").append(a[1]).append(", carrying ").append(stack(player.containerMenu.getCarried())).append('\n');
			}
			case "close" -> {
				player.closeContainer();
				out.append("Closed\n");
			}
			case "show" -> show(mc, out);
			case "render" -> render(mc, out);
			case "tooltip" -> {
				ItemStack stack = new ItemStack(item(a[1]));
				List<Component> lines = new ArrayList<>();
				lines.add(stack.getHoverName());
				stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
				lines.forEach(c -> out.append("  ").append(c.getString()).append('\n'));
			}
			case "reload" -> reload(level, player, out);
			default -> out.append("Unknown command: ").append(a[0]).append('\n');
		}
	}

	/**
	 * Saves each entity other than the player to a tag, discards it and loads a fresh entity of
	 * the same type from that tag. The player is put back on the new copy if it was riding the old
	 * one.
	 */
	private static void reload(ServerLevel level, ServerPlayer player, StringBuilder out) {
		Entity vehicle = player.getVehicle();
		player.stopRiding();
		for (Entity entity : entities(level)) {
			if (entity == player) continue;
			CompoundTag tag = entity.saveWithoutId(new CompoundTag());
			entity.discard();
			Entity loaded = entity.getType().create(level);
			loaded.load(tag);
			level.addFreshEntity(loaded);
			if (entity == vehicle) player.startRiding(loaded);
			out.append("Reloaded ").append(describe(loaded)).append('\n');
		}
	}

	private static void syncScreen(Minecraft mc) {
		if (mc.screen instanceof net.minecraft.client.gui.screens.inventory.AbstractContainerScreen<?> screen) {
			List<Slot> from = mc.player.containerMenu.slots;
			for (int i = 0; i < from.size() && i < screen.getMenu().slots.size(); i++) {
				screen.getMenu().slots.get(i).set(from.get(i).getItem().copy());
			}
		}
	}

	private static void show(Minecraft mc, StringBuilder out) {
		ServerPlayer player = mc.player;
		ServerLevel level = mc.level;
		out.append("time ").append(level.getDayTime() % 24000).append(level.isThundering() ? " thunder" : "")
				.append(", game time ").append(level.getGameTime()).append('\n');
		out.append("player: ").append(describe(player)).append(player.getAbilities().instabuild ? " creative" : " survival")
				.append(player.isSleeping() ? " sleeping" : "")
				.append(", respawn ").append(player.getRespawnPosition() == null ? "world spawn" : player.getRespawnPosition().toShortString()).append('\n');
		StringBuilder inv = new StringBuilder();
		for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
			ItemStack stack = player.getInventory().getItem(i);
			if (!stack.isEmpty()) inv.append(' ').append(i).append('=').append(stack(stack));
		}
		out.append("  inventory:").append(inv.length() == 0 ? " empty" : inv).append('\n');
		for (Component message : player.messages) out.append("  message: ").append(message.getString()).append('\n');
		player.messages.clear();
		for (Entity entity : entities(level)) {
			if (entity == player) continue;
			out.append("entity ").append(describe(entity));
			if (entity instanceof AbstractHorse horse) {
				out.append(" saddle=").append(stack(((com.jalnetia.warbridle.mixin.AbstractHorseInventoryAccess) horse).warbridle$getInventory().getItem(0)))
						.append(" armor=").append(stack(horse.getBodyArmorItem()))
						.append(" jetSynced=").append(((com.jalnetia.warbridle.horse.JetSaddleSynced) horse).warbridle$hasJetSaddleSynced());
			}
			out.append('\n');
		}
		level.setBlocks().forEach((pos, state) -> out.append("block ").append(pos.toShortString()).append(' ')
				.append(BuiltInRegistries.BLOCK.getKey(state.getBlock())).append(state.getLightEmission() > 0 ? " light " + state.getLightEmission() : "")
				.append(state.getBlock() instanceof LiquidBlock ? " level " + state.getValue(LiquidBlock.LEVEL) : "").append('\n'));
		level.sounds.forEach(s -> out.append(String.format(Locale.ROOT, "sound %s at %.1f %.1f %.1f%n", s.sound(), s.pos().x, s.pos().y, s.pos().z)));
		level.particles.forEach(p -> out.append(String.format(Locale.ROOT, "particle %s x%d at %.1f %.1f %.1f%n", p.particle(), p.count(), p.pos().x, p.pos().y, p.pos().z)));
		level.sounds.clear();
		level.particles.clear();
		if (mc.screen != null) {
			out.append("screen: ").append(mc.screen.getTitle().getString()).append('\n');
			if (player.containerMenu != player.inventoryMenu) {
				List<Slot> slots = player.containerMenu.slots;
				for (int i = 0; i < slots.size(); i++) {
					if (slots.get(i).hasItem()) out.append("  slot ").append(i).append('=').append(stack(slots.get(i).getItem())).append('\n');
				}
				out.append("  ").append(slots.size()).append(" slots\n");
			}
		}
	}

	private static void render(Minecraft mc, StringBuilder out) {
		for (Entity entity : entities(mc.level)) {
			if (entity == mc.player) continue;
			MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
			if (!mc.getEntityRenderDispatcher().render(entity, new PoseStack(), buffers)) continue;
			out.append("render ").append(describe(entity)).append('\n');
			buffers.vertices.forEach((texture, count) -> out.append("  ").append(texture).append(": ").append(count).append(" vertices\n"));
		}
		if (mc.screen != null) {
			GuiGraphics graphics = new GuiGraphics();
			mc.screen.render(graphics, 0, 0, 1.0F);
			out.append("screen ").append(mc.screen.getClass().getSimpleName()).append('\n');
			graphics.drawn.forEach(d -> out.append("  ").append(d).append('\n'));
		}
	}

	private static List<Entity> entities(ServerLevel level) {
		List<Entity> list = new ArrayList<>();
		level.getAllEntities().forEach(e -> { if (!e.isRemoved()) list.add(e); });
		return list;
	}

	private static String describe(Entity entity) {
		StringBuilder s = new StringBuilder().append('#').append(entity.getId()).append(' ')
				.append(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()))
				.append(String.format(Locale.ROOT, " at %.2f %.2f %.2f", entity.getX(), entity.getY(), entity.getZ()));
		if (entity.getDeltaMovement().lengthSqr() > 1.0E-6) {
			s.append(String.format(Locale.ROOT, " moving %.3f %.3f %.3f", entity.getDeltaMovement().x, entity.getDeltaMovement().y, entity.getDeltaMovement().z));
		}
		if (entity instanceof LivingEntity living) {
			s.append(String.format(Locale.ROOT, " health %.1f/%.1f", living.getHealth(), living.getMaxHealth()));
			living.getActiveEffects().forEach(e -> s.append(" effect ").append(e));
		}
		if (entity.isOnFire()) s.append(" burning");
		if (entity.isNoGravity()) s.append(" no-gravity");
		if (entity.getVehicle() != null) s.append(" riding #").append(entity.getVehicle().getId());
		return s.toString();
	}

	private static String stack(ItemStack stack) {
		return stack.isEmpty() ? "empty" : BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount();
	}

	public static Entity target(String name) {
		Minecraft mc = Minecraft.getInstance();
		if (name.equals("@s")) return mc.player;
		if (name.matches("\\d+")) return mc.level.getEntity(Integer.parseInt(name));
		ResourceLocation type = id(name);
		return entities(mc.level).stream().filter(e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).equals(type))
				.min(Comparator.comparingDouble(e -> e.distanceToSqr(mc.player)))
				.orElseThrow(() -> new IllegalArgumentException("no " + name + " found"));
	}

	private static Item item(String name) {
		ResourceLocation key = id(name);
		if (!BuiltInRegistries.ITEM.containsKey(key)) throw new IllegalArgumentException("unknown item " + name);
		return BuiltInRegistries.ITEM.get(key);
	}

	private static ResourceLocation id(String name) {
		return ResourceLocation.parse(name.contains(":") ? name : "minecraft:" + name);
	}

	private static double[] xyz(String[] a, int from) {
		return new double[] {Double.parseDouble(a[from]), Double.parseDouble(a[from + 1]), Double.parseDouble(a[from + 2])};
	}
}
