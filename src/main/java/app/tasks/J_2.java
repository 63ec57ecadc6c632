/*
 * Static helpers with no shared state: a blank-field test, a plain concatenation and a linear
 * step.
 */
package app.tasks;

import android.widget.EditText;

/** Small helpers: blank text fields, string joins and the fade threshold of a collapsing title. */
public final class J_2 {
    /** True when the field holds no text or only spaces. */
    public static boolean u(EditText field) {
        CharSequence text = field.getText();
        // trim strips every char at or below U+0020, so a field holding only tabs or newlines also
        // counts as blank.
        return text == null || text.toString().trim().isEmpty();
    }

    public static String h(String a, String b) {
        return a + b;
    }

    /** The point a fraction c of the way from the start d towards a: d + (a - b) * c with b the start. */
    public static float e(float a, float b, float c, float d) {
        // For example, a 10, b 4, c 0.5 and d 1 give 1 + 6 * 0.5 = 4.
        return d + (a - b) * c;
    }
}
