// Stand-in for NeoForge 21.1's net.neoforged.neoforge.common.data.ExistingFileHelper.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {}
