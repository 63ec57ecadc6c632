// Stand-in for material-color-utilities' TemperatureCache lambda (generated name P2.e_2): kind 1 maps a color to its score.
package P2;

import java.util.function.Function;

import it.wellelix.core.db.item.WellelixDao;

public final class e_2 implements Function<Object, Object> {
    public final int kind;
    public final WellelixDao cache;

    public e_2(int kind, WellelixDao cache) {
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public Object apply(Object color) {
        return cache.getScores().get(color);
    }
}
