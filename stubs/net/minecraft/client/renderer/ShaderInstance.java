// Stand-in for the game's ShaderInstance: a shader known by name.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {}
