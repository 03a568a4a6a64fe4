// Stand-in for Minecraft's RandomSource
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	int nextInt(int bound);
	float nextFloat();
	double nextDouble();
	boolean nextBoolean();
	double nextGaussian();

	static RandomSource create() {
		Random r = new Random();
		return new RandomSource() {
			public int nextInt(int bound) { return r.nextInt(bound); }
			public float nextFloat() { return r.nextFloat(); }
			public double nextDouble() { return r.nextDouble(); }
			public boolean nextBoolean() { return r.nextBoolean(); }
			public double nextGaussian() { return r.nextGaussian(); }
		};
	}
}
