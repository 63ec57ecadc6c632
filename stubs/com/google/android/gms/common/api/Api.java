// Stand-in for Play services Api's nested types: ApiOptions (NO_OPTIONS for an API that takes none) and Client.
package com.google.android.gms.common.api;

public final class Api {
    private Api() {}

    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        final class NoOptions implements ApiOptions {
            private NoOptions() {}
        }
    }

    public interface Client {
    }
}
