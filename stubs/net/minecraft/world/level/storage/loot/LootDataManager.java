// Stand-in for the game's LootDataManager: loot tables by id, the empty table for an unknown id.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class LootDataManager {

	public final Map<ResourceLocation, LootTable> tables = new HashMap<>();

	public LootTable m_278676_(ResourceLocation id) {
		return tables.getOrDefault(id, new LootTable(params -> List.of()));
	}
}
