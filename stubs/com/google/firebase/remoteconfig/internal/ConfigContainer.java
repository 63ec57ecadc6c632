// Stand-in for Firebase remote config's ConfigContainer.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
