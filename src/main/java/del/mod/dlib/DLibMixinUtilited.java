/*
 * Static pass-through that gives other code the frozen-temperature noise BiomeMixin returns; it
 * keeps no state.
 */
package del.mod.dlib;

import del.mod.dlib.mixins.BiomeMixin;

import net.minecraft.world.level.levelgen.synth.PerlinSimplexNoise;

public class DLibMixinUtilited {

	public static PerlinSimplexNoise getBiomeFrozenTemperatureNoise() {
		return BiomeMixin.getFrozenTemperatureNoise();
	}
	
}
