// Stand-in for Play services LocationServices: API is the fused-location API.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api API = new Api();

    static {
        API.name = "LocationServices.API";
    }
}
