/*
 * Builds an HC1 certificate string entirely in the test, scans it through the QR create screen and
 * checks the name the input field shows. A small CBOR writer (cbor, head, map) encodes the payload
 * and its COSE_Sign1 wrapper. hc1 deflates that message and Base45-encodes it. scan hands the text
 * to a freshly built CreateQrActivity through its scanner controller and waits for the result
 * card. The test then cuts the tail off the same string and expects the raw text back.
 */
package jobs;

import static it.wellelix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import it.wellelix.TestSupport;
import it.wellelix.ui.create.CreateQrActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12's rule for EU digital COVID certificates: a scanned "HC1:" code shows its holder's name. */
@RunWith(RobolectricTestRunner.class)
public class QrPayloadTest {
    @Before
    public void setUp() {
        TestSupport.resetDatabases();
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabases();
    }

    /** CBOR (RFC 8949) of Integer, String, byte[], List and Map values, maps in their own order. */
    private static void cbor(ByteArrayOutputStream out, Object v) {
        // Strings are taken as UTF-8 bytes; b is null for every other type, which sends Integer,
        // List and Map values to their own branches.
        byte[] b = v instanceof String ? ((String) v).getBytes(StandardCharsets.UTF_8) : v instanceof byte[] ? (byte[]) v : null;
        // Negative integers use major type 1 with the argument -1 - v, so -7 becomes argument 6
        // and the single byte 0x26.
        if (v instanceof Integer) head(out, (Integer) v < 0 ? 1 : 0, (Integer) v < 0 ? -1L - (Integer) v : (Integer) v);
        else if (b != null) {
            head(out, v instanceof String ? 3 : 2, b.length);
            out.write(b, 0, b.length);
        } else if (v instanceof List) {
            head(out, 4, ((List<?>) v).size());
            for (Object o : (List<?>) v) cbor(out, o);
        } else {
            // Anything that is not an Integer, String, byte[] or List is cast to Map, so other
            // types throw ClassCastException; keys and values alternate in iteration order, which
            // map() keeps as written.
            head(out, 5, ((Map<?, ?>) v).size());
            ((Map<?, ?>) v).forEach((k, o) -> { cbor(out, k); cbor(out, o); });
        }
    }

    private static void head(ByteArrayOutputStream out, int major, long n) {
        // Picks how many bytes follow the initial byte: none for 0..23, then 1, 2 or 4, so n must
        // stay below 2^32.
        int extra = n < 24 ? 0 : n < 256 ? 1 : n < 65536 ? 2 : 4;
        // The low five bits hold n itself, or 24, 25 or 26 for one, two or four following bytes.
        // For n = 300 with major 2, extra is 2, so the byte is 0x59, followed by 0x01 0x2C.
        out.write(major << 5 | (extra == 0 ? (int) n : 24 + Integer.numberOfTrailingZeros(extra)));
        // Writes the argument big-endian; ByteArrayOutputStream.write keeps only the low eight
        // bits of each shifted value.
        for (int i = extra - 1; i >= 0; i--) out.write((int) (n >> 8 * i));
    }

    private static byte[] cbor(Object v) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        cbor(out, v);
        return out.toByteArray();
    }

    private static Map<Object, Object> map(Object... kv) {
        Map<Object, Object> m = new LinkedHashMap<>();
        // Arguments are key and value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** "HC1:" + Base45 (RFC 9285) of the zlib-deflated, tag-18 COSE_Sign1 message around the payload. */
    private static String hc1(Map<Object, Object> payload) {
        ByteArrayOutputStream cose = new ByteArrayOutputStream();
        // Tag 18 is major type 6 and fits in one byte, 0xD2, written before the four-element
        // array.
        head(cose, 6, 18);
        // The array holds the protected header as a byte string of the map {1: -7}, an empty
        // unprotected map, the payload as a byte string and a 64-byte signature.
        cbor(cose, Arrays.asList(cbor(map(1, -7)), map(), cbor(payload), new byte[64]));
        // Deflater's default output carries the zlib header and checksum around the compressed
        // data.
        Deflater deflater = new Deflater();
        deflater.setInput(cose.toByteArray());
        deflater.finish();
        byte[] z = new byte[4096];
        // deflate returns the number of bytes it wrote, and copyOf trims the 4096-byte buffer to
        // that length.
        z = Arrays.copyOf(z, deflater.deflate(z));
        StringBuilder sb = new StringBuilder("HC1:");
        for (int i = 0; i < z.length; i += 2) {
            boolean pair = i + 1 < z.length;
            // Two bytes make one value up to 65535, written as three Base45 digits; an odd last
            // byte makes a value up to 255, written as two.
            int v = pair ? (z[i] & 255) << 8 | z[i + 1] & 255 : z[i] & 255;
            // Digits go out least significant first. For the bytes 0x41 0x42, v = 16706 = 11 +
            // 11·45 + 8·2025, so the alphabet indices 11, 11 and 8 are appended.
            for (int k = pair ? 3 : 2; k > 0; k--, v /= 45) sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".charAt(v % 45));
        }
        return sb.toString();
    }

    /** Scans the code on a fresh QR screen; returns what the input field shows. */
    private static String scan(String text) throws Exception {
        // A new activity on every call, so the result card and text of an earlier scan cannot
        // satisfy the wait.
        CreateQrActivity a = Robolectric.buildActivity(CreateQrActivity.class).setup().get();
        // decodeFrame returns whether a code was found in the frame that qrFrame builds from the
        // text.
        assertTrue("code found", a.scannerController.decodeFrame(qrFrame(text)));
        waitFor("result card", () -> a.resultCard.getVisibility() == View.VISIBLE);
        return a.inputEditText.getText().toString();
    }

    @Test
    public void createQrShowsGreenPassHolderName() throws Exception {
        // Camera permission is granted before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Map<Object, Object> shot = map("tg", "840539006", "vp", "1119349007", "mp", "EU/1/20/1528", "ma", "ORG-100030215",
                "dn", 2, "sd", 2, "dt", "2021-06-11", "co", "IT", "is", "Ministero della Salute", "ci", "01ITE7300E1AB2A84C719004F103DCB1F70A#6");
        Map<Object, Object> cert = map("v", Arrays.asList(shot), "nam", map("fn", "Doe", "gn", "Jane", "fnt", "DOE", "gnt", "JANE"),
                "dob", "1990-04-01", "ver", "1.3.0");
        // Integer claim keys sit at the top level, with the certificate nested under -260 and then
        // 1.
        String pass = hc1(map(1, "IT", 4, 1735689600, 6, 1622316073, -260, map(1, cert)));
        // The string must be long enough that cutting up to 32 characters still leaves the HC1:
        // prefix and a sizeable Base45 body.
        assertTrue(pass.length() > 200);
        assertEquals("Doe Jane", scan(pass));
        // A damaged code (its tail cut: a stray Base45 char, or a cut zlib stream) shows as scanned.
        for (int cut = 30; cut < 33; cut++) {
            String bad = pass.substring(0, pass.length() - cut);
            // Each damaged string must come back unchanged in the input field rather than as a
            // partial name.
            assertEquals(bad, scan(bad));
        }
    }
}
