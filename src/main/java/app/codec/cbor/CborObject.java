/*
 * Decodes one CBOR item from a byte array into plain Java values and renders it as JSON text.
 * decode wraps the bytes in a ByteReader and calls read, which takes the major type from the top
 * three bits of the first byte and the argument from readArgument. read recurses for arrays, maps
 * and tags, and indefinite-length items end at the BREAK marker. toJson walks the result with
 * render and quote. Any IOException while reading is reported as truncation, and only the first
 * item is decoded, so trailing bytes are ignored.
 */
package app.codec.cbor;

import codec.ByteReader;
import codec.HalfFloat;
import codec.TaggedBytes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One decoded CBOR data item (RFC 8949). The value is a Long or BigInteger, byte[], TaggedBytes
 * (text), List, LinkedHashMap, Boolean, Double, null, or a Tagged wrapper.
 */
public final class CborObject {
    /**
     * A sentinel that read returns for the 0xFF break byte. It is compared by identity, so it
     * cannot clash with decoded data.
     */
    private static final Object BREAK = new Object();

    public final Object value;

    public CborObject(Object value) {
        this.value = value;
    }

    /** A tagged item; the tag is kept but not rendered to JSON. */
    public static final class Tagged {
        public final long tag;
        public final Object value;

        Tagged(long tag, Object value) {
            this.tag = tag;
            this.value = value;
        }
    }

    public static CborObject decode(byte[] bytes) throws CborException {
        if (bytes == null) throw new CborException("No data");
        ByteReader reader = new ByteReader(new ByteArrayInputStream(bytes));
        try {
            Object v = read(reader);
            // A break at top level has no enclosing indefinite item to close.
            if (v == BREAK) throw new CborException("Unexpected break");
            return new CborObject(v);
        } catch (IOException e) {
            throw new CborException("Truncated CBOR data");
        }
    }

    private static long readArgument(ByteReader r, int info) throws IOException, CborException {
        // Values 0 to 23 are the argument itself, while 24 to 27 read 1, 2, 4 or 8 following
        // bytes.
        if (info < 24) return info;
        switch (info) {
            case 24: return r.readByte() & 0xFF;
            case 25: return r.readShort() & 0xFFFF;
            case 26: return r.readInt() & 0xFFFFFFFFL;
            // A full 64-bit argument can come back negative here; major types 0 and 1 below treat
            // it as unsigned.
            case 27: return r.readLong();
            // 31 marks an indefinite length. The array, map and string paths test info == 31
            // rather than this -1.
            case 31: return -1;
            default: throw new CborException("Invalid additional info " + info);
        }
    }

    private static Object read(ByteReader r) throws IOException, CborException {
        int initial = r.readByte() & 0xFF;
        int major = initial >>> 5, info = initial & 31;
        // 0xFF is checked first, because it is also major 7 with info 31.
        if (initial == 0xFF) return BREAK;
        long arg = readArgument(r, info);
        switch (major) {
            case 0:
                // An argument with the top bit set is above Long.MAX_VALUE, so it becomes a
                // BigInteger holding its unsigned value.
                return arg >= 0 ? (Object) arg : new BigInteger(Long.toUnsignedString(arg));
            case 1:
                // Negative integers encode -1 - n, so an argument of 9 gives -10. An argument past
                // Long.MAX_VALUE goes through BigInteger.
                return arg >= 0 ? (Object) (-1 - arg) : BigInteger.valueOf(-1).subtract(new BigInteger(Long.toUnsignedString(arg)));
            case 2:
            case 3: {
                // Indefinite strings are joined from definite chunks of the same major type.
                byte[] data = info == 31 ? readChunks(r, major) : readBytes(r, arg);
                // Byte strings stay raw arrays, while text strings are wrapped in TaggedBytes with
                // their byte length.
                return major == 2 ? data : new TaggedBytes(data.length, -1, data);
            }
            case 4: {
                List<Object> list = new ArrayList<>();
                // With info 31 the loop runs until a BREAK item. Otherwise exactly arg items are
                // read, and a BREAK among them is an error.
                for (long i = 0; info == 31 || i < arg; i++) {
                    Object item = read(r);
                    if (item == BREAK) {
                        if (info == 31) break;
                        throw new CborException("Unexpected break");
                    }
                    list.add(item);
                }
                return list;
            }
            case 5: {
                Map<Object, Object> map = new LinkedHashMap<>();
                for (long i = 0; info == 31 || i < arg; i++) {
                    Object key = read(r);
                    if (key == BREAK) {
                        if (info == 31) break;
                        throw new CborException("Unexpected break");
                    }
                    // A BREAK in value position is always an error, because a map entry needs both
                    // a key and a value.
                    Object val = read(r);
                    if (val == BREAK) throw new CborException("Unexpected break");
                    map.put(key, val);
                }
                return map;
            }
            case 6:
                // The tag number is kept, and the item that follows is read as its content.
                return new Tagged(arg, read(r));
            default:
                // Major 7: simple values 20 to 23 and floats by size; any other simple value comes
                // back as its number.
                switch (info) {
                    case 20: return Boolean.FALSE;
                    case 21: return Boolean.TRUE;
                    case 22:
                    case 23: return null;
                    // Half and single floats are widened to Double so that render has only one
                    // float type to handle.
                    case 25: return (double) HalfFloat.halfToFloat((short) arg);
                    case 26: return (double) Float.intBitsToFloat((int) arg);
                    case 27: return Double.longBitsToDouble(arg);
                    default: return arg;
                }
        }
    }

