// Stand-in for the game's ServerLevel: a world on the server.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;

public class ServerLevel {

	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer m_7654_() {
		return server;
	}
}
