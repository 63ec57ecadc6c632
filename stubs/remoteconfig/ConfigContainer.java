// Stand-in for Firebase Remote Config's ConfigContainer: the parameter values, rollouts metadata and template version.
package remoteconfig;

import json.JsonArray;
import json.JsonBuilder;

public class ConfigContainer {
    public final JsonBuilder configs;
    public final JsonArray rolloutsMetadata;
    public final long templateVersion;

    public ConfigContainer(JsonBuilder configs, JsonArray rolloutsMetadata, long templateVersion) {
        this.configs = configs;
        this.rolloutsMetadata = rolloutsMetadata;
        this.templateVersion = templateVersion;
    }
}
