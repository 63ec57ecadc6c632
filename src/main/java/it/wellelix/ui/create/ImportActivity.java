package it.wellelix.ui.create;

import android.app.Activity;

/** The import screen; its close button (ClickHandler kind 11) finishes it. */
public class ImportActivity extends Activity {
}
