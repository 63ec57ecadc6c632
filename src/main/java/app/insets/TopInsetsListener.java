/*
 * Moves the content view up during inset animation callbacks, by as much as insets.a.f(8).d
 * exceeds the bottom bar's height.
 */
package app.insets;

import android.view.View;

import java.util.List;

/**
 * While the keyboard animates, lifts the content by the part of the IME height that the bottom bar
 * does not already cover.
 */
public final class TopInsetsListener extends Q.k0_2 {
    public final Object host;
    public final int imeHeight;
    public final int bottomBarHeight;
    public final View contentView;

    public TopInsetsListener(Object host, int imeHeight, int bottomBarHeight, View contentView) {
        this.host = host;
        this.imeHeight = imeHeight;
        this.bottomBarHeight = bottomBarHeight;
        this.contentView = contentView;
    }

    @Override
    public Q.F0_2 c(Q.F0_2 insets, List<Q.s0_2> running) {
        int ime = insets.a.f(8).d;
        // Never moves the content down: with a value of 800 and a bar of 120 the content rises 680
        // pixels, while with 100 it stays at 0 because the bar already covers that space.
        contentView.setTranslationY(-Math.max(0, ime - bottomBarHeight));
        return insets;
    }
}
