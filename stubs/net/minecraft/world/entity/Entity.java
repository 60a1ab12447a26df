// Stand-in for the game's Entity: its position now and at the last tick, and its eye height.
package net.minecraft.world.entity;

public class Entity {

	public double f_19790_;
	public double f_19791_;
	public double f_19792_;
	private final double x;
	private final double y;
	private final double z;
	private final float eyeHeight;

	public Entity(double x, double y, double z, float eyeHeight) {
		this.x = this.f_19790_ = x;
		this.y = this.f_19791_ = y;
		this.z = this.f_19792_ = z;
		this.eyeHeight = eyeHeight;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public float m_20192_() {
		return eyeHeight;
	}
}
