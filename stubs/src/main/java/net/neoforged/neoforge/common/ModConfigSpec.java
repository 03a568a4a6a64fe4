// Stand-in for NeoForge's ModConfigSpec
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.*;
import java.util.function.*;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
	private final List<ConfigValue<?>> values;

	private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

	@Override
	public boolean correct(CommentedConfig config) {
		boolean changed = false;
		for (ConfigValue<?> value : values) {
			Object raw = config.get(value.path), fixed = value.correct.apply(raw);
			changed |= !Objects.equals(raw, fixed) | !Objects.equals(config.getComment(value.path), value.comment);
			config.set(value.path, fixed);
			config.setComment(value.path, value.comment);
		}
		return changed;
	}

	@Override
	public void acceptConfig(CommentedConfig config) {
		for (ConfigValue<?> value : values) value.accept(config.get(value.path));
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder comment(String comment) { this.comment = comment; return this; }
		public Builder push(String name) { path.add(name); return this; }
		public Builder pop() { path.remove(path.size() - 1); return this; }

		public BooleanValue define(String name, boolean defaultValue) {
			return add(new BooleanValue(), name, defaultValue, null, raw -> raw instanceof Boolean b ? b : defaultValue);
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(new IntValue(), name, defaultValue, min + " ~ " + max, raw -> raw instanceof Integer || raw instanceof Long
					? (int) Math.max(min, Math.min(max, ((Number) raw).longValue())) : defaultValue);
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			return add(new DoubleValue(), name, defaultValue, min + " ~ " + max, raw -> raw instanceof Number n ? Math.max(min, Math.min(max, n.doubleValue())) : defaultValue);
		}

		private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, String range, Function<Object, T> correct) {
			value.path = new ArrayList<>(path);
			value.path.add(name);
			value.defaultValue = defaultValue;
			value.correct = correct;
			value.comment = comment == null ? range == null ? null : " Range: " + range : " " + comment + (range == null ? "" : "\n Range: " + range);
			comment = null;
			values.add(value);
			return value;
		}

		public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
	}

	public static class ConfigValue<T> implements Supplier<T> {
		List<String> path;
		String comment;
		T defaultValue, value;
		Function<Object, T> correct;

		/**
		 * Returns the default while no config has been accepted, unlike NeoForge, which throws
		 * IllegalStateException if a value is read before its config is loaded.
		 */
		@Override
		public T get() { return value != null ? value : defaultValue; }

		private void accept(Object raw) { value = correct.apply(raw); }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {}

	public static class IntValue extends ConfigValue<Integer> {}

	public static class DoubleValue extends ConfigValue<Double> {}
}
