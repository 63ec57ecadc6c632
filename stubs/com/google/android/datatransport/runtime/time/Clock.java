// Stand-in for datatransport's Clock: getTime() is the time in milliseconds.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
