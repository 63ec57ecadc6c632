// Stand-in for an animator listener lambda class (generated name n.d_2): kind 14 finishes the type chooser
// (WellelixTypeChooserActivity) once its exit animation ends; kind 7 (state-list animator) only ends.
package n;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import it.wellelix.ui.create.WellelixTypeChooserActivity;

public final class d_2 extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public d_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 14) WellelixTypeChooserActivity.finishWithoutAnimation((WellelixTypeChooserActivity) owner);
    }
}
