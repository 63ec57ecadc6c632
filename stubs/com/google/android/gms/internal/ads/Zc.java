// Stand-in for an ads SDK service object (generated name Zc) held by the ServiceRegistry; no ad service here.
package com.google.android.gms.internal.ads;

public class Zc {
}
