package com.jalnetia.warbridle;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;

/** Plays the stand-in game through its console, in a new world for each test. */
public abstract class GameTest {
	@BeforeEach
	void newWorld() {
		Main.start();
	}

	protected static String play(String... commands) {
		StringBuilder out = new StringBuilder();
		for (String command : commands) {
			out.append(Main.execute(command));
		}
		return out.toString();
	}
}
