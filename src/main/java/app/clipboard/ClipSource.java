/*
 * Declares access to a clip's description, content, content and link URIs, and clearing.
 */
package app.clipboard;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipSource {

    ClipDescription getDescription();

    Object getContent();

    Uri getContentUri();

    void clear();

    Uri getLinkUri();
}
