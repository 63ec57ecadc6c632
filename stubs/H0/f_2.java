// Stand-in for androidx.transition.AutoTransition (generated name H0.f_2): fade out, move, fade in.
package H0;

public class f_2 extends android.transition.AutoTransition {
}
