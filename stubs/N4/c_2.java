// Stands in for zxing's DecodeHintType under the generated name the scanner screen uses.
package N4;

/**
 * Only two of zxing's DecodeHintType values exist here; the library has more, such as
 * CHARACTER_SET and PURE_BARCODE.
 */
public enum c_2 {
    POSSIBLE_FORMATS, TRY_HARDER
}
