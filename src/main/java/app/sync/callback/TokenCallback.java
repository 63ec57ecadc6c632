/*
 * Handles replies from two token requests for a ConfigTask. Mode 0 is a login that returns both
 * access and refresh tokens; any other mode is a refresh that returns only an access token. New
 * tokens are stored through the task's ActionHandler before the TokenListener is told, so later
 * requests can read them. A failed refresh clears the refresh token and calls start on the same
 * task. Other failures go to onError with a message.
 */
package app.sync.callback;

import android.util.Log;

import app.core.context.ActionHandler;

import it.wellelix.core.connection.dto.AuthResponse;
import it.wellelix.core.connection.dto.RefreshResponse;

import task.ConfigTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TokenCallback implements Callback {
    public final int mode;
    /**
     * Its target serves as the ActionHandler for token storage, and its listener as the
     * TokenListener.
     */
    public final ConfigTask holder;

    public TokenCallback(ConfigTask configTask, int mode) {
        this.mode = mode;
        this.holder = configTask;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        ConfigTask configTask = this.holder;
        switch (this.mode) {
            case 0:
                Log.e("TokenUtils", "onFailure: " + call.request());
                ((TokenListener) configTask.listener).onError(th.getLocalizedMessage());
                return;
            default:
                ((TokenListener) configTask.listener).onError(th.getLocalizedMessage());
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ConfigTask configTask = this.holder;
        switch (this.mode) {
            case 0:
                if (response.isSuccessful()) {
                    AuthResponse authResponse = (AuthResponse) response.body();
                    if (authResponse != null) {
                        String accessToken = authResponse.getAccessToken();
                        ((ActionHandler) configTask.target).saveAccessToken(accessToken);
                        String refreshToken = authResponse.getRefreshToken();
                        ((ActionHandler) configTask.target).saveRefreshToken(refreshToken);
                        ((TokenListener) configTask.listener).onToken(accessToken);
                        return;
                    }
                    // A successful login reply with no body returns without notifying the
                    // listener.
                    return;
                }
                // Every non-success code reaches this branch, not only 400; the message carries
                // the actual code, for example "err code 401".
                Log.e("TokenUtils", "400: " + call.request());
                ((TokenListener) configTask.listener).onError("Error validate user; err code " + response.code());
                return;
            default:
                Log.e("TokenUtils", "onResponse: token call = " + call.request());
                Log.e("TokenUtils", "onResponse: token resp  code = " + response.code());
                // A failing code or an empty body both clear the refresh token, then start is
                // called again on the same ConfigTask.
                if (!response.isSuccessful() || response.body() == null) {
                    ((ActionHandler) configTask.target).saveRefreshToken(null);
                    configTask.start();
                    return;
                }
                String accessToken2 = ((RefreshResponse) response.body()).getAccessToken();
                ((ActionHandler) configTask.target).saveAccessToken(accessToken2);
                ((TokenListener) configTask.listener).onToken(accessToken2);
                return;
        }
    }
}
