// Stand-in for Firebase encoders' JsonDataEncoderBuilder configuration: per-class encoders and a fallback.
package encoders;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class JsonEncoderConfig {
    /** Class -> Function turning an object into a Map of its fields. */
    public final Map<Class, Function> objectEncoders = new HashMap<>();
    /** Class -> Function turning a value into its text. */
    public final Map<Class, Function> valueEncoders = new HashMap<>();
    /**
     * Firebase's default fallback throws instead of writing text.
     */
    public Function fallbackEncoder = String::valueOf;
    public boolean ignoreNullValues;
}
