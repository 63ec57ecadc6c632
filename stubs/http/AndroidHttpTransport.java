// Stand-in for google-http-client's AndroidHttp transport: the real NetHttpTransport, with the
// Drive root URL redirected when the system property wellelix.drive.rootUrl is set (Drive stand-in).
package http;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.http.javanet.NetHttpTransport;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AndroidHttpTransport extends HttpTransport {
    public static final String ROOT_PROPERTY = "wellelix.drive.rootUrl";
    static final String GOOGLE_ROOT = "https://www.googleapis.com/";
    private final NetHttpTransport delegate = new NetHttpTransport();

    @Override
    public boolean supportsMethod(String method) throws IOException {
        return delegate.supportsMethod(method);
    }

    @Override
    protected LowLevelHttpRequest buildRequest(String method, String url) throws IOException {
        // Unlike the library's transport, when the property is set, a URL starting with
        // GOOGLE_ROOT has that prefix replaced by the property value, with a slash added if it
        // lacks one.
        String root = System.getProperty(ROOT_PROPERTY);
        if (root != null && url.startsWith(GOOGLE_ROOT)) {
            url = (root.endsWith("/") ? root : root + "/") + url.substring(GOOGLE_ROOT.length());
        }
        try {
            Method build = HttpTransport.class.getDeclaredMethod("buildRequest", String.class, String.class);
            build.setAccessible(true);
            return (LowLevelHttpRequest) build.invoke(delegate, method, url);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
            throw new IOException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }
}
