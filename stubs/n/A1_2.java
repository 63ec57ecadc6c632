// Stand-in for Firebase ComponentContainer (generated name n.A1_2): the set of components under a key.
package n;

import java.util.Set;

public interface A1_2 {
    Set e(T3.s_2 key);
}
