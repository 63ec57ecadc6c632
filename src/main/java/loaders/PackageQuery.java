/*
 * A subclass that adds nothing: it passes kind and PackageManager up and lists apps exactly as
 * PackageLister does.
 */
package loaders;

import android.content.pm.PackageManager;

import loader.PackageLister;

/** The installed-app lister under the name the app-list editor uses. */
public class PackageQuery extends PackageLister {
    public PackageQuery(int kind, PackageManager packageManager) {
        super(kind, packageManager);
    }
}
