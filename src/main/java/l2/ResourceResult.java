package l2;

/** Versions found and the side chosen: -1 local, 1 remote, 0 none. */
public final class ResourceResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
