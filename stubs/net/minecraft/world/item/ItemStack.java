// Stand-in for the game's ItemStack: an item by name and a count.
package net.minecraft.world.item;

public record ItemStack(String item, int count) {
	/** The empty stack. */
	public static final ItemStack f_41583_ = new ItemStack("minecraft:air", 0);
}
