// Stand-in for Firebase FirebaseRemoteConfigException.
package com.google.firebase.remoteconfig;

/**
 * This extends Exception directly. The real class extends FirebaseException and carries an error
 * code.
 */
public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
