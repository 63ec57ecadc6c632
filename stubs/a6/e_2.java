// Stand-in for kotlin.coroutines.Continuation (generated name a6.e_2): a continuation with its context.
package a6;

public interface e_2 extends Continuation {
    j_2 getContext();
}
