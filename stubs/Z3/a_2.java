// Stand-in for a Crashlytics report with its session id (b) and file (c) under its generated name.
package Z3;

import java.io.File;

public class a_2 {
    public final String b;
    public final File c;

    public a_2(String sessionId, File file) {
        this.b = sessionId;
        this.c = file;
    }
}
