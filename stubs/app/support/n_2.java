// Stand-in for Play services RemoteCall (generated name app.support.n_2): runs a call on a connected client.
package app.support;

import com.google.android.gms.common.api.Api;

public interface n_2 {
    void e(Api.Client client, Object taskSource);
}
