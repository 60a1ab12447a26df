// Stand-in for the game's PerlinSimplexNoise: a plain object, the game's noise generator.
package net.minecraft.world.level.levelgen.synth;

public class PerlinSimplexNoise {
}
