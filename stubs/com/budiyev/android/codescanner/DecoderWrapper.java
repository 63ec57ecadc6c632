// Stands in for the code-scanner library's DecoderWrapper: mDecoder is the decoder it wraps.
package com.budiyev.android.codescanner;

public final class DecoderWrapper {
    public final Decoder mDecoder;

    public DecoderWrapper(Decoder decoder) {
        mDecoder = decoder;
    }
}
