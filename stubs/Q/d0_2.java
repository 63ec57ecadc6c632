// Stand-in for a generated animator listener (Q.d0_2): kind 1 moves the view vertically with the
// animated value.
package Q;

import android.animation.ValueAnimator;
import android.view.View;

public final class d0_2 implements ValueAnimator.AnimatorUpdateListener {
    public final Object host;
    public final int kind;
    public final View view;

    public d0_2(Object host, int kind, View view) {
        this.host = host;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setTranslationY((Float) animation.getAnimatedValue());
    }
}
