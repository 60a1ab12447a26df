/*
 * Carries a biome's precipitation kind at one block position so that handlers can replace it.
 */
package del.mod.dlib.events.eventl;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;

public class BiomePrecipitationEvent extends WeatherRenderEvents {

	public final Biome biome;
	public final BlockPos blockPos;
	public final Biome.Precipitation original;
	public Biome.Precipitation precipitation;
	
	public BiomePrecipitationEvent(Biome biome, BlockPos blockPos, Biome.Precipitation original) {
		this.biome = biome;
		this.blockPos = blockPos;
		this.original = original;
		// Starts as original, so an untouched event returns the starting value and handlers can
		// still compare against original.
		this.precipitation = original;
	}
	
}
