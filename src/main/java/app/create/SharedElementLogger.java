/*
 * Wraps the material container-transform shared-element callback so that null views are stripped
 * from the shared elements list before the parent handles the start and end of a transition. It
 * then logs the remaining views under the CreateActivityImpl tag.
 */
package app.create;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

/**
 * Both kind branches in each callback are identical, so kind currently has no effect
 * on behaviour. A change to one branch needs the same change in the other.
 */
public final class SharedElementLogger extends MaterialContainerTransformSharedElementCallback {
    public final int kind;

    public SharedElementLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSharedElementStart(List sharedElementNames, List sharedElements, List sharedElementSnapshots) {
        List elements;
        ArrayList filtered;
        Iterator iterator;
        switch (this.kind) {
            case 0:
                elements = sharedElements;
                // Builds a fresh list instead of editing the caller's, keeping the non-null views
                // in their original order. Each element is cast to View, so a non-View entry
                // throws ClassCastException.
                filtered = new ArrayList();
                iterator = elements.iterator();

                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    View view = (View) o;
                    if (view != null) {
                        filtered.add(o);
                    }
                }

                // sharedElementNames and sharedElementSnapshots pass through untouched, so when
                // nulls were dropped the names list can be longer than the view list the parent
                // receives.
                super.onSharedElementStart(sharedElementNames, filtered, sharedElementSnapshots);
                // Log.e writes at error level on every transition start, listing the filtered
                // views.
                Log.e("CreateActivityImpl", "onSharedElementStart: " + filtered);
                return;
            default:
                elements = sharedElements;
                filtered = new ArrayList();
                iterator = elements.iterator();

                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    View view = (View) o;
                    if (view != null) {
                        filtered.add(o);
                    }
                }

                super.onSharedElementStart(sharedElementNames, filtered, sharedElementSnapshots);
                Log.e("CreateActivityImpl", "onSharedElementStart: " + filtered);
        }

    }

    @Override
    public void onSharedElementEnd(List sharedElementNames, List sharedElements, List sharedElementSnapshots) {
        List elements;
        ArrayList filtered;
        Iterator iterator;
        switch (this.kind) {
            case 0:
                elements = sharedElements;
                filtered = new ArrayList();
                iterator = elements.iterator();

                // Same null filtering as onSharedElementStart; an empty input yields an empty
                // list, and the parent is still called.
                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    View view = (View) o;
                    if (view != null) {
                        filtered.add(o);
                    }
                }

                super.onSharedElementEnd(sharedElementNames, filtered, sharedElementSnapshots);
                Log.e("CreateActivityImpl", "onSharedElementEnd: " + filtered);
                return;
            default:
                elements = sharedElements;
                filtered = new ArrayList();
                iterator = elements.iterator();

                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    View view = (View) o;
                    if (view != null) {
                        filtered.add(o);
                    }
                }

                super.onSharedElementEnd(sharedElementNames, filtered, sharedElementSnapshots);
                // Logged at error level after the parent has run, once per transition end.
                Log.e("CreateActivityImpl", "onSharedElementEnd: " + filtered);
        }

    }
}
