/*
 * Parses a COSE_Sign1 structure from CBOR bytes and keeps its protected header, payload and
 * signature as raw byte arrays. The unprotected header is not kept.
 */
package app.codec.cose;

import app.codec.cbor.CborException;
import app.codec.cbor.CborObject;

import java.util.List;

/** Reads a COSE_Sign1 message (RFC 9052): [protected, unprotected, payload, signature]. */
public final class CoseParser {
    public final byte[] protectedHeader;
    public final byte[] payload;
    public final byte[] signature;

    private CoseParser(byte[] protectedHeader, byte[] payload, byte[] signature) {
        this.protectedHeader = protectedHeader;
        this.payload = payload;
        this.signature = signature;
    }

    /**
     * CBOR errors are rethrown as a CoseException that carries the decoder's message.
     */
    public static CoseParser parse(byte[] bytes) throws CoseException {
        Object v;
        try {
            v = CborObject.decode(bytes).value;
        } catch (CborException e) {
            throw new CoseException("Not CBOR: " + e.getMessage());
        }
        while (v instanceof CborObject.Tagged) v = ((CborObject.Tagged) v).value;
        if (!(v instanceof List) || ((List<?>) v).size() != 4) throw new CoseException("Not a COSE_Sign1 message");
        List<?> parts = (List<?>) v;
        // The unprotected header at index 1 may be of any type, but the other three parts must be
        // byte strings, so a nil payload is rejected.
        if (!(parts.get(0) instanceof byte[]) || !(parts.get(2) instanceof byte[]) || !(parts.get(3) instanceof byte[])) {
            throw new CoseException("Malformed COSE_Sign1 message");
        }
        return new CoseParser((byte[]) parts.get(0), (byte[]) parts.get(2), (byte[]) parts.get(3));
    }
}
