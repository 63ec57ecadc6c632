// Stands in for osmdroid's BitmapTileSourceBase with its tile source policy flags.
package sources;

public class TileSourceBase implements TileSource {
    /** Tile source usage policy; flag 2 forbids bulk download. */
    public static final class Policy {
        public final int flags;

        public Policy(int flags) {
            this.flags = flags;
        }
    }

    public final String name;
    public final Policy policy;

    public TileSourceBase(String name, int policyFlags) {
        this.name = name;
        this.policy = new Policy(policyFlags);
    }

    @Override
    public String name() {
        return name;
    }
}
