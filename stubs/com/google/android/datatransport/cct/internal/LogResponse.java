// Stand-in for the CCT LogResponse: nextRequestWaitMillis is the wait before the next request (ms).
package com.google.android.datatransport.cct.internal;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;

public class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse fromJson(BufferedReader reader) {
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        return new LogResponse(json.has("nextRequestWaitMillis") ? json.get("nextRequestWaitMillis").getAsLong() : 0L);
    }
}
