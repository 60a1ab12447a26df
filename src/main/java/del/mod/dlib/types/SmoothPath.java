/*
 * Keeps time-sorted keyframes of position and rotation and samples them at any time. Positions
 * follow a cubic Hermite curve between the two keys bracketing the time, with tangents taken from
 * neighbouring keys, and rotations blend linearly. Times outside the key range return the end
 * key's value, and an empty path yields a zero vector.
 */
package del.mod.dlib.types;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.joml.Vector3f;

public class SmoothPath {

    private static class Key {
        double t;
        Vector3f p, r;

        Key(double t, Vector3f p, Vector3f r) {
            this.t = t;
            this.p = p;
            this.r = r;
        }
    }

    private final List<Key> keys = new ArrayList<>();

    public void add(double time, Vector3f pos, Vector3f rot) {
        keys.add(new Key(time, new Vector3f(pos), new Vector3f(rot)));
        // Sorting after each insert keeps keys ascending by time, which the bracketing loops need;
        // List.sort is stable, so equal times keep insertion order.
        keys.sort(Comparator.comparingDouble(k -> k.t));
    }


    private Vector3f hermite(
            Vector3f p0,
            Vector3f p1,
            Vector3f m0,
            Vector3f m1,
            float t
    ) {
        float tt = t * t;
        float ttt = tt * t;

        // Hermite basis weights: at t=0 only h00 is 1 and at t=1 only h01 is 1, so the curve
        // passes through both keys.
        float h00 = 2 * ttt - 3 * tt + 1;
        float h10 = ttt - 2 * tt + t;
        float h01 = -2 * ttt + 3 * tt;
        float h11 = ttt - tt;

        return new Vector3f(
                h00 * p0.x + h10 * m0.x + h01 * p1.x + h11 * m1.x,
                h00 * p0.y + h10 * m0.y + h01 * p1.y + h11 * m1.y,
                h00 * p0.z + h10 * m0.z + h01 * p1.z + h11 * m1.z
        );
    }

    /**
     * Needs at least two keys, which getPosition guarantees by returning early otherwise; end keys
     * use a one-sided difference, inner keys half their neighbours' difference, e.g. neighbours at
     * 0 and 4 give 2.
     */
    private Vector3f tangent(int i) {
        if (i == 0) {
            return new Vector3f(keys.get(1).p).sub(keys.get(0).p);
        }

        if (i == keys.size() - 1) {
            return new Vector3f(keys.get(i).p).sub(keys.get(i - 1).p);
        }

        Vector3f diff = new Vector3f(keys.get(i + 1).p).sub(keys.get(i - 1).p);
        return diff.mul(0.5f);
    }

    public Vector3f getPosition(double time) {
        if (keys.isEmpty()) return new Vector3f();

        if (time <= keys.get(0).t)
            return new Vector3f(keys.get(0).p);

        if (time >= keys.get(keys.size() - 1).t)
            return new Vector3f(keys.get(keys.size() - 1).p);

        for (int i = 0; i < keys.size() - 1; i++) {
            Key a = keys.get(i);
            Key b = keys.get(i + 1);

            if (time >= a.t && time <= b.t) {
                // Fraction of the segment elapsed, e.g. keys at 2 and 6 with time 3 give t=0.25.
                float t = (float) ((time - a.t) / (b.t - a.t));

                Vector3f m0 = tangent(i);
                Vector3f m1 = tangent(i + 1);

                return hermite(a.p, b.p, m0, m1, t);
            }
        }

        return new Vector3f(keys.get(keys.size() - 1).p);
    }

    public Vector3f getRotation(double time) {
        if (keys.isEmpty()) return new Vector3f();

        if (time <= keys.get(0).t)
            return new Vector3f(keys.get(0).r);

        if (time >= keys.get(keys.size() - 1).t)
            return new Vector3f(keys.get(keys.size() - 1).r);

        for (int i = 0; i < keys.size() - 1; i++) {
            Key a = keys.get(i);
            Key b = keys.get(i + 1);

            if (time >= a.t && time <= b.t) {
                float t = (float) ((time - a.t) / (b.t - a.t));
                // Each axis blends linearly, e.g. 0 to 10 at t=0.25 gives 2.5.
                return new Vector3f(
                        a.r.x + (b.r.x - a.r.x) * t,
                        a.r.y + (b.r.y - a.r.y) * t,
                        a.r.z + (b.r.z - a.r.z) * t
                );
            }
        }

        return new Vector3f(keys.get(keys.size() - 1).r);
    }
}
