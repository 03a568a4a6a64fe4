// Stand-in for NeoForge's FML Mixin service bootstrap and global properties (ModLauncher's blackboard).
package net.neoforged.fml.loading.agent;

import java.util.*;
import org.spongepowered.asm.service.*;

public final class MixinAgentBootstrap implements IMixinServiceBootstrap, IGlobalPropertyService {
	private static final Map<String, Object> PROPERTIES = new HashMap<>();

	private record Key(String name) implements IPropertyKey {}

	@Override public String getName() { return "FML agent"; }
	@Override public String getServiceClassName() { return MixinAgentService.class.getName(); }
	@Override public void bootstrap() {}
	@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
	@Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	@Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(((Key) key).name(), value); }
	@Override public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(getProperty(key, (Object) fallback), null); }

	@SuppressWarnings("unchecked")
	@Override public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(((Key) key).name(), fallback); }
}
