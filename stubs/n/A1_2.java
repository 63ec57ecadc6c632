// Stand-in for Firebase ComponentContainer (generated name n.A1_2): the set of components under a key.
package n;

import java.util.Set;
import com.google.firebase.components.Qualified;

public interface A1_2 {
    Set e(Qualified key);
}
