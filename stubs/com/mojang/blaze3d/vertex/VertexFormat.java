// Stand-in for the game's VertexFormat: a named layout and the primitive modes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {

	public enum Mode { LINES, TRIANGLES, TRIANGLE_STRIP, TRIANGLE_FAN, QUADS }

	public final String name;

	public VertexFormat(String name) {
		this.name = name;
	}
}
