// Stand-in for the Google Mobile Ads SDK (adapter extras); no ad service here.
package com.google.android.gms.internal.ads;

public class ga {
}
