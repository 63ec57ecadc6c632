// Stand-in for Firebase DefaultUserAgentPublisher (generated name y4.b_2): "name/version" of every library.
package y4;

import java.util.Set;

public final class b_2 {
    public final Set libraries;
    public final c_2 registrar;

    public b_2(Set libraries, c_2 registrar) {
        this.libraries = libraries;
        this.registrar = registrar;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Object o : libraries) {
            a_2 v = (a_2) o;
            if (sb.length() > 0) sb.append(" ");
            sb.append(v.name).append("/").append(v.version);
        }
        return sb.toString();
    }
}
