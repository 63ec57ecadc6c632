// Stand-in for Firebase encoders' JsonValueObjectEncoderContext: writes values as JSON with the configured encoders.
package encoders;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.function.Function;

public class JsonValueWriter {
    public final JsonWriter jsonWriter;
    private final Map<Class, Function> objectEncoders;
    private final Map<Class, Function> valueEncoders;
    private final Function fallback;
    private final boolean ignoreNulls;

    public JsonValueWriter(Writer writer, Map<Class, Function> objectEncoders, Map<Class, Function> valueEncoders, Function fallback, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNulls = ignoreNulls;
    }

    public JsonValueWriter add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            jsonWriter.value(value.toString());
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() == null && ignoreNulls) continue;
                jsonWriter.name(String.valueOf(e.getKey()));
                add(e.getValue());
            }
            jsonWriter.endObject();
        } else if (value instanceof Iterable) {
            jsonWriter.beginArray();
            for (Object o : (Iterable) value) add(o);
            jsonWriter.endArray();
        } else if (objectEncoders.containsKey(value.getClass())) {
            add(objectEncoders.get(value.getClass()).apply(value));
        } else if (valueEncoders.containsKey(value.getClass())) {
            jsonWriter.value(String.valueOf(valueEncoders.get(value.getClass()).apply(value)));
        } else {
            // Arrays and byte arrays land here as String.valueOf text, where Firebase writes
            // arrays as JSON arrays and bytes as Base64.
            jsonWriter.value(String.valueOf(fallback.apply(value)));
        }
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
