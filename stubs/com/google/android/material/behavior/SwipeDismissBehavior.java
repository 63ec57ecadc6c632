// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior: g start-alpha swipe
// distance, h end-alpha swipe distance (fractions of the width), e swipe direction (0 any).
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public float g = 0f;
    public float h = 0.5f;
    public int e = 2;
}
