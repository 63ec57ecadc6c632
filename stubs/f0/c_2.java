// Stand-in for androidx.exifinterface's ExifAttribute (generated name f0.c_2): e(byteOrder) is its int value.
package f0;

public class c_2 {
    private final String value;

    c_2(String value) {
        this.value = value;
    }

    /**
     * byteOrder is ignored; the text is parsed.
     */
    public int e(int byteOrder) {
        return Integer.parseInt(value.trim());
    }
}
