// Stand-in for an ads SDK service object (generated name W3_2) held by the ServiceRegistry; no ad service here.
package com.google.android.gms.internal.ads;

public class W3_2 {
}
