// Stand-in for Material's DateFormatTextWatcher (generated name A_2): q/B the text field, v the date
// format, C the selector whose q holds the error, A the listener told of it (a()).
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public class A_2 {
    public TextInputLayout q;
    public TextInputLayout B;
    public DateFormat v;
    public Selector C = new Selector();
    public Listener A;

    public static final class Selector {
        public CharSequence q;
    }

    public interface Listener {
        void a();
    }
}
