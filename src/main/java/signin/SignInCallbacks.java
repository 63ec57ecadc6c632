/*
 * SignInListener that also receives a SignInResult through onResult and can be reset.
 */
package signin;

import api.SignInListener;

import response.SignInResult;

public interface SignInCallbacks
        extends SignInListener {
    void onResult(SignInResult result);

    void reset();
}
