// Stand-in for an ads SDK service object (generated name V9) held by the ServiceRegistry; no ad service here.
package com.google.android.gms.internal.ads;

public class V9 {
}