    private static byte[] readBytes(ByteReader r, long length) throws IOException, CborException {
        // Lengths over Integer.MAX_VALUE, and the -1 of an indefinite length, are rejected before
        // the array is allocated.
        if (length < 0 || length > Integer.MAX_VALUE) throw new CborException("Invalid length");
        byte[] b = new byte[(int) length];
        for (int i = 0; i < b.length; i++) b[i] = r.readByte();
        return b;
    }

    private static byte[] readChunks(ByteReader r, int major) throws IOException, CborException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            int initial = r.readByte() & 0xFF;
            if (initial == 0xFF) return out.toByteArray();
            // Each chunk must have the same major type as its string. A nested indefinite chunk
            // reaches readBytes with -1 and is rejected there.
            if (initial >>> 5 != major) throw new CborException("Invalid chunk");
            byte[] chunk = readBytes(r, readArgument(r, initial & 31));
            out.write(chunk, 0, chunk.length);
        }
    }

    public String toJson() {
        StringBuilder sb = new StringBuilder();
        render(value, sb);
        return sb.toString();
    }

    private static void render(Object v, StringBuilder sb) {
        if (v instanceof Tagged) {
            // Tags are dropped in JSON; only their content is rendered.
            render(((Tagged) v).value, sb);
        } else if (v instanceof TaggedBytes) {
            quote(((TaggedBytes) v).text, sb);
        } else if (v instanceof byte[]) {
            // Byte strings become standard Base64 text with padding.
            quote(Base64.getEncoder().encodeToString((byte[]) v), sb);
        } else if (v instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object o : (List<?>) v) {
                if (!first) sb.append(',');
                first = false;
                render(o, sb);
            }
            sb.append(']');
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                Object k = e.getKey();
                // JSON needs string keys, so a non-text key uses its String.valueOf form; for
                // example, the integer key 1 becomes "1".
                quote(k instanceof TaggedBytes ? ((TaggedBytes) k).text : String.valueOf(k), sb);
                sb.append(':');
                render(e.getValue(), sb);
            }
            sb.append('}');
        } else if (v instanceof Double) {
            double d = (Double) v;
            // NaN and infinities have no JSON form and become null. Whole values below 1e15 print
            // without a fraction, so 3.0 prints as 3 while 2.5 stays 2.5.
            sb.append(Double.isNaN(d) || Double.isInfinite(d) ? "null" : (d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d)));
        } else {
            // Long, BigInteger, Boolean and the remaining simple values print through append, and
            // a null value prints as null.
            sb.append(v);
        }
    }

    private static void quote(String s, StringBuilder sb) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        sb.append('"');
    }
}
