// Stand-in for GoogleAccountCredential: puts the signed-in account's token on every request.
package auth;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Clock;

import java.io.IOException;

import signin.GoogleSignInHelper;

public class CredentialBuilder implements HttpRequestInitializer {
    public Clock clock;
    public Object handler;
    public Context context;
    public String scope;
    public Account account;
    public String accountName;

    /** The token for accountName from the sign-in stand-in (no account manager here). */
    public String getToken() throws IOException {
        GoogleSignInAccount signedIn = GoogleSignInHelper.getLastAccount(context);
        if (signedIn == null || accountName == null || !accountName.equals(signedIn.x)) {
            throw new IOException("No signed-in account for " + accountName);
        }
        return signedIn.w;
    }

    @Override
    public void initialize(HttpRequest request) throws IOException {
        // Unlike GoogleAccountCredential, no interceptor or 401 handler is installed, so a
        // rejected token is neither cleared nor retried.
        request.getHeaders().setAuthorization("Bearer " + getToken());
    }
}
