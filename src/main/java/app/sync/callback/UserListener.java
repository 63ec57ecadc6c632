package app.sync.callback;

import it.wellelix.core.connection.dto.User;

/**
 * onUser can receive null when the server returns an empty body.
 */
public interface UserListener {
    void onUser(User user);
    void onError();
}
