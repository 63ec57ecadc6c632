/*
 * Holds one app of an app-list item as three strings under fixed JSON names, and works out the
 * app's package from the stored intent uri.
 */
package model;

import android.content.Intent;

import com.google.gson.annotations.SerializedName;

/** One app of an app-list item: its icon (base64), label and launch intent uri. */
public class AppListEntry {
    @SerializedName("icon") private String icon;
    @SerializedName("label") private String label;
    @SerializedName("uri") private String uri;

    public AppListEntry(String icon, String label, String uri) { this.icon = icon; this.label = label; this.uri = uri; }

    public String getIcon() { return icon; }
    public String getLabel() { return label; }
    /**
     * getName returns the label under a second name.
     */
    public String getName() { return label; }
    public String getUri() { return uri; }

    /** The package of the launch intent, or null when the uri names none. */
    public String getPackageName() {
        if (uri == null) return null;
        try {
            // Flags 0 parses the "#Intent;...;end" form, and an explicit package wins over the
            // component's. For example, "#Intent;component=org.sample/.Main;end" sets no package,
            // so org.sample comes from the component.
            Intent intent = Intent.parseUri(uri, 0);
            if (intent.getPackage() != null) return intent.getPackage();
            return intent.getComponent() == null ? null : intent.getComponent().getPackageName();
        } catch (Exception e) {
            return null;
        }
    }
}
