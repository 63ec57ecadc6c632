/*
 * Builds the shared SCOPE_CODE from ScopeCode(7) at class load; the profile and email Scope
 * objects made there are not kept.
 */
package signin;

import com.google.android.gms.common.api.Scope;

import scopes.ScopeCode;

public abstract class SignInScopes {
    public static final ScopeCode SCOPE_CODE;

    static {
        ScopeCode scopeCode = new ScopeCode(7);
        SCOPE_CODE = scopeCode;
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
