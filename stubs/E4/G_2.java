// Stand-in for Firebase sessions' SessionEvent under its generated name.
package E4;

public class G_2 {
    public final String sessionId;
    public final long timestampUs;

    public G_2(String sessionId, long timestampUs) {
        this.sessionId = sessionId;
        this.timestampUs = timestampUs;
    }
}
