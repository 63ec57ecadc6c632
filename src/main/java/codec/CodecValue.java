/*
 * Subclasses supply each item's type code, tag and JSON text. toPrettyString also takes a width
 * argument.
 */
package codec;

/**
 * A decoded CBOR data item: its major type code, its tag (-1 for none) and its JSON rendering.
 */
public abstract class CodecValue {
    public abstract int typeCode();

    public abstract int getTag();

    public abstract String render();

    public abstract String toPrettyString(int width);
}
