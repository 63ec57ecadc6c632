// Stand-in for the google-http-client JSON factory holder: the real GsonFactory.
package json;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;

public final class JsonFactories {
    public static final JsonFactory FACTORY = GsonFactory.getDefaultInstance();

    private JsonFactories() {
    }
}
