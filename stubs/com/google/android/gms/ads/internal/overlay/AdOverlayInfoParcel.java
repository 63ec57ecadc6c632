// Stand-in for the ads SDK's AdOverlayInfoParcel: what an ad overlay shows and who listens to it.
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.Ue;
import com.google.android.gms.internal.ads.wk;

import J1.AdClickListener;
import K1.AdLaunchInfo;

public class AdOverlayInfoParcel implements Parcelable {
    /** Overlay kind (4: launch the click target instead of showing an overlay). */
    public int E;
    public Object w;
    public AdClickListener v;
    public wk O;
    public Ue x;
    public AdLaunchInfo q;
    public Object C;
    public VersionInfo G = new VersionInfo();

    public static final class VersionInfo {
        public boolean x;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only E and G.x are written, so every other field is null or default after
        // createFromParcel, whereas the SDK's parcel carries all of its fields.
        dest.writeInt(E);
        dest.writeInt(G.x ? 1 : 0);
    }

    public static final Creator<AdOverlayInfoParcel> CREATOR = new Creator<AdOverlayInfoParcel>() {
        @Override
        public AdOverlayInfoParcel createFromParcel(Parcel in) {
            AdOverlayInfoParcel p = new AdOverlayInfoParcel();
            p.E = in.readInt();
            p.G.x = in.readInt() != 0;
            return p;
        }

        @Override
        public AdOverlayInfoParcel[] newArray(int size) {
            return new AdOverlayInfoParcel[size];
        }
    };
}
