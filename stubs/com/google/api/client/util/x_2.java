// Stand-in name for google-http-client's Clock holder: the real system clock.
package com.google.api.client.util;

public final class x_2 {
    public static final Clock t = Clock.SYSTEM;

    private x_2() {
    }
}
