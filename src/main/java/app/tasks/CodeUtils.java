/*
 * Static helpers that share no state. The lookups map small 1-based codes to fixed ints, longs or
 * names. There are string and StringBuilder concatenation shortcuts, a weighted difference, null
 * and cast checks, and two loaders that each return a one-element iterator of a built-in service.
 * The int and long lookups and alignmentName throw a NullPointerException for codes they do not
 * list. The other name lookups return the text "null" instead.
 */
package app.tasks;

import android.widget.EditText;

import com.google.android.gms.internal.ads.ct;

import app.core.type.Opaque;
import app.data.result.Snapshot;
import app.services.ServiceProvider;
import app.services.impl.DefaultLoader;
import app.services.provider.ProviderContract;
import app.util.ItemUtils;
import app.store.Presenter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class CodeUtils {

    /**
     * Maps 1→3, 2→1 and 3→2, so applying it three times returns the starting value (1→3→2→1). Any
     * other input reaches throw null, which throws NullPointerException.
     */
    public static int cycleIndex(int index) {
        if (index == 1) {
            return 3;
        }
        if (index == 2) {
            return 1;
        }
        if (index == 3) {
            return 2;
        }
        throw null;
    }

    /**
     * Only codes 1 to 3 are accepted, and the constants are returned unchanged. Code 3 yields -1,
     * and every other code throws NullPointerException.
     */
    public static int flagsForMode(int mode) {
        if (mode == 1) {
            return 96;
        }
        if (mode == 2) {
            return 384;
        }
        if (mode == 3) {
            return -1;
        }
        throw null;
    }

    /**
     * Shifts a 1-based code to a 0-based long, so code 3 gives 2L. Codes outside 1 to 5, including
     * 0, throw NullPointerException.
     */
    public static long longForCode(int code) {
        if (code == 1) {
            return 0L;
        }
        if (code == 2) {
            return 1L;
        }
        if (code == 3) {
            return 2L;
        }
        if (code == 4) {
            return 3L;
        }
        if (code == 5) {
            return 4L;
        }
        throw null;
    }

    /**
     * Same shape as flagsForMode, except that code 2 yields 512 instead of 384.
     */
    public static int flagsForKind(int kind) {
        if (kind == 1) {
            return 96;
        }
        if (kind == 2) {
            return 512;
        }
        if (kind == 3) {
            return -1;
        }
        throw null;
    }

    /**
     * Computes (value1 - value2) * weight + offset. With value1 = 10, value2 = 4, weight = 0.5 and
     * offset = 1 the result is 6 * 0.5 + 1 = 4. The offset is added after scaling, so it is not
     * weighted.
     */
    public static float lerp(float value1, float value2, float weight, float offset) {
        return ((value1 - value2) * weight) + offset;
    }

    /**
     * Passes the reader's e() result to builder.setState and then returns builder.build(). The
     * builder keeps that state, so reusing it carries the state over.
     */
    public static Snapshot buildFrom(ct snapshotReader, Presenter builder) {
        builder.setState(snapshotReader.e());
        return builder.build();
    }

    /**
     * Appends the decimal form of b, so ("id", 42) returns "id42".
     */
    public static String concatLong(String a, long b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        return sb.toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat5(String key, String value, String identifier, String name, String key2) {
        return new StringBuilder(key).append(value).append(identifier).append(name).append(key2).toString();
    }

    /**
     * Mutates the caller's builder in place and returns its whole contents, including anything it
     * held before. With sb holding "x", the arguments 7 and "y" give "x7y".
     */
    public static String appendIntAndString(StringBuilder sb, int identifier, String name) {
        sb.append(identifier);
        sb.append(name);
        return sb.toString();
    }

    /**
     * As with appendIntAndString, the appended text stays in sb after the call, and the returned
     * string includes earlier contents.
     */
    public static String appendTwo(StringBuilder sb, String key, String value) {
        sb.append(key);
        sb.append(value);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String key) {
        return new StringBuilder().append(key);
    }

    /**
     * Returns the builder rather than a String so more text can be appended. For example, ("w=",
     * 3, "px") starts it as "w=3px".
     */
    public static StringBuilder builderOf(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderOf5(String key, int identifier, String name, int item, String value) {
        return new StringBuilder(key).append(identifier).append(name).append(item).append(value);
    }

    public static StringBuilder builderOf2(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Builds a one-element iterator over a new DefaultLoader. Any Throwable from construction is
     * rethrown as ServiceConfigurationError, keeping the original message and cause.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new ServiceProvider[]{new DefaultLoader()}).iterator();
        } catch (Throwable x) {
            throw new ServiceConfigurationError(x.getMessage(), x);
        }
    }

    /**
     * Treats the int 0 as the missing case. It builds the message via ItemUtils.nullMessage, hands
     * the exception to ItemUtils.reportNpe under ItemUtils' class name, then throws it. Nonzero
     * values return without effect.
     */
    public static void requireNonNull(int obj, String message) {
        if (obj == 0) {
            NullPointerException e = new NullPointerException(ItemUtils.nullMessage(message));
            ItemUtils.reportNpe(ItemUtils.class.getName(), e);
            throw e;
        }
    }

    /**
     * Passes only for null; any non-null Opaque throws ClassCastException.
     */
    public static void requireNull(Opaque obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws ClassCastException on every call, ignoring its argument, so it never returns
     * normally.
     */
    public static void throwCast(Object obj) {
        throw new ClassCastException();
    }

    /**
     * Trims the view's current text before testing, so whitespace-only input counts as blank. The
     * view itself must be non-null.
     */
    public static boolean isBlank(EditText phoneView) {
        return phoneView.getText().toString().trim().isEmpty();
    }

    /**
     * Same pattern as loadServices, but for a single DefaultProviderLoader.
     */
    public static Iterator loadServiceProviders() {
        try {
            return Arrays.asList(new ProviderContract[]{new app.services.impl.DefaultProviderLoader()}).iterator();
        } catch (Throwable x) {
            throw new ServiceConfigurationError(x.getMessage(), x);
        }
    }

    /**
     * Codes 1 to 9 map to names. Anything else throws NullPointerException, unlike the name
     * lookups below that return "null".
     */
    public static String alignmentName(int alignment) {
        switch (alignment) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    /**
     * Accepts codes 1 to 11. An unknown code returns the four-letter string "null", not a null
     * reference.
     */
    public static String roundingModeName(int roundingMode) {
        switch (roundingMode) {
            case 1:
                return "None";
            case 2:
                return "Up";
            case 3:
                return "Down";
            case 4:
                return "HalfUp";
            case 5:
                return "HalfDown";
            case 6:
                return "HalfEven";
            case 7:
                return "Ceiling";
            case 8:
                return "Floor";
            case 9:
                return "Odd";
            case 10:
                return "ZeroFiveUp";
            case 11:
                return "OddOrZeroFiveUp";
            default:
                return "null";
        }
    }

    /**
     * Checks codes 1 to 3 first, then returns "null" for every code other than 4. That leaves
     * INVALID_PAYLOAD for code 4 only.
     */
    public static String errorCodeName(int errorCode) {
        if (errorCode == 1) {
            return "OK";
        }
        if (errorCode == 2) {
            return "TRANSIENT_ERROR";
        }
        if (errorCode == 3) {
            return "FATAL_ERROR";
        }
        if (errorCode != 4) {
            return "null";
        }
        return "INVALID_PAYLOAD";
    }

    /**
     * Accepts codes 1 to 8; like roundingModeName, unknown codes return the text "null".
     */
    public static String anchorName(int position) {
        switch (position) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }
}
