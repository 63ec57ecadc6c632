// Stand-in for Play services LocationServices: API is the fused-location API (a T0.v_2 builder).
package com.google.android.gms.location;

public final class LocationServices {
    public static final T0.v_2 API = new T0.v_2();

    static {
        API.v = "LocationServices.API";
    }
}
