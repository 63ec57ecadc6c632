// Stand-in for Firebase RemoteConfigComponent (generated name z4.j_2): a() the default remote config.
package z4;

public class j_2 {
    private c_2 config;

    public synchronized c_2 a() {
        if (config == null) config = new c_2(android.app.ActivityThread.currentApplication());
        return config;
    }
}
