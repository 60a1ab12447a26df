package del.mod.dlib.ren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RendersMathTest {

	@Test
	void transformTurnsAboutThePivotThenOffsets() {
		// The comment's example: pivot (1,0,0), 180 degrees about Y takes (2,0,0) to (0,0,0).
		Vector3f turned = Renders.createTransformMatrix(new Vec3(0, 0, 0), new Vec3(0, 180, 0), new Vec3(1, 1, 1), new Vec3(1, 0, 0))
				.transformPosition(new Vector3f(2, 0, 0));
		assertEquals(0, turned.distance(0, 0, 0), 1e-5);
		// Scaled about the pivot, then moved by the offset.
		Vector3f moved = Renders.createTransformMatrix(new Vector3f(0, 5, 0), new Vector3f(), new Vector3f(2, 2, 2), new Vector3f(1, 0, 0))
				.transformPosition(new Vector3f(2, 0, 0));
		assertEquals(0, moved.distance(3, 5, 0), 1e-5);
	}

	@Test
	void smoothingBlendsFromLastTickByPartialTick() {
		LocalPlayer player = new LocalPlayer(12, 64, -4);
		player.f_19790_ = 10;
		player.f_19791_ = 63.5;
		player.f_19792_ = -8;

		Vec3 pos = Renders.getSmoothedPlayerPos(player, 0.25f);
		assertEquals(10.5, pos.f_82479_, 1e-9);
		assertEquals(63.625, pos.f_82480_, 1e-9);
		assertEquals(-7, pos.f_82481_, 1e-9);

		// 1.62 with dy 0.5 and partialTicks 0.25 gives 1.245 above the current y; the eyes stay 1.62
		// above the smoothed feet.
		assertEquals(1.245, Renders.estimateSmoothedEyeHeight(player, 0.25f), 1e-6);
		Vec3 eyes = Renders.getSmoothedPlayerEyePos(player, 0.25f);
		assertEquals(63.625 + 1.62, eyes.f_82480_, 1e-6);
		assertEquals(pos.f_82479_, eyes.f_82479_);

		// Past 1 it extrapolates instead of clamping.
		assertEquals(14, Renders.getSmoothedPos(new Vec3(10, 0, 0), new Vec3(12, 0, 0), 2f).f_82479_, 1e-9);
	}
}
