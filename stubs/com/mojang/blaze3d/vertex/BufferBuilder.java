// Stand-in for the game's BufferBuilder: keeps each vertex as the matrix placed it, with its
// colour or uv, instead of filling a GPU buffer.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector2f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class BufferBuilder {

	public record Vertex(Vector3f pos, Vector4f color, Vector2f uv) {}

	public record RenderedBuffer(VertexFormat.Mode mode, VertexFormat format, List<Vertex> vertices) {}

	private VertexFormat.Mode mode;
	private VertexFormat format;
	private List<Vertex> vertices = new ArrayList<>();
	private Vector3f pos;
	private Vector4f color;
	private Vector2f uv;

	/**
	 * Unlike the game's, which throws when a buffer is already being built, this stub just starts
	 * a new vertex list.
	 */
	public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
		this.mode = mode;
		this.format = format;
		this.vertices = new ArrayList<>();
	}

	public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z) {
		pos = matrix.transformPosition(x, y, z, new Vector3f());
		return this;
	}

	public BufferBuilder m_5483_(double x, double y, double z) {
		pos = new Vector3f((float) x, (float) y, (float) z);
		return this;
	}

	public BufferBuilder m_85950_(float r, float g, float b, float a) {
		color = new Vector4f(r, g, b, a);
		return this;
	}

	public BufferBuilder m_7421_(float u, float v) {
		uv = new Vector2f(u, v);
		return this;
	}

	public void m_5752_() {
		vertices.add(new Vertex(pos, color, uv));
		pos = null;
		color = null;
		uv = null;
	}

	public RenderedBuffer m_231175_() {
		return new RenderedBuffer(mode, format, vertices);
	}
}
