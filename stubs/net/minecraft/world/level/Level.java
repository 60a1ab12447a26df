// Stand-in for the game's Level: a world that only knows the height of each heightmap at each
// column.
package net.minecraft.world.level;

import net.minecraft.world.level.levelgen.Heightmap;

public class Level {

	public interface Heights {
		int at(Heightmap.Types type, int x, int z);
	}

	private final Heights heights;

	public Level(Heights heights) {
		this.heights = heights;
	}

	public int m_6924_(Heightmap.Types type, int x, int z) {
		return heights.at(type, x, z);
	}
}
