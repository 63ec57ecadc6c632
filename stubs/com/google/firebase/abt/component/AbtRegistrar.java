// Stand-in for Firebase A/B Testing's registrar: builds the ABT component (no experiments here).
package com.google.firebase.abt.component;

import java.util.HashMap;

public class AbtRegistrar {
    /** The A/B testing component: running experiments by origin (none). */
    public static Object a(n.A1_2 container) {
        return new HashMap<String, Object>();
    }
}
