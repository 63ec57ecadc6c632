/*
 * Plays a one-time swipe hint on the first archive row when the window gains focus, and records in
 * the preferences held by appState.target that it has run. archiveList and appState must be set
 * before focus arrives.
 */
package it.wellelix.ui.archive;

import app.core.context.ActionHandler;

import screens.BaseScreenActivity;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import androidx.recyclerview.widget.ItemTouchHelper;

import adapter.ItemActionListener;
import app.list.ItemRowAdapter;
import app.list.ItemViewHolder;

import animation.SwipeAnimationUpdater;
import it.wellelix.R;

import listeners.AnimListener;

public class ArchivedActivity extends BaseScreenActivity implements ItemActionListener {
    public RecyclerView archiveList;
    public ItemRowAdapter archiveHelper;
    public ActionHandler appState;
    public ItemTouchHelper archiveAdapter;
    public AppBarLayout appBarLayout;
    public ViewGroup archiveContainer;

    public ArchivedActivity() {
        items = new ArrayList<>();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            return;
        }

        // The swipe hint is played only once
        if (((SharedPreferences) appState.target).getBoolean("key_arch_tutorial_swipe", false)) {
            return;
        }

        // With no holder returned, the flag stays unset, so the hint is tried again on the next
        // focus gain.
        final ItemViewHolder contentViewHolder = (ItemViewHolder) archiveList.G(0, false);
        if (contentViewHolder == null) {
            return;
        }

        // The flag is written before the animation starts, so an interrupted hint is not replayed.
        SharedPreferences.Editor edit = ((SharedPreferences) appState.target).edit();
        edit.putBoolean("key_arch_tutorial_swipe", true);
        edit.apply();

        float dist = getResources().getDimension(R.dimen.swipe_distance);
        // Ten evenly spaced keyframes over 2000 ms, about 222 ms apart: slide left by dist, hold,
        // return, rest for three steps, slide right, hold, return. The interpolator eases the
        // whole run, not each step.
        ValueAnimator anim = ValueAnimator.ofFloat(0f, -dist, -dist, 0f, 0f, 0f, 0f, dist, dist, 0f);
        anim.addUpdateListener(new SwipeAnimationUpdater(2, contentViewHolder));

        anim.addListener(new AnimListener(12, this));
        anim.setDuration(2000);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();
    }
}
