// Stands in for Play services' LocationSettingsRequest: the requests to check, and the two flags.
package u2;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class d_2 {
    public final List<LocationRequest> requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public d_2(List<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }
}
