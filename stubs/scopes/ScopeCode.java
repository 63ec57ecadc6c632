// Stand-in for Play services Api.ClientKey-style code of the sign-in API.
package scopes;

public final class ScopeCode {
    public final int code;

    public ScopeCode(int code) {
        this.code = code;
    }
}
