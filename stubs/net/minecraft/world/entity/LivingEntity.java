// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
	public LivingEntity(double x, double y, double z, float eyeHeight) {
		super(x, y, z, eyeHeight);
	}
}
