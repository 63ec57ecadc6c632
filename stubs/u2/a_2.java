// Stands in for Play services' LocationCallback under its generated name: b gets results, a availability.
package u2;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class a_2 {
    public void b(LocationResult result) {
    }

    public void a(LocationAvailability availability) {
    }
}
