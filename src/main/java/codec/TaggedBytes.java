/*
 * Codec value pairing a validated tag with the first length bytes of an array, kept both as a copy
 * and as UTF-8 text. Equality and hashing use only the tag and the decoded text, so two byte
 * sequences that decode to the same string compare equal. Printing goes through render and
 * describe.
 */
package codec;

import com.google.android.gms.internal.ads.Ff;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import json.JsonBuilder;
import tags.TagValidator;

public final class TaggedBytes extends CodecValue {
    public final int tag;
    public final byte[] bytes;
    public final String text;

    public TaggedBytes(int length, int tag, byte[] bytes) {
        // The tag is checked before any decoding; a length beyond bytes.length makes the String
        // constructor throw IndexOutOfBoundsException.
        if (!TagValidator.isValid(tag)) {
            throw new IllegalArgumentException(Ff.z("Invalid tag value ", tag));
        } else {
            this.tag = tag;
            this.text = new String(bytes, 0, length, StandardCharsets.UTF_8);
            this.bytes = Arrays.copyOfRange(bytes, 0, length);
        }
    }

    public boolean matches(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof TaggedBytes)) {
            return false;
        } else {
            TaggedBytes other = (TaggedBytes) obj;
            return this.tag != other.tag
                    ? false
                    : this.text.equals(other.text);
        }
    }

    public int computeHash() {
        // Tag -1 contributes 0, so the hash is then the text's hash alone.
        return (this.tag + 1) * 1337 + this.text.hashCode();
    }

    @Override
    public int typeCode() {
        return 3;
    }

    @Override
    public int getTag() {
        return this.tag;
    }

    @Override
    public String render() {
        String prettyPrinted = JsonBuilder.quote(this.text);
        // undo the escaping of forward slashes
        return prettyPrinted.replaceAll("\\\\/", "/");
    }

    @Override
    public String toPrettyString(int width) {
        return this.describe();
    }

    public String describe() {
        String rendered = this.render();
        // Tag -1 means no prefix; tag 5 with rendered text R gives 5(R).
        return this.tag != -1 ? this.tag + "(" + rendered + ")" : rendered;
    }

    public byte[] getBytes() { return this.bytes; }

    @Override
    public String toString() {
        return this.describe();
    }

    @Override
    public boolean equals(Object o) {
        return this.matches(o);
    }

    @Override
    public int hashCode() {
        return this.computeHash();
    }
}
