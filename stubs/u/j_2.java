// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver (generated name u.j_2).
package u;

public interface j_2 {
    /** Starts the work that will complete the completer; returns a tag describing it. */
    Object b(i_2 completer) throws Exception;
}
