/*
 * Opens an APK as a zip, loads the whole AndroidManifest.xml entry into memory and parses
 * Android's binary XML to find the package attribute of the manifest element. readManifest does
 * the I/O, and packageOf walks the chunks in little-endian order, decoding the string pool with
 * stringPool as soon as it appears. Element names and attribute values are indices into that pool.
 * The zip stays open until close is called, so the reader belongs in try-with-resources.
 */
package app.apk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Opens an APK and reads the package name from its binary AndroidManifest.xml. */
public final class ApkReader implements AutoCloseable {
    /** What the manifest tells: the package name. */
    public static final class Manifest {
        public final String packageName;

        Manifest(String packageName) {
            this.packageName = packageName;
        }
    }

    private final ZipFile zip;

    public ApkReader(File file) throws IOException {
        zip = new ZipFile(file);
    }

    public Manifest readManifest() throws IOException {
        ZipEntry entry = zip.getEntry("AndroidManifest.xml");
        // A missing manifest entry is reported as an IOException rather than as a null result.
        if (entry == null) throw new IOException("No AndroidManifest.xml");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = zip.getInputStream(entry)) {
            byte[] buffer = new byte[8192];
            // Copies the entry completely, because the parser needs random access by offset.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        return new Manifest(packageOf(ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN)));
    }

    /** Walks the binary XML chunks: the string pool, then the manifest element's "package" attribute. */
    private static String packageOf(ByteBuffer b) throws IOException {
        String[] strings = null;
        // Skips the 8-byte file header (type, header size and total size) to reach the first
        // chunk.
        int pos = 8;
        // Each chunk starts with a type (2 bytes), a header size (2) and a total size (4), and pos
        // advances by that size. A size of 0 or less would never advance, so it ends the walk
        // instead.
        while (pos + 8 <= b.limit()) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (size <= 0) break;
            // 0x0001 is the string pool chunk and 0x0102 a start-element chunk; all other chunks
            // are skipped. Elements seen before any pool are skipped too, since their names cannot
            // be looked up.
            if (type == 0x0001) {
                strings = stringPool(b, pos);
            } else if (type == 0x0102 && strings != null) {
                // In a start element, the name index is at offset 20, and the attribute start,
                // size and count are at 24, 26 and 28. attrStart is counted from offset 16, where
                // these element fields begin.
                int name = b.getInt(pos + 20);
                int attrStart = b.getShort(pos + 24) & 0xffff, attrSize = b.getShort(pos + 26) & 0xffff;
                int count = b.getShort(pos + 28) & 0xffff;
                if (name >= 0 && "manifest".equals(strings[name])) {
                    for (int i = 0; i < count; i++) {
                        // Each attribute record holds the name index at +4 and the raw string
                        // index at +8. For example, with attrStart 20 and attrSize 20, the second
                        // attribute starts at pos + 56. A raw index of -1 means there is no string
                        // value.
                        int at = pos + 16 + attrStart + i * attrSize;
                        int attrName = b.getInt(at + 4), raw = b.getInt(at + 8);
                        if (attrName >= 0 && "package".equals(strings[attrName]) && raw >= 0) return strings[raw];
                    }
                }
            }
            pos += size;
        }
        // Reached when the chunks run out before a package string is found.
        throw new IOException("No package in manifest");
    }

    private static String[] stringPool(ByteBuffer b, int pos) {
        // The string pool header holds the count at +8, the flags at +16 and the start of the
        // strings at +20, with the offset table right after the 28-byte header. Flag 0x100 marks
        // UTF-8 strings; without it they are UTF-16.
        int count = b.getInt(pos + 8), flags = b.getInt(pos + 16), stringsStart = b.getInt(pos + 20);
        boolean utf8 = (flags & 0x100) != 0;
        String[] out = new String[count];
        for (int i = 0; i < count; i++) {
            // Each table offset is relative to the start of the strings within this chunk.
            int at = pos + stringsStart + b.getInt(pos + 28 + i * 4);
            if (utf8) {
                // UTF-8 entries store the UTF-16 length first and then the byte length, each in
                // one byte, or in two bytes when the high bit is set. This first length is
                // skipped; only the byte length is used.
                at += (b.get(at) & 0x80) != 0 ? 2 : 1;
                int len = b.get(at) & 0xff;
                // For example, the bytes 0x81 0x2C give a length of (1 << 8) | 0x2C = 300.
                if ((len & 0x80) != 0) len = ((len & 0x7f) << 8) | (b.get(at + 1) & 0xff);
                at += (b.get(at) & 0x80) != 0 ? 2 : 1;
                byte[] s = new byte[len];
                for (int k = 0; k < len; k++) s[k] = b.get(at + k);
                out[i] = new String(s, StandardCharsets.UTF_8);
            } else {
                // UTF-16 entries store a 16-bit character count, or 31 bits across two units when
                // the top bit is set. at is moved past the extra unit so that at + 2 is always the
                // first character.
                int len = b.getShort(at) & 0xffff;
                if ((len & 0x8000) != 0) {
                    len = ((len & 0x7fff) << 16) | (b.getShort(at + 2) & 0xffff);
                    at += 2;
                }
                char[] c = new char[len];
                for (int k = 0; k < len; k++) c[k] = (char) b.getShort(at + 2 + k * 2);
                out[i] = new String(c);
            }
        }
        return out;
    }

    @Override
    public void close() throws IOException {
        zip.close();
    }
}
