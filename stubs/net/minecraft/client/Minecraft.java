// Stand-in for the game's Minecraft client: the player, the world and the render buffers.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;

public class Minecraft {

	private static final Minecraft INSTANCE = new Minecraft();

	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	private final RenderBuffers renderBuffers = new RenderBuffers();

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public RenderBuffers m_91269_() {
		return renderBuffers;
	}
}
