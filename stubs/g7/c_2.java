// Stand-in for a Material math helper (linear remap of a range) under its generated name.
package g7;

public final class c_2 {
    public static float k(float value, float inA, float inB, float outA, float outB) {
        return app.map.tile.MathUtils.mapRange(value, inA, inB, outA, outB);
    }
}
