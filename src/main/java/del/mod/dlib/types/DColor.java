/*
 * Four-float colour value; rgb fixes alpha at 1.0, while rgba passes all four channels through.
 */
package del.mod.dlib.types;

public record DColor(float r, float g, float b, float a) {

    public static DColor rgba(float r, float g, float b, float a) {
        return new DColor(r, g, b, a);
    }

    public static DColor rgb(float r, float g, float b) {
        return new DColor(r, g, b, 1.0F);
    }
}
