package app.ads2;

import android.app.Dialog;

/**
 * Base class for dialogs.
 */
public abstract class BaseDialog extends Dialog
{
    protected BaseDialog() 
    {
        super(null);
    }

    /**
     * Subclasses must implement dismiss themselves.
     */
    @Override
    public abstract void dismiss();
}
