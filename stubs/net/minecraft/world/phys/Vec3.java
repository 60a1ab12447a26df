// Stand-in for the game's Vec3: three doubles.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

import org.joml.Vector3f;

public class Vec3 {

	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	public Vec3(Vector3f v) {
		this(v.x, v.y, v.z);
	}

	/** The centre of a block. */
	public static Vec3 m_82512_(BlockPos pos) {
		return new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
	}

	public Vector3f m_252839_() {
		return new Vector3f((float) f_82479_, (float) f_82480_, (float) f_82481_);
	}
}
