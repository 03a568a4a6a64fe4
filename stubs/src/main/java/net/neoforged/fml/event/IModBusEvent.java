// Stand-in for NeoForge 21.1's net.neoforged.fml.event.IModBusEvent.
package net.neoforged.fml.event;

public interface IModBusEvent {}
