/*
 * A LogicCallback whose constructor only forwards its kind to the superclass.
 */
package app.provider;

import logic.LogicCallback;

/** The home screen's remote-config callback (kind 6), under the name HomeActivityLogic uses. */
public final class VersionProvider extends LogicCallback {
    public VersionProvider(int kind) {
        super(kind);
    }
}
