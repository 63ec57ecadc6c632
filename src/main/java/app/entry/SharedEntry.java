/*
 * A mutable record of shared content. The title, text and bitmap are fixed at construction, while
 * the mode, label, limit, tag and source are set afterwards through plain setters.
 */
package app.entry;

import android.graphics.Bitmap;

/** What was shared into the app, as it is saved: title, text, picture and where it came from. */
public final class SharedEntry {
    public final String title;
    public final String text;
    public final Bitmap image;
    /**
     * Unset ints stay 0 and unset strings stay null until their setters run.
     */
    public int mode;
    public String label;
    public int limit;
    public String tag;
    public String source;

    public SharedEntry(String title, String text, Bitmap image) {
        this.title = title;
        this.text = text;
        this.image = image;
    }

    public void setMode(int mode) { this.mode = mode; }

    public void setLabel(String label) { this.label = label; }

    public void setLimit(int limit) { this.limit = limit; }

    public void setTag(String tag) { this.tag = tag; }

    public void setSource(String source) { this.source = source; }
}
