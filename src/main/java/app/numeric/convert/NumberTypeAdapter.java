/*
 * Adapts several numeric representations to shared numeric interfaces, choosing the representation
 * from the integer variant: 18 casts values to Double, 19 to Rational, 20 to Extended, and any
 * other value, including the 22 and 5 set by the extra constructors, to Float. Conversion methods
 * such as toExactValue, toBigInteger and toBigDecimal switch on that variant, and they decode IEEE
 * 754 bit patterns by hand for the two floating-point cases. isValid accepts a value only when
 * both isWhole and isIntegral do. The accessors for numerator, significand, flags and precision
 * cast to Real whatever the variant is. The class also holds static index and capacity checks, a
 * rewrite of a component list, a settings parser that reads JSON keys with defaults, and small
 * geometry helpers around ScaledRect.
 */
package app.numeric.convert;

import features.FeatureFlags;

import sessions.SessionGenerator;

import entries.SegmentEntry;

import json.JsonBuilder;

import hub.ComponentHub;

import app.util.ItemUtils;

import app.tasks.CodeUtils;

import settings.SettingsData;
import settings.SettingsParser;

import geometry.ScaledRect;

import traits.NumberLike;

import numbers.BigInt;
import numbers.Context;
import numbers.Converter;
import numbers.Extended;
import numbers.Frame;
import numbers.FrameUtils;
import numbers.Rational;
import numbers.RationalOps;
import numbers.Real;
import numbers.RoundResult;
import numbers.RoundResultImpl;
import numbers.Scale;

import components.ComponentInfo;
import components.GeometryHelper;

import factories.ComponentFactory;

import android.graphics.RectF;

