// Stand-in for osmdroid's IConfigurationProvider (Configuration.getInstance()): the tile cache limits and the user agent.
package mapconfig;

public final class CacheConfig {
    private static final CacheConfig INSTANCE = new CacheConfig();
    public String userAgent = "osmdroid";
    public long maxCacheSize = 600L * 1024 * 1024;
    public long trimCacheSize = 500L * 1024 * 1024;
    public int batchSize = 1000;
    public long pauseMillis = 500L;

    public static CacheConfig getInstance() {
        return INSTANCE;
    }
}
