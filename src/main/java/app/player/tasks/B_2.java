/*
 * d returns a new wrapper on each call, but every wrapper holds the one shared ImageLoader.
 */
package app.player.tasks;

/** The image loader under the name the home screen uses: d() is the shared loader. */
public class B_2 {
    public final ImageLoader loader;

    public B_2(ImageLoader loader) {
        this.loader = loader;
    }

    public static B_2 d() {
        return new B_2(ImageLoader.get());
    }
}
