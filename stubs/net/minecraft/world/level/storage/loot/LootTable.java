// Stand-in for the game's LootTable: yields stacks from the parameters it is asked with.
package net.minecraft.world.level.storage.loot;

import java.util.List;
import java.util.function.Function;

import net.minecraft.world.item.ItemStack;

public class LootTable {

	private final Function<LootParams, List<ItemStack>> pool;

	public LootTable(Function<LootParams, List<ItemStack>> pool) {
		this.pool = pool;
	}

	public List<ItemStack> m_287195_(LootParams params) {
		return pool.apply(params);
	}
}
