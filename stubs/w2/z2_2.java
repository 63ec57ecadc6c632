// Stand-in for the measurement SDK's interface (AppMeasurementSdk-style calls).
package w2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface z2_2 {
    void j(String origin, String name, Bundle value);

    void d(String name, String origin, Bundle params);

    Map h(String origin, String name, boolean includeInternal);

    void c0(Bundle params);

    List e(String origin, String name);

    void t(String type);

    void z(String type);

    long b();

    String c();

    String g();

    String f();

    String i();

    int m(String name);
}
