// Stand-in for datatransport's CCT backend: dataEncoder writes a request batch as JSON, readTimeout is the read
// timeout; HttpRequest and HttpResponse are one upload and its answer.
package com.google.android.datatransport.cct;

import com.google.firebase.encoders.EncodingException;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

public class CctTransportBackend {
    /** Writes a request batch as JSON. */
    public static final class DataEncoder {
        public final void encode(Object batch, Writer writer) throws IOException, EncodingException {
            // Gson writes the batch by its own field names, whereas the library serializes the
            // request with its configured JSON encoder.
            new Gson().toJson(batch, writer);
            writer.flush();
        }
    }

    /** One upload: the URL, the batch and the API key. */
    public static class HttpRequest {
        public final URL url;
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(URL url, Object batch, String apiKey) {
            this.url = url;
            this.requestBody = batch;
            this.apiKey = apiKey;
        }
    }

    /** The answer: code, redirect URL, wait before the next request. */
    public static class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirect, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirect;
            this.nextRequestMillis = nextRequestMillis;
        }
    }

    public final DataEncoder dataEncoder = new DataEncoder();
    public final int readTimeout;

    public CctTransportBackend(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
