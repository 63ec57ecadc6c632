package app.menu;

import android.view.Menu;

/** A menu that can show dividers between its groups. */
public interface GroupDividerMenu extends Menu {
}
