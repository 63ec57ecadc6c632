// Stand-in for Firebase GlobalLibraryVersionRegistrar: the process-wide instance is INSTANCE.
package com.google.firebase.platforminfo;

import java.util.HashSet;
import java.util.Set;

public final class GlobalLibraryVersionRegistrar {
    /**
     * Stays null until assigned, unlike Firebase's getInstance(), which creates it on first use.
     */
    public static GlobalLibraryVersionRegistrar INSTANCE;
    public final Set<LibraryVersion> versions = new HashSet<>();

    public GlobalLibraryVersionRegistrar() {
    }
}
