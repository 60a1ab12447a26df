/*
 * Carries a biome's yes/no precipitation answer, which handlers may overwrite in precipitation.
 */
package del.mod.dlib.events.eventl;

import net.minecraft.world.level.biome.Biome;

public class BiomeHasPrecipitationEvent extends WeatherRenderEvents {
	
	public final Biome biome;
	public final boolean original;
	public boolean precipitation;
	
	public BiomeHasPrecipitationEvent(Biome biome, boolean original) {
		this.biome = biome;
		this.original = original;
		// Starts equal to original, so an unhandled event yields the unchanged answer.
		this.precipitation = original;
	}
	
}
