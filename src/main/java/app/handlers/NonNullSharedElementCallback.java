/*
 * Makes the Material container transform shared element callback see only non-null shared element
 * views at both its start and end hooks. Each hook copies the non-null views into a new list and
 * passes it on with the names and snapshots untouched. kind is stored and switched on, but every
 * value, 0 included, takes the same branch.
 */
package app.handlers;

import android.view.View;

import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import java.util.ArrayList;
import java.util.List;

/** Drops null views before handing the shared elements to the superclass. */
public final class NonNullSharedElementCallback extends MaterialContainerTransformSharedElementCallback {

    public final int kind;

    public NonNullSharedElementCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSharedElementStart(
            List<String> sharedElementNames,
            List<View> sharedElements,
            List<View> sharedElementSnapshots) {
        switch (kind) {
            case 0:
            default: {
                // A new list is built instead of editing sharedElements, so the caller's list
                // keeps its nulls; e.g. [a, null, b] is passed on as [a, b].
                List<View> filtered = new ArrayList<>();
                for (View v : sharedElements) {
                    if (v != null) filtered.add(v);
                }
                super.onSharedElementStart(sharedElementNames, filtered, sharedElementSnapshots);
                break;
            }
        }
    }

    @Override
    public void onSharedElementEnd(
            List<String> sharedElementNames,
            List<View> sharedElements,
            List<View> sharedElementSnapshots) {
        switch (kind) {
            case 0:
            default: {
                // Same filtering as at the start hook, applied when the transition ends.
                List<View> filtered = new ArrayList<>();
                for (View v : sharedElements) {
                    if (v != null) filtered.add(v);
                }
                super.onSharedElementEnd(sharedElementNames, filtered, sharedElementSnapshots);
                break;
            }
        }
    }
}
