// Stand-in for the game's RenderSystem: draws nothing, only keeps the state a draw would use.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {

	public static boolean blend;
	public static boolean depthTest;
	public static int depthFunc;
	private static Supplier<ShaderInstance> shader = () -> null;
	private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	/**
	 * Empty here; the game's version sets the standard source-alpha blend function.
	 */
	public static void defaultBlendFunc() {
	}

	public static void enableDepthTest() {
		depthTest = true;
	}

	public static void depthFunc(int func) {
		depthFunc = func;
	}

	public static void setShader(Supplier<ShaderInstance> supplier) {
		shader = supplier;
	}

	public static ShaderInstance getShader() {
		return shader.get();
	}

	public static void setShaderTexture(int slot, ResourceLocation texture) {
		shaderTextures[slot] = texture;
	}

	public static ResourceLocation getShaderTexture(int slot) {
		return shaderTextures[slot];
	}
}
