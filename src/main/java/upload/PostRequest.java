/*
 * The token listener of one post: onToken sends the item in wellelix, passed through O2.g_2.b, and
 * PostCallback takes the reply. A token failure goes to the kind 22 task's showError, which fails
 * the work.
 */
package upload;

import app.sync.ServerApi;
import app.sync.callback.PostCallback;
import app.sync.callback.TokenListener;

import model.Ruppu;

import task.ConfigTask;

/** Posts one item once an access token is had; task is the post's ConfigTask (kind 22), handler the settings. */
public class PostRequest implements TokenListener {
    public Object task;
    public Object handler;
    public Object token;
    public Object wellelix;

    @Override
    public void onToken(String accessToken) {
        ServerApi.api(accessToken).add(O2.g_2.b((Ruppu) wellelix)).enqueue(new PostCallback(this));
    }

    @Override
    public void onError(String errorMessage) {
        ((ConfigTask) task).showError(errorMessage);
    }
}
