// Stand-in for Firebase DefaultUserAgentPublisher: "name/version" of every library.
package com.google.firebase.platforminfo;

import com.google.firebase.platforminfo.LibraryVersion;

import java.util.Set;

public final class DefaultUserAgentPublisher {
    public final Set libraries;
    public final GlobalLibraryVersionRegistrar registrar;

    public DefaultUserAgentPublisher(Set libraries, GlobalLibraryVersionRegistrar registrar) {
        this.libraries = libraries;
        this.registrar = registrar;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only the given set is joined and the registrar's versions are never appended, unlike
        // Firebase's publisher, which adds them.
        for (Object o : libraries) {
            LibraryVersion v = (LibraryVersion) o;
            if (sb.length() > 0) sb.append(" ");
            sb.append(v.name).append("/").append(v.version);
        }
        return sb.toString();
    }
}
