// Stand-in for GoogleSignIn under its generated name: b(...) a client, c(...) the last signed-in account.
package s1;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import X1.a_2;
import signin.GoogleSignInHelper;

public final class m_2 {
    public static a_2 b(Context context, GoogleSignInOptions options) {
        return new a_2(context, null, null, options, null);
    }

    public static GoogleSignInAccount c(Context context) {
        return GoogleSignInHelper.getLastSignedInAccount(context);
    }
}
