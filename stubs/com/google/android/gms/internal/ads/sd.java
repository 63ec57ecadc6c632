// Stand-in for an ads SDK service object (generated name sd) held by the ServiceRegistry; no ad service here.
package com.google.android.gms.internal.ads;

public class sd {
}
