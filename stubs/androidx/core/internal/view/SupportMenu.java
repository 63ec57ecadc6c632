// Stand-in for androidx.core.internal.view.SupportMenu.
package androidx.core.internal.view;

import android.view.Menu;

/**
 * Lacks SupportMenu's constants.
 */
public interface SupportMenu extends Menu {
}
