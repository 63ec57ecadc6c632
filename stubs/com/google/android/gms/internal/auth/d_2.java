// Stand-in for Play services parcel helpers (generated name auth.d_2): a writes a Parcelable with its presence flag.
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class d_2 {
    public static final int a = 0;

    public static void a(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
