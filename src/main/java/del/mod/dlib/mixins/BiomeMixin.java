/*
 * Mixin accessor for Biome's private static FROZEN_TEMPERATURE_NOISE field; Mixin supplies the
 * real body, so the throwing one never runs.
 */
package del.mod.dlib.mixins;

import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.synth.PerlinSimplexNoise;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Biome.class)
public interface BiomeMixin {
	@Accessor("FROZEN_TEMPERATURE_NOISE")
	static PerlinSimplexNoise getFrozenTemperatureNoise() {
		throw new AssertionError();
	}
}
