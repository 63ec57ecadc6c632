// Stand-in for datatransport's CCT backend under its generated name: a its JSON encoder, g the read timeout.
package q1;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

public class d_2 {
    /** Writes a request batch as JSON. */
    public static final class Encoder {
        public final void D(Object batch, Writer writer) throws IOException, j4.b_2 {
            new Gson().toJson(batch, writer);
            writer.flush();
        }
    }

    public final Encoder a = new Encoder();
    public final int g;

    public d_2(int readTimeout) {
        this.g = readTimeout;
    }
}
