/*
 * Holds a preview's text fields once, with link and text mirroring url and description; only image
 * is mutable, so it can be filled in after construction.
 */
package link;

import android.graphics.Bitmap;

/** A link's preview: its url, page title, description and image. */
public class LinkInfo {
    public final String url;
    public final String link;
    public final String title;
    public final String description;
    public final String text;
    public Bitmap image;

    public LinkInfo(String url, String title, String description) {
        this.url = url;
        // link and text are set from the same arguments as url and description and can never
        // differ from them.
        this.link = url;
        this.title = title;
        this.description = description;
        this.text = description;
    }
}
