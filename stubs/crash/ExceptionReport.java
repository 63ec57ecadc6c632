// Stand-in for Crashlytics' report model: one exception (type, reason, frames, cause, overflow count).
package crash;

import java.util.List;

public class ExceptionReport extends CauseReport {
    public final String type;
    public final String reason;
    public final List frames;
    public final CauseReport causedBy;
    public final int overflowCount;

    public ExceptionReport(String type, String reason, List frames, CauseReport causedBy, Integer overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
