// Stand-in for Play services GoogleSignInClient, over the sign-in stand-in (signin.GoogleSignInHelper).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import tasks.Task;
import signin.GoogleSignInHelper;

public class GoogleSignInClient {
    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, Object activity, Object api, GoogleSignInOptions options, Object settings) {
        this.context = context;
        this.options = options;
    }

    public final Intent getSignInIntent() {
        return GoogleSignInHelper.signInIntent(context, options);
    }

    public final Task silentSignIn() {
        Task silent = GoogleSignInHelper.silentSignIn(context);
        Task task = new Task();
        if (silent.isSuccessful()) task.setResult(silent.getResult());
        else task.setException(silent.getException());
        return task;
    }

    /**
     * Completes at once with null; Play services' signOut finishes asynchronously.
     */
    public final Task signOut() {
        GoogleSignInHelper.signOut(context);
        Task task = new Task();
        task.setResult(null);
        return task;
    }
}
