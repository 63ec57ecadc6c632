/*
 * Decodes Base45 text to bytes. Each group of three characters is a base-45 number that yields two
 * bytes, and a final pair of characters yields one byte.
 */
package app.codec.base45;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;

/** Base45 (RFC 9285), as used by the "HC1:" health certificate QR codes. */
public final class Base45Codec {
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";

    private Base45Codec() {}

    public static byte[] decode(String text) throws DataFormatException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(text.length() * 2 / 3 + 1);
        // The digits in a group are least significant first, so the inner loop runs from the last
        // character back. For example, "BB8" is 11 + 11·45 + 8·2025 = 16706, which is written as
        // the bytes 0x41 0x42.
        for (int i = 0; i < text.length(); i += 3) {
            int n = Math.min(3, text.length() - i);
            // A lone trailing character cannot encode a byte, so lengths such as 4 or 7 are
            // rejected.
            if (n == 1) throw new DataFormatException("Invalid base45 length");
            int v = 0;
            for (int j = n - 1; j >= 0; j--) {
                int d = ALPHABET.indexOf(text.charAt(i + j));
                if (d < 0) throw new DataFormatException("Invalid base45 character");
                v = v * 45 + d;
            }
            if (n == 3) {
                // Three digits can reach 91124, which is above 65535, so larger values are
                // rejected; a two-character group is limited to 255.
                if (v > 0xFFFF) throw new DataFormatException("Invalid base45 value");
                out.write(v >> 8);
            } else if (v > 0xFF) {
                throw new DataFormatException("Invalid base45 value");
            }
            out.write(v & 0xFF);
        }
        return out.toByteArray();
    }
}
