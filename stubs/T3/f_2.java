// Stand-in for Firebase ComponentRegistrarProcessor (generated name T3.f_2).
package T3;

import java.util.List;

import com.google.firebase.components.ComponentRegistrar;

public interface f_2 {
    List b(ComponentRegistrar registrar);
}
