// Stand-in for the google-api-client's GooglePlayServicesAvailabilityIOException base (wraps an auth error).
package com.google.android.gms.internal.ads;

import errors.AuthError;

public class ME extends java.io.IOException {
    private final AuthError error;

    public ME(AuthError error) {
        super(error);
        this.error = error;
    }

    public AuthError a() {
        return error;
    }
}
