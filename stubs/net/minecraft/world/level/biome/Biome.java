// Stand-in for the game's Biome: whether it has precipitation, and which kind at a position from
// its temperature.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.synth.PerlinSimplexNoise;

public class Biome {

	public enum Precipitation { NONE, RAIN, SNOW }

	private static final PerlinSimplexNoise FROZEN_TEMPERATURE_NOISE = new PerlinSimplexNoise();

	private final boolean hasPrecipitation;
	private final float temperature;

	public Biome(boolean hasPrecipitation, float temperature) {
		this.hasPrecipitation = hasPrecipitation;
		this.temperature = temperature;
	}

	public boolean m_264473_() {
		return hasPrecipitation;
	}

	public Precipitation m_264600_(BlockPos pos) {
		if (!hasPrecipitation) return Precipitation.NONE;
		return temperature < 0.15F ? Precipitation.SNOW : Precipitation.RAIN;
	}
}
