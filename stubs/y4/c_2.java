// Stand-in for Firebase GlobalLibraryVersionRegistrar (generated name y4.c_2): the process-wide instance is w.
package y4;

import java.util.HashSet;
import java.util.Set;

public final class c_2 {
    public static c_2 w;
    public final Set<a_2> versions = new HashSet<>();

    public c_2(int unused) {
    }
}
