// Stand-in for zxing's PDF417 BoundingBox under the generated name j_2: e the image, f/g/h/i the
// top-left, bottom-left, top-right and bottom-right corners, a/b/c/d min x, max x, min y, max y.
package com.google.android.material.timepicker;

import geometry.Bound;

public class j_2 {
    public Object e;
    public Bound f, g, h, i;
    public int a, b, c, d;
}
