// Stand-in for NeoForge 21.1's net.neoforged.fml.config.IConfigSpec.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
    boolean correct(CommentedConfig config);

    void acceptConfig(CommentedConfig config);
}
