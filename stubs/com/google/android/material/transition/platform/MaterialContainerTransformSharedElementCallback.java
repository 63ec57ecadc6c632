// Stand-in for Material's MaterialContainerTransformSharedElementCallback.
package com.google.android.material.transition.platform;

import android.app.SharedElementCallback;

/**
 * This class is empty. Material's callback sets up container-transform shared-element transitions.
 */
public class MaterialContainerTransformSharedElementCallback extends SharedElementCallback {
}
