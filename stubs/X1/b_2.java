// Stand-in for GoogleSignInOptions.Builder under its generated name: a holds the scopes, b(...) asks
// for an id token for a server client id, c(...) adds scopes, a() builds the options.
package X1;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class b_2 {
    public final Set<Scope> a = new LinkedHashSet<>();
    public String serverClientId;

    public b_2(GoogleSignInOptions base) {
        a.addAll(base.scopes);
        serverClientId = base.serverClientId;
    }

    public final b_2 b(String serverClientId) {
        this.serverClientId = serverClientId;
        return this;
    }

    public final b_2 c(Scope... scopes) {
        a.addAll(Arrays.asList(scopes));
        return this;
    }

    public final GoogleSignInOptions a() {
        return new GoogleSignInOptions(a, serverClientId);
    }
}
