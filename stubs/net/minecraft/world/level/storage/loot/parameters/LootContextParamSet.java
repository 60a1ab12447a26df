// Stand-in for the game's LootContextParamSet: the kind of loot question asked.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {}
