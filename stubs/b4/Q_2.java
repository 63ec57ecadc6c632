// Stand-in for Crashlytics' report model BinaryImage (generated name b4.Q_2).
package b4;

public final class Q_2 {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public Q_2(Long baseAddress, Long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
