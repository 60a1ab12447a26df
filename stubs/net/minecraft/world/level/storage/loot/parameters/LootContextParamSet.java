// Stand-in for the game's LootContextParamSet: the kind of loot question asked, with the parameters it needs.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public record LootContextParamSet(String name, Set<LootContextParam<?>> required) {}
