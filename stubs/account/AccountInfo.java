// Stand-in for Play services ClientSettings: the account, its scopes, the calling client and the sign-in options.
package account;

import android.accounts.Account;

import collection.ValueSet;
import signin.DefaultSignInOptions;

public class AccountInfo {
    public final Account account;
    public final ValueSet scopes;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final DefaultSignInOptions signInOptions;

    public AccountInfo(Account account, ValueSet scopes, String realClientPackageName, String realClientClassName, DefaultSignInOptions signInOptions) {
        this.account = account;
        this.scopes = scopes;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInOptions = signInOptions;
    }
}
