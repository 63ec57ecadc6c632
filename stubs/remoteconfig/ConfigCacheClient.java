// Stand-in for Firebase Remote Config's ConfigCacheClient: holds one ConfigContainer in memory.
package remoteconfig;

public class ConfigCacheClient {
    public volatile ConfigContainer container;

    public ConfigCacheClient(ConfigContainer container) {
        this.container = container;
    }
}
