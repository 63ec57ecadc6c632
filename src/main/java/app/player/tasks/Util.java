/*
 * Static holder of one shared StringBuilder; the private constructor stops instances.
 */
package app.player.tasks;

/** Shared helpers of the image loader. */
public final class Util {
    /** Scratch builder for the loader's log lines (main thread only). */
    public static final StringBuilder BUILDER = new StringBuilder();

    private Util() {}
}
