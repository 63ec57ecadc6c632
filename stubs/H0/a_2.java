// Stand-in for androidx.transition.AutoTransition (generated name H0.a_2): fade out, move, fade in.
package H0;

public class a_2 extends android.transition.AutoTransition {
}
