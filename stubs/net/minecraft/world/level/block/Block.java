// Stand-in for the game's Block: knows the id of its loot table.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;

public class Block {

	private final ResourceLocation lootTable;

	public Block(ResourceLocation lootTable) {
		this.lootTable = lootTable;
	}

	public ResourceLocation m_60589_() {
		return lootTable;
	}
}
