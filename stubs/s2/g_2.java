// Stand-in for the fused-location settings check call under its generated name: it succeeds when the device's
// providers can serve every request of the settings request, and fails with a ResolvableApiException otherwise.
package s2;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import app.support.n_2;
import tasks.TaskCompletionSource;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.common.api.Api;

public final class g_2 implements n_2 {
    public final LocationSettingsRequest request;

    public g_2(int unused, LocationSettingsRequest request) {
        this.request = request;
    }

    @Override
    public void e(Api.Client client, Object taskSource) {
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        if (((FusedLocationProviderClient) client).satisfies(request)) source.setResult(new Status(0));
        else source.setException(new ResolvableApiException(new Status(6, "RESOLUTION_REQUIRED")));
    }
}
