// Stand-in for Crashlytics' report model: one stack frame.
package crash;

public class FrameReport {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public FrameReport(Long pc, String symbol, String file, Long offset, Integer importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
