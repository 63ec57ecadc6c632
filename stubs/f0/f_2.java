// Stand-in for androidx.exifinterface ExifInterface (generated name f0.f_2), read through the platform's ExifInterface:
// e(tag) gives the attribute or null; f is the byte order.
package f0;

import java.io.IOException;

public class f_2 {
    /**
     * Never set here, so it stays 0.
     */
    public int f;
    private final android.media.ExifInterface exif;

    public f_2(String path) throws IOException {
        exif = new android.media.ExifInterface(path);
    }

    public f_2(java.io.InputStream in) throws IOException {
        exif = new android.media.ExifInterface(in);
    }

    public c_2 e(String tag) {
        String value = exif.getAttribute(tag);
        return value == null ? null : new c_2(value);
    }
}
