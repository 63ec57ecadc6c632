// Stand-in for Firebase LibraryVersion (generated name y4.a_2).
package y4;

public final class a_2 {
    public final String name;
    public final String version;

    public a_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
