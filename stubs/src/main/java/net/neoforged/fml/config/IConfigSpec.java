// Stand-in for NeoForge's IConfigSpec
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
	boolean correct(CommentedConfig config);

	void acceptConfig(CommentedConfig config);
}
