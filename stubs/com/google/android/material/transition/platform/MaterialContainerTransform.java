// Stand-in for Material's MaterialContainerTransform (a shared-element bounds transition).
package com.google.android.material.transition.platform;

import android.transition.ChangeBounds;

/**
 * Only animates bounds, unlike Material's container transform, which also fades and morphs the
 * content.
 */
public class MaterialContainerTransform extends ChangeBounds {
}
