// Stand-in for Play services GoogleSignIn: keeps the account that a sign-in intent's result
// brings back (email, display name, id token, scopes), answers the last signed-in account, signs out.
package signin;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import api.SignInApiException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import tasks.Task;

public final class GoogleSignInHelper {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_NAME = "displayName";
    public static final String EXTRA_TOKEN = "idToken";
    public static final String EXTRA_PHOTO = "photoUrl";
    public static final String EXTRA_SCOPES = "scopes";
    private static final String PREFS = "com.google.android.gms.signin";
    private static GoogleSignInAccount current;
    private static boolean loaded;

    private GoogleSignInHelper() {
    }

    /** The id token the server stand-in accepts at auth/google/verify. */
    public static String idTokenFor(String email) {
        // A plain string made from the email, not a signed JWT as Google issues, so only a server
        // that accepts this form verifies it.
        return "idtoken:" + email;
    }

    /** The sign-in intent: it carries the requested scopes; its result data comes from resultData. */
    public static Intent signInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
        ArrayList<String> scopes = new ArrayList<>();
        if (options != null) for (Scope s : options.scopes) scopes.add(s.uri);
        intent.putStringArrayListExtra(EXTRA_SCOPES, scopes);
        return intent;
    }

    /** Result data of the sign-in screen for the chosen account (what the account picker returns). */
    public static Intent resultData(String email, String displayName, Intent signInIntent) {
        Intent data = new Intent().putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_NAME, displayName)
                .putExtra(EXTRA_TOKEN, idTokenFor(email));
        if (signInIntent != null && signInIntent.hasExtra(EXTRA_SCOPES)) {
            data.putStringArrayListExtra(EXTRA_SCOPES, signInIntent.getStringArrayListExtra(EXTRA_SCOPES));
        }
        return data;
    }

    /** Reads the account from a sign-in result and keeps it as the signed-in account. */
    public static Task getAccountFromIntent(Intent data) {
        Task task = new Task();
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        // A null intent also lands here as cancelled (12501), whereas Play services fails a null
        // result with an internal error (status 8).
        if (email == null) {
            // 12501 is SIGN_IN_CANCELLED
            task.setException(new SignInApiException(new Status(12501, "Sign in cancelled")));
            return task;
        }
        Set<Scope> scopes = new LinkedHashSet<>();
        ArrayList<String> uris = data.getStringArrayListExtra(EXTRA_SCOPES);
        if (uris != null) for (String u : uris) scopes.add(new Scope(1, u));
        String token = data.getStringExtra(EXTRA_TOKEN);
        String photo = data.getStringExtra(EXTRA_PHOTO);
        GoogleSignInAccount account = new GoogleSignInAccount(token == null ? idTokenFor(email) : token, email,
                data.getStringExtra(EXTRA_NAME), photo == null ? null : Uri.parse(photo), scopes);
        store(account);
        task.setResult(account);
        return task;
    }

    /** Same as getAccountFromIntent, as the Task type HomeActivityLogic reads. */
    public static Task getSignedInAccountFromIntent(Intent data) {
        Task source = getAccountFromIntent(data);
        Task task = new Task();
        if (source.isSuccessful()) task.setResult(source.getResult());
        else task.setException(source.getException());
        return task;
    }

    /** A silent sign-in: the last account, or a failure with SIGN_IN_REQUIRED (4). */
    public static Task silentSignIn(Context context) {
        // Only the stored account is consulted and its id token is handed back as stored, whereas
        // Play services' silent sign-in can call the service for a fresh token.
        GoogleSignInAccount account = getLastAccount(context);
        return account != null ? Task.forResult(account)
                : Task.forException(new SignInApiException(new Status(4, "Sign in required")));
    }

    public static synchronized GoogleSignInAccount getLastAccount(Context context) {
        if (!loaded && context != null) {
            loaded = true;
            SharedPreferences p = context.getApplicationContext().getSharedPreferences(PREFS, 0);
            String email = p.getString(EXTRA_EMAIL, null);
            if (email != null) {
                Set<Scope> scopes = new LinkedHashSet<>();
                for (String u : p.getStringSet(EXTRA_SCOPES, new LinkedHashSet<>())) scopes.add(new Scope(1, u));
                String photo = p.getString(EXTRA_PHOTO, null);
                current = new GoogleSignInAccount(p.getString(EXTRA_TOKEN, idTokenFor(email)), email,
                        p.getString(EXTRA_NAME, null), photo == null ? null : Uri.parse(photo), scopes);
            }
        }
        return current;
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return getLastAccount(context);
    }

    /** Opens the sign-in client on a create screen: nothing to connect in the stand-in but the store. */
    public static void connect(Context context) {
        getLastAccount(context);
    }

    public static synchronized void signOut(Context context) {
        current = null;
        loaded = true;
        Context app = context != null ? context.getApplicationContext() : ActivityThread.currentApplication();
        if (app != null) app.getSharedPreferences(PREFS, 0).edit().clear().apply();
    }

    private static synchronized void store(GoogleSignInAccount account) {
        current = account;
        loaded = true;
        Application app = ActivityThread.currentApplication();
        if (app == null) return;
        Set<String> uris = new LinkedHashSet<>();
        for (Scope s : account.scopes) uris.add(s.uri);
        app.getSharedPreferences(PREFS, 0).edit().putString(EXTRA_EMAIL, account.x).putString(EXTRA_NAME, account.y)
                .putString(EXTRA_TOKEN, account.w).putString(EXTRA_PHOTO, account.z == null ? null : account.z.toString())
                .putStringSet(EXTRA_SCOPES, uris).apply();
    }
}
