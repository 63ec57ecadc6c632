package events;

/** The user reply of a sign-in flow (onUser / onError of app.sync.callback.UserListener). */
public interface UserCallback extends app.sync.callback.UserListener {
}