import com.google.android.gms.internal.ads.w0_2;
import com.google.firebase.components.ComponentRegistrar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class NumberTypeAdapter implements ValueConverter, NumericDomain, 
                                              SettingsParser, GeometryHelper, 
                                              NumberLike, Converter {
    
    /**
     * Selects how Object arguments are cast: 18 Double, 19 Rational, 20 Extended, anything else
     * Float. It is public and non-final, so writing to it changes the behaviour of every later
     * call.
     */
    public int variant;
    
    public NumberTypeAdapter(int variant) {
        this.variant = variant;
    }
    
    /**
     * The CodeUtils argument is ignored; variant 22 matches no case, so this instance takes the
     * Float branches everywhere.
     */
    public NumberTypeAdapter(CodeUtils u) {
        this(22);
    }
    
    /**
     * The argument is ignored; variant 5 also falls through to the Float branches.
     */
    public NumberTypeAdapter(Object codePush) {
        this(5);
    }
    
    
    /**
     * Validates a half-open range [i1, i2) against size i3, checking bounds before order. A
     * fromIndex of -1, or a toIndex of 9 with size 5, raises IndexOutOfBoundsException naming all
     * three values. The range (4, 2, 5) passes the bounds test and then fails with
     * IllegalArgumentException.
     */
    public static void checkFromToIndex(int i1, int i2, int i3) {
        if (i1 < 0 || i2 > i3) {
            StringBuilder error = new StringBuilder();
            error.append("fromIndex: ");
            error.append(i1);
            error.append(", toIndex: ");
            error.append(i2);
            error.append(", size: ");
            error.append(i3);
            throw new IndexOutOfBoundsException(error.toString());
        }
        if (i1 > i2) {
            String msg = "fromIndex: " + i1 + " > toIndex: " + i2;
            throw new IllegalArgumentException(msg);
        }
    }
    
    /**
     * Fetches the SessionGenerator registered in the ComponentHub singleton and passes it through
     * ItemUtils.checkNotNull with a label before the cast.
     */
    public static SessionGenerator getSessionGenerator() {
        Object obj = ComponentHub.getInstance().get(SessionGenerator.class);
        ItemUtils.checkNotNull(obj, "Firebase.app[SessionGenerator::class.java]");
        return (SessionGenerator) obj;
    }
    
    
    
    /**
     * Grows v1 by half (v1 + v1>>1), raises the result to the minimum v2, and caps it at
     * 2147483639, which is Integer.MAX_VALUE minus 8. The comparisons are written as subtractions,
     * so they still work once the sum overflows. Examples: v1 10 with v2 12 gives 15, and v1 10
     * with v2 20 gives 20. With v1 1,500,000,000 the sum wraps negative, yet both differences wrap
     * positive and the result is the cap. A v2 above the cap returns Integer.MAX_VALUE.
     */
    public static int newCapacity(int v1, int v2) {
        int res = v1 + (v1 >> 1); 
        if (res - v2 < 0) res = v2;  
        if (res - 2147483639 > 0) {
            res = (v2 > 2147483639) ? Integer.MAX_VALUE : 2147483639;
        }
        return res;
    }
    
    /**
     * Element index check requiring 0 <= r < s, so with s = 3 the index 3 is rejected.
     */
    public static void checkIndex(int r, int s) {
        if (r < 0 || r >= s) {
            String data = "index: " + r + ", size: " + s; 
            throw new IndexOutOfBoundsException(data);
        }
    }

    /**
     * Position check that allows the end position, 0 <= i2 <= i3, so with i3 = 3 the index 3 is
     * accepted, unlike in checkIndex.
     */
    public static void checkPositionIndex(int i2, int i3) {
        if (i2 < 0 || i2 > i3) {
            String msg = "index: " + i2 + ", size: " + i3;
            throw new IndexOutOfBoundsException(msg);
        }
    }

    /**
     * Wraps the argument in an Extended according to variant. Double and Float values go through
     * Real first, a Rational goes through fromRational, and an Extended is returned as is. A value
     * of the wrong boxed type throws ClassCastException.
     */
    @Override
    public Extended wrapValue(Object value) {
        switch (variant) {
            case 18: return Extended.fromReal(Real.ofDouble((Double) value));
            case 19: return Extended.fromRational((Rational) value);
            case 20: return (Extended) value;
            default: return Extended.fromReal(Real.ofFloat((Float) value));
        }
    }

    /**
     * Ignores variant and always returns a Real built from a zero Frame.
     */
    @Override
    public Object zero() {
        return Real.ofFrame(Frame.fromLong(0));
    }

    /**
     * Converts the argument to a Real. For Extended input, diagnostic values and the flagged
     * infinities are handled first, and finite values are combined from mantissa and exponent.
     * Rational input is converted under the UNLIMITED context, while Double and Float go through
     * Real's factories.
     */
    @Override
    public Real toExactValue(Object value) {
        switch (variant) {
            case 20: 
                Context ctx = Context.DEFAULT.copy(); 
                Extended ext = (Extended) value;
                
                // Diagnostic values are handled before the flag tests. The low two flag bits then
                // select the result: 2 gives infinity and 3 gives negative infinity.
                if (ext.isDiagnostic()) {
                    return Real.of(ext.diagnostic, ext.isInexact(), ext.isNegative(), ctx);
                }
                if ((ext.flags & 3) == 2) {
                    return Real.INFINITY.withContext(ctx);
                }
                if ((ext.flags & 3) == 3) {
                    return Real.fromParts(Frame.valueOf(0), Frame.valueOf(0), 3).withContext(ctx);
                }
                // A value reporting isInfinite maps to a signed zero: NEG_ZERO when negative,
                // POS_ZERO otherwise.
                if (ext.isInfinite()) {
                    return ext.isNegative() ? Real.NEG_ZERO : Real.POS_ZERO;
                }
                Real mant = ext.isNegative() && ext.isInfinite() ? Real.NEG_ZERO : Real.ofFrame(ext.getMantissa());
                Real exp = Real.ofFrame(ext.exponent);
                // The combine runs first with no context and is repeated with ctx only when the
                // result reports needsRounding, so the context is applied only to results that
                // need rounding.
                Real res = (Real) Real.COMBINER.checkFlags(mant, exp, null);
                if (res.needsRounding()) {
                   res = (Real) Real.COMBINER.checkFlags(mant, exp, ctx);
                }
                return res;
            case 19: 
                Rational rval = (Rational) value;
                return rval.toReal(Context.UNLIMITED);
            case 18: return Real.ofDouble((Double) value);
            default: return Real.ofFloat((Float) value);
        }
    }

    /**
     * Scales an exponent Frame by a Scale, and a Scale with no positive digit count returns expVal
     * unchanged. Negative input is scaled as a magnitude and then negated, so -3 with a
     * power-of-two shift of 2 becomes 3 << 2 = 12 and then -12. Power-of-two scales shift left;
     * other scales go through FrameUtils.scale with the scale's exponent.
     */
    @Override
    public Frame reduceExponent(Frame expVal, Scale sc) {
        if (sc.getDigits() <= 0) return expVal;
        if (expVal.signum() < 0) {
            Frame absV = expVal.negate();
            Frame resF;
            if (sc.isPowerOfTwo()) {
                int s = sc.getShift();
                // A zero magnitude is left as it is, because shifting it would still give zero.
                if (!absV.isZero()) {
                    // shift in bounded steps
                    while (s > 1000000) {
                        absV = absV.shiftLeft(1000000);
                        s -= 1000000;
                    }
                    absV = absV.shiftLeft(s);
                }
                resF = absV;
            } else {
                resF = FrameUtils.scale(absV, sc.getExponent());
            }
            return resF.negate();
        }
        if (sc.isPowerOfTwo()) {
             int p = sc.getShift();
             Frame r = expVal;
             if (!r.isZero()) {
                 // Same chunked shift as the negative path: a shift of 2,500,000 runs as two steps
                 // of 1,000,000 and then a final shift of 500,000.
                 while (p > 1000000) {
                     r = r.shiftLeft(1000000);
                     p -= 1000000;
                 }
                 r = r.shiftLeft(p);
             }
             return r;
        }
        return FrameUtils.scale(expVal, sc.getExponent());
    }

    /**
     * Reads the numerator field directly, so the argument must be a Real whatever variant is set.
     */
    @Override
    public Frame extractNumerator(Object value) {
        return ((Real) value).numerator;
    }

    /**
     * Returns a new list in the registrar's order. Each component with a non-null name is replaced
     * by a copy whose factory is a ComponentFactory wrapping the original component and its name.
     * Publishers, type, interfaces, instantiation and dependencies carry over to the copy, and
     * unnamed components are added unchanged.
     */
    @Override
    public List processComponents(ComponentRegistrar ca) {
        ArrayList<ComponentInfo> resCiList = new ArrayList<>();
        for (Object cobj : ca.getComponents()) {
            // Each element is cast to ComponentInfo, so any other element type throws
            // ClassCastException.
            ComponentInfo c = (ComponentInfo) cobj;
            String n = c.name;
            if (n != null) {
                // rebuild the component with a wrapping factory
                ComponentFactory f = new ComponentFactory(1, c, n);
                Set publishers = c.publishers;
                int type = c.type;
                Set interfaces = c.interfaces;
                int instantiation = c.instantiation;
                Set dependencies = c.dependencies;
                c = new ComponentInfo(n, interfaces, dependencies, instantiation, type, f, publishers);
            }
            resCiList.add(c);
        }
        return resCiList;
    }

    /**
     * Every branch applies the same pair of tests, isWhole and isIntegral, and those two methods
     * carry the per-variant logic.
     */
    @Override
    public boolean isValid(Object value) {
        switch (variant) {
            case 19: return isWhole(value) && isIntegral(value);
            case 20: return isWhole(value) && isIntegral(value);
            case 18: return isWhole(value) && isIntegral(value);
            default: return isWhole(value) && isIntegral(value);
        }
    }
    
    /**
     * Delegates to Real.fromParts with the arguments unchanged; createFromPair reaches the same
     * factory from BigInt inputs.
     */
    @Override
    public Object createFromParts(Frame man, Frame exp, int f) {
        return Real.fromParts(man, exp, f);
    }

    /**
     * Gets a size from ScaleMath.fitScale and derives two ratios, s1 = delta / h and s2 = delta /
     * cy, which then scale cx and cw. Because this is float division, a zero h or cy yields an
     * infinite or NaN ratio rather than an exception. Example: delta 50 with h 100 and cy 25 gives
     * s1 0.5 and s2 2.0, so cx 10 becomes 5 and cw 4 becomes 8.
     */
    @Override
    public ScaledRect computeScaledRect(float s, float min, float max, float h, float cx, float cy, float cw) {
        float delta = ScaleMath.fitScale(h, cy, min, max, s, true);
        float s1 = delta / h;
        float s2 = delta / cy;
        return new ScaledRect(s1, s2, delta, cx * s1, delta, cw * s2);
    }

    /**
     * Reports overflow only when start lies past end; equal values do not count as overflowing.
     */
    @Override
    public boolean isOverflowing(ScaledRect sr) {
        return sr.start > sr.end;  
    }

    /**
     * Returns the integer part as a Frame. Extended input rejects non-finite values and then
     * divides mantissa by exponent, and Rational input uses toFrame. Double and Float are decoded
     * from raw IEEE 754 bits: infinity and NaN are rejected, and any fraction is dropped by
     * shifting right.
     */
    @Override
    public Frame toBigInteger(Object obj) {
        Frame res = null;
        int mantissa;
        switch (variant) {
            case 20: 
                Extended ext = (Extended) obj;
                if (!ext.isFinite()) {
                  throw new ArithmeticException("Value is infinity or NaN");
                }
                return ext.getMantissa().divide(ext.exponent);
            case 19: 
                Rational rval = (Rational) obj;
                return rval.toFrame();
            case 18:
                // decode the IEEE 754 double bits
                int[] pt = new int[2];
                Double val = (Double) obj;
                long dbrbval = Double.doubleToRawLongBits(val);
                // The 64 raw bits are held as two 32-bit words, the low one in pt[0] and the high
                // one in pt[1]. The high word holds the sign bit, the 11 exponent bits and the top
                // 20 fraction bits.
                pt[0] = (int) (dbrbval & 0xFFFFFFFFL);
                pt[1] = (int) ((dbrbval >> 32) & 0xFFFFFFFFL);
                int hibits = pt[1];
                int biasedExp = (hibits >> 20) & 0x7FF;
                boolean negative = (hibits >> 31) != 0;
                if (biasedExp == 0x7FF) {
                  throw new ArithmeticException("Value is infinity or NaN");
                }
                hibits &= 0xFFFFF; 
                // A biased exponent of 0 marks zero or a subnormal, which has no implicit leading
                // one and uses exponent 1. Normal numbers get the implicit bit 0x100000 added,
                // which is bit 52 of the full value.
                if (biasedExp == 0) { 
                   biasedExp = 1;
                } else {
                    hibits |= 0x100000;
                }
                // Trailing zero bits are shifted out across both words while the exponent rises,
                // so the mantissa ends odd. The loop runs only for a non-zero mantissa, since a
                // zero one never reaches an odd low bit.
                if ((hibits | pt[0]) != 0) {
                   while ((pt[0]&1)==0) {
                      pt[0] = (pt[0] >> 1)&0x7FFFFFFF | ((hibits) << 31);
                      hibits >>= 1;
                      biasedExp++;
                   }
                }
                // 1075 is the IEEE 754 double bias 1023 plus the 52 fraction bits, so the value
                // now equals mantissa times 2^biasedExp. Example: 6.0 has biased exponent 1025 and
                // mantissa 3 << 51. Stripping 51 zeros leaves 3 with exponent 1076, subtracting
                // 1075 gives 1, and 3 << 1 = 6.
                biasedExp -= 1075;
                // The mantissa is split into seven bytes, lowest first, followed by two zero
                // bytes, and the array goes to Frame.fromBytes.
                int b1 = pt[0] & 0xFF;
                int b2 = (pt[0] >> 8) & 0xFF;
                int b3 = (pt[0] >> 16) & 0xFF;
                int b4 = (pt[0] >> 24) & 0xFF;
                int b5 = hibits & 0xFF;
                int b6 = (hibits >> 8) & 0xFF;
                int b7 = (hibits >> 16) & 0xFF;
                byte b0 = (byte) 0;
                byte[] bytes = new byte[]{
                  (byte) b1, (byte) b2, (byte) b3, (byte) b4,
                  (byte) b5, (byte) b6, (byte) b7, b0,      
                  b0
                };
                res = Frame.fromBytes(bytes); 
                // The sign is applied after shifting, so a right shift drops fraction bits from
                // the magnitude and the result is truncated toward zero.
                if (biasedExp == 0) {
                  if (negative) res = res.negate();
                } else if (biasedExp > 0) {
                  res = res.shiftLeft(biasedExp);
                  if (negative) res = res.negate();
                } else {
                  res = res.shiftRight(-biasedExp);
                  if (negative) res = res.negate();
                }
                break;
            default:
                // decode the IEEE 754 float bits
                int bvals;
                Float fval = (Float) obj;
                bvals = Float.floatToRawIntBits(fval);
                // A float has one sign bit, 8 exponent bits and 23 fraction bits. An exponent of
                // 0xFF means infinity or NaN and is rejected, as in the double case.
                biasedExp = (bvals >> 23) & 0xFF;
                boolean negative_1 = (bvals >> 31) != 0;
                if (biasedExp == 0xFF) {
                    throw new ArithmeticException("Value is infinity or NaN");
                }
                bvals &= 0x7FFFFF; 
                if (biasedExp == 0) { 
                   mantissa = bvals; 
                   biasedExp = 1;
                } else {
                   mantissa = 0x800000 | bvals; 
                }
                if (mantissa == 0) {
                  res = Frame.valueOf(0);
                } else {
                  // 150 is the float bias 127 plus the 23 fraction bits. Example: 2.5f has biased
                  // exponent 128 and mantissa 0xA00000 = 5 << 21, and 128 - 150 = -22. Stripping
                  // 21 zeros leaves 5 with exponent -1, and the right shift below gives 2.
                  biasedExp -= 150;
                  while ((mantissa & 1) == 0) {
                      mantissa >>= 1;
                      biasedExp++;
                  }
                  if (biasedExp==0) {
                    res = Frame.valueOf(negative_1 ? -mantissa : mantissa);
                  } else if (biasedExp > 0) {
                    Frame shifted = Frame.valueOf(mantissa).shiftLeft(biasedExp);
                    res = negative_1 ? shifted.negate() : shifted;
                  } else {
                    int k = -biasedExp; 
                    int tempp = 0;
                    // The one-bit shifts stop as soon as the mantissa reaches zero, so a large
                    // negative exponent ends early with 0 rather than running the full count.
                    while (tempp < k && mantissa != 0) {
                      mantissa >>= 1;
                      tempp = tempp + 1;
                    }
                    res = Frame.valueOf(negative_1 ? -mantissa : mantissa);
                  }
                }
                break;
        }
        return res;
    }

    /**
     * Checks whether the integer part fits a signed 64-bit range, rejecting NaN and non-finite
     * values. It ignores any fractional part; isValid pairs it with isWhole.
     */
    public final boolean isIntegral(Object value) {
        switch (variant) {
            case 18: {
                Double val = (Double) value;
                double dv = val;
                if (Double.isNaN(dv) || val.isInfinite()) {
                    return false;
                }
                // Truncation toward zero uses ceil for negatives and floor otherwise.
                // 9.223372036854776E18 is 2^63, so the accepted range is [-2^63, 2^63).
                double truncated = dv < 0.0 ? Math.ceil(dv) : Math.floor(dv);
                // must lie within the long range
                return truncated >= -9.223372036854776E18 && truncated < 9.223372036854776E18;
            }
            case 19: {
                Rational rval = (Rational) value;
                if (!rval.isFinite()) {
                    return false;
                }
                // Zero is accepted before the size checks. Any other value is rejected when its
                // denominator, as a Frame, is 64 or more, or when its integer part needs more than
                // 63 bits.
                if (rval.isZero()) {
                    return true;
                }
                return !(rval.denominator.toFrame().compareTo(Frame.fromLong(64L)) >= 0
                        || rval.toFrame().bitLength() > 63);
            }
            case 20: {
                Extended ext = (Extended) value;
                boolean fits = false;
                if (ext.isFinite()) {
                    if (!ext.isFinite()) {
                        throw new ArithmeticException("Value is infinity or NaN");
                    }
                    // Accepted only when the integer part (numerator / denominator) fits in 63 bits.
                    fits = ext.getMantissa().divide(ext.exponent).bitLength() <= 63;
                }
                return fits;
            }
            default: {
                Float fobj = (Float) value;
                float fval = fobj;
                if (Float.isNaN(fval) || fobj.isInfinite()) {
                    return false;
                }
                // The truncation runs in double and is cast back to float, then compared against
                // 2^63 written as a float constant.
                double fdv = fval;
                float truncated = (float) (fval < 0.0F ? Math.ceil(fdv) : Math.floor(fdv));
                return truncated >= -9.223372E18F && truncated < 9.223372E18F;
            }
        }
    }

    /**
     * Reads the flags field directly, so the argument must be a Real.
     */
    @Override
    public int getFlags(Object value) {
        return ((Real) value).flags;
    }

    /**
     * Returns -1, 0 or 1 by sign and 2 for NaN, and Extended values delegate to their own signum.
     * Because -0.0 == 0 is true, negative zero reports 0 in the Double and Float branches.
     */
    @Override
    public int signum(Object value) {
        switch (variant) {
            case 20: return ((Extended) value).signum();
            case 19: 
                Rational rval = (Rational) value;
                return rval.isNaN() ? 2 : rval.sign;
            case 18: 
                double dval = (Double) value;
                return Double.isNaN(dval) ? 2 : dval == 0 ? 0 : dval < 0 ? -1 : 1;
            default:
                float fval = (Float) value;
                return Float.isNaN(fval) ? 2 : fval == 0 ? 0 : fval < 0 ? -1 : 1;
        }
    }

    /**
     * Wraps the significand field in a BigInt, so the argument must be a Real.
     */
    @Override
    public BigInt getMantissa(Object obj) {
        return BigInt.ofFrame(((Real) obj).significand);
    }

    /**
     * Builds a RoundResult from a shift amount. A small BigInt is stored as an int in smallShift,
     * rejected with IllegalArgumentException when negative, and given a zero Scale. In that case
     * id and idvar are each reduced to 0 when zero and 1 otherwise, so 5 and 1 give the same flag.
     * Larger values go to the three-argument constructor, which receives id and idvar unchanged.
     */
    @Override
    public RoundResult createRounding(BigInt vInt, int id, int idvar) {
        if (vInt.isSmall()) { 
            int v = vInt.intValue();
            RoundResultImpl obj = new RoundResultImpl();
            obj.smallShift = v;
            RoundResultImpl f = obj;
            if (f.smallShift < 0) {
                StringBuilder s = new StringBuilder();
                s.append("shiftedSmall (");
                s.append(f.smallShift);
                s.append(") is less than 0");
                String msg = s.toString();
                throw new IllegalArgumentException(msg);
            }
            f.isSmall = true;
            f.scaleInfo = new Scale(0);
            f.rounding = (idvar==0) ? 0 : 1;
            f.sign = (id==0) ? 0 : 1;
            return f;
        } else {
            Frame frame = vInt.toFrame();
            RoundResultImpl obj = new RoundResultImpl(frame, id, idvar);
            return obj;
        }
    }

    @Override
    public int getKind() {
        return 2; 
    }

    /**
     * Wraps the numerator field in a BigInt, so the argument must be a Real.
     */
    @Override
    public BigInt getNumeratorPart(Object obj) {
        return BigInt.ofFrame(((Real) obj).numerator);
    }

    /**
     * Tells whether the value has no fractional part; non-finite values return false. Extended
     * values test mantissa modulo exponent: mantissa 6 with exponent 3 is whole, and 7 with 3 is
     * not. An exponent of exactly 1 is accepted without that test. Double and Float compare the
     * value with its truncation toward zero, so 2.0 passes and 2.5 fails.
     */
    @Override
    public boolean isWhole(Object value) {
        switch (variant) {
            case 20: {
                Extended ext = (Extended) value;
                if (!ext.isFinite()) {
                    return false;
                } else if (ext.exponent.equals(Frame.valueOf(1))) {
                    return true;
                }
                return ext.getMantissa().remainder(ext.exponent).isZero();
            }
            case 19: {
                Rational rval = (Rational) value;
                // A finite Rational whose denominator, converted to Frame, has a non-negative
                // signum is accepted at once. Otherwise it is compared through Rational.ARITHMETIC
                // with the Rational built from its own integer conversion, and equality means
                // whole.
                if (rval.isFinite()) {
                    if (rval.denominator.toFrame().signum() >= 0) {
                        return true;
                    }
                    Rational rv = Rational.ofFrame(rval.toFrame());
                    if (0 == Rational.ARITHMETIC.compare(rval, rv)) {
                        return true;
                    }
                }
                return false;
            }
            case 18: {
                Double val = (Double) value;
                double dv = val;
                if (Double.isNaN(dv) || val.isInfinite()) {
                    return false;
                }
                double roundVal = dv < 0 ? Math.ceil(dv) : Math.floor(dv);
                return dv == roundVal;
            }
            default: {
                Float fobj = (Float) value;
                float fval = fobj;
                if (Float.isNaN(fval) || fobj.isInfinite()) {
                    return false;
                }
                // The truncation runs in double and is cast back to float before the comparison.
                double fdv = fval;
                double fdvr = fval < 0 ? Math.ceil(fdv) : Math.floor(fdv);
                return fval == (float) fdvr;
            }
        }
    }

    /**
     * Returns the significand field without wrapping; getMantissa gives the same field as a
     * BigInt.
     */
    @Override
    public Frame getSignificand(Object obj) {
        return ((Real) obj).significand;
    }

    /**
     * Calls ScaleMath.fitChannel twice with the same three inputs and the two end values swapped,
     * 255 then 0 and 0 then 255. Both results are passed, with the constant 2 and false, to the
     * w0_2 constructor.
     */
    @Override
    public w0_2 createColor(float f, float f2, float f3) {
        boolean ff = false;
        int fit = ScaleMath.fitChannel(f2, f3, f, 255, 0);
        int fit2 = ScaleMath.fitChannel(f2, f3, f, 0, 255);
        return new w0_2(fit, fit2, 2, ff);
    }

    /**
     * Converts the value to a Rational, returning Rational input unchanged. Extended input handles
     * diagnostic payloads, flagged infinities and finite quotients under a copy of Context.BASE.
     * Double and Float are decoded from raw IEEE 754 bits, keeping signed zeros, signed
     * infinities, quiet or signalling NaNs, and NaN payloads.
     */
    @Override
    public Rational toBigDecimal(Object obj) {
        Rational res = null;
        switch (variant) {
            case 20: {
                Context cx = Context.BASE.copy();
                Extended ext = (Extended) obj;
                
                if (ext.isDiagnostic()) {
                    Frame mnm = ext.diagnostic;
                    boolean m1 = ext.isInexact();
                    int n1 = ext.isNegative() ? 1 : 0;
                    // A null payload throws NullPointerException and a negative one throws
                    // IllegalArgumentException, both before any value is built.
                    if (mnm == null)
                      throw new NullPointerException("diag");
                    if (mnm.signum() < 0)
                      throw new IllegalArgumentException("Diagnostic information must be 0 or greater, was: "+mnm);
                    // A zero payload on a positive value maps to the shared NaN constants:
                    // signalling when isInexact holds, quiet otherwise. Every other payload
                    // becomes a Rational with the payload as numerator over ONE.
                    if (mnm.isZero() && n1 == 0) {
                        res = m1 ? Rational.SIGNALING_NAN : Rational.QUIET_NAN;
                    } else {
                        BigInt dv = Rational.ONE;
                        if (cx.isEnabled()) {
                            BigInt diagValue = BigInt.ofFrame(mnm);
                            int sign = n1 != 0 ? -1 : 1;
                            Rational dv2 = new Rational(diagValue, dv, n1 | 4, sign);
                            Context unlimited = Context.UNLIMITED;
                            RationalOps ops = Rational.ARITHMETIC;
                            // Rounding uses CHECKED_ARITHMETIC only when the context is not
                            // UNLIMITED and either records flags or has traps set; otherwise it
                            // uses plain ARITHMETIC. The same choice recurs for the infinities and
                            // the quotient below.
                            Rational rounded = (Rational) (cx != unlimited && (cx.hasFlags || cx.traps != 0)
                                    ? Rational.CHECKED_ARITHMETIC : ops).round(dv2, cx);
                            // The result flags are 8 when inexact or 4 otherwise, merged with the
                            // rounded flags minus bit 4. The sign comes from the original negative
                            // marker, not from the rounded value.
                            int flags = (m1 ? 8 : 4) | rounded.flags & ~4;
                            int resultSign = n1 != 0 ? -1 : 1;
                            res = new Rational(rounded.numerator, rounded.denominator, flags, resultSign);
                        } else {
                            int flags = (m1 ? 8 : 4) | n1;
                            BigInt diagValue = BigInt.ofFrame(mnm);
                            int sign = n1 != 0 ? -1 : 1;
                            res = new Rational(diagValue, dv, flags, sign);
                        }
                    }
                    break;
                }
                int flagsV = ext.flags;
                // The low two flag bits choose the result: 2 gives positive infinity and 3
                // negative infinity, each passed through the context's rounding.
                if ((flagsV & 3) == 2) {
                    Rational infinity = Rational.POSITIVE_INFINITY;
                    RationalOps ops = Rational.ARITHMETIC;
                    res = (Rational) (cx != Context.UNLIMITED && (cx.hasFlags || cx.traps != 0)
                            ? Rational.CHECKED_ARITHMETIC : ops).round(infinity, cx);
                } else if ((flagsV & 3) == 3) {
                    Rational infinity = Rational.NEGATIVE_INFINITY;
                    RationalOps ops = Rational.ARITHMETIC;
                    res = (Rational) (cx != Context.UNLIMITED && (cx.hasFlags || cx.traps != 0)
                            ? Rational.CHECKED_ARITHMETIC : ops).round(infinity, cx);
                } else if (ext.isNegative() && ext.isInfinite()) {
                    res = Rational.NEGATIVE_ZERO;
                } else {
                    Rational mant = ext.isNegative() && ext.isInfinite() ? Rational.NEGATIVE_ZERO : Rational.ofFrame(ext.getMantissa());
                    Rational exp = Rational.ofFrame(ext.exponent);
                    RationalOps zero1 = Rational.ARITHMETIC;
                    // The division runs first with a null context, and only a NaN result is
                    // recomputed with cx, so the context affects just that case.
                    Rational quotient = (Rational) zero1.combine(mant, exp, null);
                    res = quotient.isNaN()
                            ? (Rational) (cx != Context.UNLIMITED && (cx.hasFlags || cx.traps != 0)
                                    ? Rational.CHECKED_ARITHMETIC : zero1).combine(mant, exp, cx)
                            : quotient;
                }
                break;
            }
            case 19: 
                res = (Rational) obj;
                break;
            case 18: {
                // decode the IEEE 754 double bits
                Double f = (Double) obj;
                Rational zero2;
                int[] pt = new int[2];
                long dbrbval = Double.doubleToRawLongBits(f);
                pt[0] = (int) (dbrbval & 0xFFFFFFFFL);
                pt[1] = (int) ((dbrbval >> 32) & 0xFFFFFFFFL);
                int hi_bits_copy = pt[1];
                int be = (hi_bits_copy >> 20) & 0x7FF;
                boolean neg = (hi_bits_copy >> 31) != 0;
                // An all-ones exponent means infinity when all 52 fraction bits are zero and NaN
                // otherwise. For NaN, 0x80000 is the top fraction bit, which selects quiet over
                // signalling, and the remaining 51 bits form the payload.
                if (be == 0x7FF) {
                    if ((hi_bits_copy & 0xFFFFF) == 0 && pt[0] == 0) {
                        zero2 = neg ? Rational.NEGATIVE_INFINITY : Rational.POSITIVE_INFINITY;
                    } else {
                        boolean quiet = (hi_bits_copy & 0x80000) != 0;
                        int payloadHigh = pt[1] = hi_bits_copy & 0x7FFFF;
                        long var_c = (pt[0] & 0xFFFFFFFFL) | ((long) payloadHigh << 32);
                        // NaN flags are 4 for quiet and 8 for signalling, plus 1 for a negative
                        // sign.
                        int var_p = (quiet ? 4 : 8) | (neg ? 1 : 0);
                        if (var_c == 0L) {
                            zero2 = quiet ? Rational.QUIET_NAN : Rational.SIGNALING_NAN;
                        } else {
                            BigInt bignum;
                            // A payload within int range goes to the int constructor; a wider one
                            // is stored with kind 2 and the payload as a Frame.
                            if (var_c >= Integer.MIN_VALUE && var_c <= Integer.MAX_VALUE) {
                                bignum = new BigInt((int) var_c);
                            } else {
                                bignum = new BigInt(0);
                                bignum.kind = 2;
                                bignum.frame = Frame.fromLong(var_c);
                            }
                            zero2 = new Rational(bignum, 
                              Rational.ONE, var_p, neg ? -1 : 1);
                        }
                    }
                } else {
                    int masked = pt[1] = hi_bits_copy & 0xFFFFF;
                    if (be == 0) { 
                       be = 1;
                    } else {
                        pt[1] = masked | 0x100000;
                    }
                    if ((pt[1]|pt[0]) != 0) {
                       // The exponent is adjusted by FrameUtils.bitLengthOf over both words and
                       // reduced by 1075, the double bias 1023 plus 52 fraction bits. The two
                       // words are then joined into one long mantissa.
                       be = be + FrameUtils.bitLengthOf(pt) - 1075;
                       long l1 = (pt[0] & 0xFFFFFFFFL) | ((long) pt[1] << 32);
                       // A zero exponent gives the signed long directly and a positive one shifts
                       // the mantissa left. A negative one passes the signed mantissa and the
                       // exponent to Rational.of.
                       if (be==0) {
                          zero2 = Rational.ofLong(neg ? -l1 : l1);
                       } else if (be > 0) {
                          Frame f1 = (Frame.fromLong(l1).shiftLeft(be));
                          if (neg) f1 = f1.negate();
                          zero2 = Rational.ofFrame(f1);
                       } else {
                          Frame res2 = Frame.fromLong(l1);
                          if (neg) res2 = res2.negate();
                          zero2 = Rational.of(res2, 
                            Frame.valueOf(be));
                       }
                    } else {
                        // A zero mantissa keeps its sign bit, so -0.0 maps to NEGATIVE_ZERO.
                        zero2 = neg ? Rational.NEGATIVE_ZERO : Rational.POSITIVE_ZERO;
                    }
                }
                res = zero2;
                break;
            }
            default: {
                // decode the IEEE 754 float bits
                Float v = (Float) obj;
                Rational zero3;
                int bits = Float.floatToRawIntBits(v);
                boolean neg_1 = (bits >> 31) != 0;
                int be_1 = (bits >> 23) & 0xFF;  
                bits &= 0x7FFFFF;                
                // An exponent of 0xFF means infinity when the fraction is zero and NaN otherwise.
                // For NaN, 0x400000 is the top fraction bit, which selects quiet, and the lower 22
                // bits form the payload.
                if (be_1 == 0xFF) {
                     if (bits == 0) {
                         zero3 = neg_1 ? Rational.NEGATIVE_INFINITY : Rational.POSITIVE_INFINITY;
                     } else {
                         boolean quiet = (bits & 0x400000) != 0;
                         int payload = bits & 0x3FFFFF;
                         int fp = (quiet ? 4 : 8) | (neg_1 ? 1 : 0);
                         if (payload == 0) {
                             zero3 = quiet ? Rational.QUIET_NAN : Rational.SIGNALING_NAN;
                         } else {
                             zero3 = new Rational(new BigInt(payload), 
                               Rational.ONE, fp, neg_1 ? -1 : 1);
                         }
                     }
                } else {
                    if (be_1 == 0) { 
                       be_1 = 1;
                    } else {
                       bits = 0x800000 | bits;
                    }
                    if (bits == 0) {
                        zero3 = neg_1 ? Rational.NEGATIVE_ZERO : 
                          Rational.POSITIVE_ZERO;
                    } else {
                        // 150 is the float bias 127 plus 23 fraction bits, and trailing zeros are
                        // stripped next. Example: 2.5f leaves bits 5 with exponent -1, which
                        // reaches Rational.of as the signed mantissa 5 and Frame.valueOf(-1).
                        be_1 = be_1 - 150;
                        while ((bits&1)==0) {
                          bits >>= 1;
                          be_1++;
                        }
                        if (be_1==0) {
                          zero3 = Rational.ofLong(neg_1 ? -bits : bits);
                        } else if (be_1 > 0) {
                          Frame r = Frame.valueOf(bits).shiftLeft(be_1);
                          if (neg_1) r = r.negate();
                          zero3 = Rational.ofFrame(r);
                        } else {
                          Frame r = Frame.valueOf(bits);
                          if (neg_1) r = r.negate();
                          zero3 = Rational.of(r, 
                              Frame.valueOf(be_1));
                        }
                    }
                }
                res = zero3;
                break;
            }
        }
        return res;
    }

    /**
     * Delegates to the Real's own getPrecision, so the argument must be a Real.
     */
    @Override
    public int getPrecision(Object obj) {
        return ((Real) obj).getPrecision();
    }

    /**
     * Returns a base-two exponent as a Scale, or null. Zero, and odd values other than one, give
     * null. Otherwise v = floorLog2 and the value is shifted right by v; when what remains equals
     * one the result is Scale(v). Example: 8 has floorLog2 3 and 8 >> 3 = 1, giving Scale(3), and
     * 1 gives Scale(0).
     */
    @Override
    public Scale toSmallInteger(Frame value) {
        if (value.isZero()) return null;
        if (value.testBit(0) && (0 != value.compareTo(Frame.valueOf(1)))) return null;
        int v = value.floorLog2();
        value = value.shiftRight(v);
        if (value.equals(Frame.valueOf(1))) return new Scale(v);
        return null;
    }

    /**
     * Wraps the frame in a RoundResultImpl with both id arguments 0; createRounding uses the same
     * constructor for large shifts.
     */
    @Override
    public RoundResult createFromValue(Frame frame) {
        return new RoundResultImpl(frame, 0, 0);
    }

    /**
     * Builds SettingsData from json2, with defaults for absent keys: 3600 for cache_duration, 10.0
     * for on_demand_upload_rate_per_minute, 1.2 for on_demand_backoff_base and 60 for
     * on_demand_backoff_step_duration_seconds.
     */
    @Override
    public SettingsData parseSettings(NumberTypeAdapter rth, JsonBuilder json2) {
        long expiresAtMillis;
        SegmentEntry segmentEntry;
        int sessionMaxCustomExceptionEvents = 8;
        json2.getInt(0, "settings_version");
        int optInt = json2.getInt(3600, "cache_duration");
        double optDouble = json2.getDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = json2.getDouble("on_demand_backoff_base", 1.2d);
        int optInt2 = json2.getInt(60, "on_demand_backoff_step_duration_seconds");
        HashMap hashMap = json2.values;
        // When a session object is present, its max_custom_exception_events is read with default 8
        // and wrapped in a SegmentEntry with the fixed values 4 and 5.
        if (hashMap.containsKey("session")) {
            int maxEvents = json2.getObject("session").getInt(8, "max_custom_exception_events");
            segmentEntry = new SegmentEntry(maxEvents, 4, 5);
        } else {
            Object obj = new HashMap().get("max_custom_exception_events");
            if (!JsonBuilder.NULL.equals(obj)) {
                if (obj instanceof Number) {
                    sessionMaxCustomExceptionEvents = ((Number) obj).intValue();
                } else if (obj instanceof String) {
                    try {
                        sessionMaxCustomExceptionEvents = new BigDecimal((String) obj).intValue();
                    } catch (Exception unused) {
                    }
                }
            }
            segmentEntry = new SegmentEntry(sessionMaxCustomExceptionEvents, 4, 5);
        }
        // The features object supplies three booleans: collect_reports defaults to true, and
        // collect_anrs and collect_build_ids default to false.
        JsonBuilder object = json2.getObject("features");
        boolean z = object.getBoolean("collect_reports", true);
        boolean z2 = object.getBoolean("collect_anrs", false);
        boolean z3 = object.getBoolean("collect_build_ids", false);
        FeatureFlags featureFlags = new FeatureFlags(z, z2, z3);
        long cacheDurationSeconds = optInt;
        // An explicit expires_at takes precedence. Otherwise the expiry is the current time plus
        // cache_duration converted from seconds to milliseconds, in long arithmetic, so the
        // default 3600 puts it 3,600,000 ms ahead.
        if (hashMap.containsKey("expires_at")) {
            expiresAtMillis = json2.getLong("expires_at", 0L);
        } else {
            expiresAtMillis = (cacheDurationSeconds * 1000) + System.currentTimeMillis();
        }
        return new SettingsData(expiresAtMillis, segmentEntry, featureFlags, optDouble, optDouble2, optInt2);
    }

    /**
     * Subtracts from the rectangle's bottom t times the distance between start and end. The
     * absolute value means the order of start and end does not matter: t 0.5 with start 10 and end
     * 30 subtracts 10 from bottom.
     */
    @Override
    public void adjustBottom(RectF b, float t, ScaledRect sr) {
        b.bottom -= t * Math.abs(sr.end - sr.start);
    }

    /**
     * Converts both BigInt arguments to Frame and passes them with f to Real.fromParts, the
     * factory that createFromParts calls directly.
     */
    @Override
    public Object createFromPair(BigInt n, BigInt d, int f) {
        return Real.fromParts(n.toFrame(), d.toFrame(), f);
    }

}
