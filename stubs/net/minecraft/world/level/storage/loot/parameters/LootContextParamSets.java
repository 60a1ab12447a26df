// Stand-in for the game's LootContextParamSets.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
	/**
	 * Holds no optional parameters, unlike the game's set.
	 */
	public static final LootContextParamSet f_81421_ = new LootContextParamSet("block",
			Set.of(LootContextParams.f_81461_, LootContextParams.f_81460_, LootContextParams.f_81463_));
}
