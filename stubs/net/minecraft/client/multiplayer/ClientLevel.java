// Stand-in for the game's ClientLevel: the world as this client sees it.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(Heights heights) {
		super(heights);
	}
}
