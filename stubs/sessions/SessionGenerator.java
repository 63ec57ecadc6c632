// Stand-in for Firebase Sessions' SessionGenerator: a fresh session id per process.
package sessions;

import java.util.UUID;

public class SessionGenerator {
    /**
     * The id is fixed for the instance, whereas Firebase's generator makes a new id on each
     * generateNewSession call.
     */
    public final String sessionId = UUID.randomUUID().toString().replace("-", "");
}
