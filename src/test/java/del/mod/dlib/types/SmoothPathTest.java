/*
 * Checks SmoothPath: positions follow a Hermite curve through keys given in any order, rotations
 * move linearly between keys, times outside the keys give the end keys, and an empty path gives
 * zero vectors.
 */
package del.mod.dlib.types;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class SmoothPathTest {

	private static void assertNear(Vector3f expected, Vector3f actual) {
		assertEquals(0, expected.distance(actual), 1e-5, expected + " vs " + actual);
	}

	@Test
	void hermitePositionThroughTheKeysAndLinearRotation() {
		SmoothPath path = new SmoothPath();
		Vector3f last = new Vector3f(10, 10, 0);
		// Added out of order: the keys are kept in time order, as copies.
		path.add(2, last, new Vector3f(0, 180, 0));
		path.add(0, new Vector3f(0, 0, 0), new Vector3f(0, 0, 0));
		path.add(1, new Vector3f(10, 0, 0), new Vector3f(0, 90, 0));
		// Changing the caller's vector afterwards must not move the last key, as the check at time
		// 7 shows.
		last.set(99, 99, 99);

		assertNear(new Vector3f(10, 0, 0), path.getPosition(1));
		// p0 (0,0,0), p1 (10,0,0), m0 (10,0,0), m1 (5,5,0): 0.125*m0 + 0.5*p1 - 0.125*m1 at t 0.5.
		assertNear(new Vector3f(5.625f, -0.625f, 0), path.getPosition(0.5));
		assertNear(new Vector3f(0, 45, 0), path.getRotation(0.5));
		// Halfway between 90 at time 1 and 180 at time 2.
		assertNear(new Vector3f(0, 135, 0), path.getRotation(1.5));

		assertNear(new Vector3f(0, 0, 0), path.getPosition(-3));
		assertNear(new Vector3f(10, 10, 0), path.getPosition(7));
		assertNear(new Vector3f(0, 180, 0), path.getRotation(7));
	}

	@Test
	void emptyPathGivesZero() {
		SmoothPath path = new SmoothPath();
		assertNear(new Vector3f(), path.getPosition(3));
		assertNear(new Vector3f(), path.getRotation(3));
	}
}
