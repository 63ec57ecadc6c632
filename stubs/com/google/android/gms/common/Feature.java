// Stand-in for Play services Feature.
package com.google.android.gms.common;

/**
 * This class holds nothing, whereas Play services' Feature carries a name and a version.
 */
public final class Feature {
}
