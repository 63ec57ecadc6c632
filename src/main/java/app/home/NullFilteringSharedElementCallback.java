/*
 * Passes shared-element transition callbacks on to BaseSharedElementCallback after dropping null
 * entries from the second list argument, so the base class only receives non-null views.
 */
package app.home;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import transition.BaseSharedElementCallback;

public final class NullFilteringSharedElementCallback extends BaseSharedElementCallback {

  /**
   * Both branches of each override do the same filtering, so the value of kind does not change
   * behaviour.
   */
  public final int kind;

  public NullFilteringSharedElementCallback(int i) {
    this.kind = i;
  }

  @Override
  public final void onSharedElementEnd(List list, List list2, List list3) {
    switch (this.kind) {
      case 0: {
        // A new list is built, leaving the caller's list2 unmodified; an empty or all-null list2
        // yields an empty list.
        ArrayList filtered = new ArrayList();
        Iterator filterIterator = list2.iterator();
        while (filterIterator.hasNext()) {
          View view = (View) filterIterator.next();
          if (view != null) {
            filtered.add(view);
          }
        }
        super.onSharedElementEnd(list, filtered, list3);
        return;
      }
      default: {
        ArrayList filtered = new ArrayList();
        Iterator filterIterator = list2.iterator();
        while (filterIterator.hasNext()) {
          View view = (View) filterIterator.next();
          if (view != null) {
            filtered.add(view);
          }
        }
        super.onSharedElementEnd(list, filtered, list3);
      }
    }
  }

  @Override
  public final void onSharedElementStart(List list, List list2, List list3) {
    switch (this.kind) {
      case 0: {
        // Same filtering as onSharedElementEnd, applied before the transition starts.
        ArrayList filtered = new ArrayList();
        Iterator filterIterator = list2.iterator();
        while (filterIterator.hasNext()) {
          View view = (View) filterIterator.next();
          if (view != null) {
            filtered.add(view);
          }
        }
        super.onSharedElementStart(list, filtered, list3);
        return;
      }
      default: {
        ArrayList filtered = new ArrayList();
        Iterator filterIterator = list2.iterator();
        while (filterIterator.hasNext()) {
          View view = (View) filterIterator.next();
          if (view != null) {
            filtered.add(view);
          }
        }
        super.onSharedElementStart(list, filtered, list3);
      }
    }
  }
}
