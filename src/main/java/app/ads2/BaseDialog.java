/*
 * Abstract Dialog base that forces every subclass to supply its own dismiss.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;

/**
 * Base class for dialogs.
 */
public abstract class BaseDialog extends Dialog
{
    protected BaseDialog(Context context) 
    {
        super(context);
    }

    @Override
    public abstract void dismiss();
}
