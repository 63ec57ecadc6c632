// Stand-in for Play services GoogleSignInOptions: the scopes and server client id a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInOptions {
    /** email scope */
    public static final Scope F = new Scope(1, "email");
    /** profile scope */
    public static final Scope G = new Scope(1, "profile");
    /** DEFAULT_SIGN_IN */
    public static final GoogleSignInOptions E = new GoogleSignInOptions(java.util.Collections.singleton(new Scope(1, "openid")), null);

    public final Set<Scope> scopes = new LinkedHashSet<>();
    public final String serverClientId;

    public GoogleSignInOptions(Collection<Scope> scopes, String serverClientId) {
        this.scopes.addAll(scopes);
        this.serverClientId = serverClientId;
    }

    /** Builds sign-in options: requestIdToken asks for an id token for a server client id, requestScopes adds scopes. */
    public static final class Builder {
        public final Set<Scope> scopes = new LinkedHashSet<>();
        public String serverClientId;

        public Builder(GoogleSignInOptions base) {
            scopes.addAll(base.scopes);
            serverClientId = base.serverClientId;
        }

        public final Builder requestIdToken(String serverClientId) {
            // Any earlier id is overwritten here, whereas the SDK throws IllegalArgumentException
            // when a second, different server client id is given.
            this.serverClientId = serverClientId;
            return this;
        }

        public final Builder requestScopes(Scope... scopes) {
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public final GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, serverClientId);
        }
    }
}
