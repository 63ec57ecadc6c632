// Stand-in for androidx.core.graphics.drawable.IconCompat: a bitmap (type 1) or resource (type 2) icon.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    public final int mType;
    public Object mObj1;
    public int mInt1;
    public String mPackage;

    public IconCompat(int type) {
        this.mType = type;
    }

    /**
     * A zero resId is accepted here, while androidx throws IllegalArgumentException for it.
     */
    public static IconCompat createWithResource(Resources res, String pkg, int resId) {
        IconCompat icon = new IconCompat(2);
        icon.mInt1 = resId;
        icon.mPackage = pkg;
        return icon;
    }

    public Icon toIcon(Context context) {
        if (mType == 1) return Icon.createWithBitmap((Bitmap) mObj1);
        return Icon.createWithResource(mPackage == null || mPackage.isEmpty() ? context.getPackageName() : mPackage, mInt1);
    }
}
