// Stand-in for Play Core's task registry: pending task entries by key, under one lock.
package app.review;

import java.util.HashMap;
import java.util.Map;

public class ReviewTaskSource {
    public final Object lock = new Object();
    public final Map entries = new HashMap();
}
