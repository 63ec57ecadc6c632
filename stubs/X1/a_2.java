// Stand-in for GoogleSignInClient under its generated name, over the sign-in stand-in
// (signin.GoogleSignInHelper): d() the sign-in intent, g() silent sign-in, f() sign-out.
package X1;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import tasks.Task;
import signin.GoogleSignInHelper;

public class a_2 {
    public final Context context;
    public final GoogleSignInOptions options;

    public a_2(Context context, Object activity, Object api, GoogleSignInOptions options, Object settings) {
        this.context = context;
        this.options = options;
    }

    public final Intent d() {
        return GoogleSignInHelper.signInIntent(context, options);
    }

    public final Task g() {
        Task silent = GoogleSignInHelper.silentSignIn(context);
        Task task = new Task();
        if (silent.isSuccessful()) task.setResult(silent.getResult());
        else task.setException(silent.getException());
        return task;
    }

    public final Task f() {
        GoogleSignInHelper.signOut(context);
        Task task = new Task();
        task.setResult(null);
        return task;
    }
}
