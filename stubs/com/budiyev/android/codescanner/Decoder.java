// Stands in for the code-scanner library's Decoder: its reader, hints and decode callback.
package com.budiyev.android.codescanner;

import N4.FormatReader;

import java.util.EnumMap;

public final class Decoder {
    public final FormatReader mReader;
    public final EnumMap mHints;
    public volatile DecodeCallback mCallback;

    public Decoder(EnumMap hints, DecodeCallback callback) {
        mHints = hints;
        mReader = new FormatReader(hints);
        mCallback = callback;
    }
}
