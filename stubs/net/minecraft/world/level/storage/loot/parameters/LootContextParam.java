// Stand-in for the game's LootContextParam: the name of one loot parameter.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(String name) {}
