// Stand-in for NeoForge's FML Mixin start (FML's launch plugin), as a Java agent.
package net.neoforged.fml.loading.agent;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent implements ClassFileTransformer {
	private static final List<String> PACKAGES = List.of("net/minecraft/", "com/mojang/", "com/jalnetia/");
	private final IMixinTransformer transformer;

	private MixinAgent(IMixinTransformer transformer) { this.transformer = transformer; }

	public static void premain(String args, Instrumentation inst) throws Exception {
		if (System.getProperty("log4j2.loggerContextFactory") == null) System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		MixinBootstrap.init();
		for (URL toml : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
			List<Config> mixins = new TomlParser().parse(toml).get("mixins");
			if (mixins != null) for (Config mixin : mixins) Mixins.addConfiguration(mixin.get("config"));
		}
		// The side is fixed to CLIENT here, whereas FML sets it from the distribution that is
		// running.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		inst.addTransformer(new MixinAgent(Objects.requireNonNull(MixinAgentService.factory, "no Mixin transformer factory").createTransformer()));
	}

	@Override
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		// Only classes from the system class loader whose names start with one of the listed
		// prefixes go to Mixin.
		if (name == null || loader != ClassLoader.getSystemClassLoader() || PACKAGES.stream().noneMatch(name::startsWith)) return null;
		try {
			String dotted = name.replace('/', '.');
			byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
			return out == bytes ? null : out;
		} catch (Throwable t) {
			System.err.println("Mixin failed to transform " + name);
			t.printStackTrace();
			return null;
		}
	}
}
