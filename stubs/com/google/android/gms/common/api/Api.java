// Stand-in for Play services Api: the API a client is built for (name), with its nested types ApiOptions (NO_OPTIONS
// for an API that takes none) and Client.
package com.google.android.gms.common.api;

public final class Api {
    public String name;

    public Api() {}

    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        final class NoOptions implements ApiOptions {
            private NoOptions() {}
        }
    }

    public interface Client {
    }
}
