/*
 * Checks HalfFloat.halfToFloat on fixed bit patterns: two normal values, one subnormal and
 * negative infinity must match exactly, with a delta of 0.
 */
package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HalfFloatTest {
    @Test
    public void convertsNormalSubnormalAndSpecialHalves() {
        assertEquals(1.0f, HalfFloat.halfToFloat((short) 0x3C00), 0f);
        assertEquals(-2.0f, HalfFloat.halfToFloat((short) 0xC000), 0f);
        assertEquals(5.9604645e-8f, HalfFloat.halfToFloat((short) 0x0001), 0f);
        assertEquals(Float.NEGATIVE_INFINITY, HalfFloat.halfToFloat((short) 0xFC00), 0f);
        // NaN is checked with isNaN.
        assertTrue(Float.isNaN(HalfFloat.halfToFloat((short) 0x7E00)));
    }
}
