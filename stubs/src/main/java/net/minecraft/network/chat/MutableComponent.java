// Stand-in for Minecraft's MutableComponent
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }

	public MutableComponent append(Component c) { siblings.add(c); return this; }
	/**
	 * Ignores the formats and keeps no style, unlike Minecraft, which applies them.
	 */
	public MutableComponent withStyle(ChatFormatting... formats) { return this; }

	public String getString() {
		String s = args == null ? text : Language.getInstance().getOrDefault(text);
		try {
			if (args != null && args.length > 0) s = String.format(Locale.ROOT, s, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
		} catch (IllegalFormatException ignored) {}
		StringBuilder sb = new StringBuilder(s);
		siblings.forEach(c -> sb.append(c.getString()));
		return sb.toString();
	}
}
