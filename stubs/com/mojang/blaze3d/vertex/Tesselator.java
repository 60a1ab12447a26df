// Stand-in for the game's Tesselator: each end keeps what the draw would have sent, with the
// shader and texture set at the time, in drawn.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class Tesselator {

	public record Draw(VertexFormat.Mode mode, List<BufferBuilder.Vertex> vertices, ShaderInstance shader, ResourceLocation texture) {}

	private static final Tesselator INSTANCE = new Tesselator();

	private final BufferBuilder builder = new BufferBuilder();
	public final List<Draw> drawn = new ArrayList<>();

	public static Tesselator m_85913_() {
		return INSTANCE;
	}

	public BufferBuilder m_85915_() {
		return builder;
	}

	public void m_85914_() {
		BufferBuilder.RenderedBuffer buffer = builder.m_231175_();
		drawn.add(new Draw(buffer.mode(), buffer.vertices(), RenderSystem.getShader(), RenderSystem.getShaderTexture(0)));
	}
}
