/*
 * One Function1 whose kind, fixed at construction, decides what invoke does with its argument and
 * the captured target. invoke(Object) dispatches by kind. Kind 6 and any unlisted kind such as 0
 * go to invoke(Throwable), and kinds 1 and 2 go to onDialogEvent. Kinds 3 and 4 format a value,
 * and kind 5 passes an exception through the target function.
 */
package app.datastore;

import android.view.View;

import com.google.android.gms.internal.ads.Ff;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.Result.Failure;

public final class CallbackFunction extends i6.Lambda implements h6.Function1 {
    public final int kind; public final Object target;

    @Override
    public Object invoke(final Object o) {
        final Object instance = Unit.INSTANCE;
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 6:
                invoke((Throwable) o);
                return instance;
            case 4:
                final l6.NumberProgression value = (l6.NumberRange) o;
                r5.ItemUtils.checkNotNullParameter(value, "it");
                r5.ItemUtils.checkNotNullParameter((CharSequence) target, "<this>");
                // The range is inclusive at both ends, so end is last + 1. On "abcdef", first 2
                // and last 4 give "cde".
                return ((CharSequence) target).subSequence(value.first, value.last + 1).toString();
            case 3:
                // An element that is the target collection itself prints as "(this Collection)".
                // Any other element uses String.valueOf, so null prints as "null".
                return (o == (Y5.BaseCollection) target) ? "(this Collection)" : String.valueOf(o);
            case 1:
                onDialogEvent((Y0.BaseDialog) o);
                return instance;
            case 2:
                onDialogEvent((Y0.BaseDialog) o);
                return instance;
            // The replacement from target is kept only if its message equals the original's
            // message or the original's toString(). A mismatch, or any exception thrown along the
            // way (including a null replacement), yields null.
            case 5: {
                final Throwable t = (Throwable) o;
                final h6.Function1 function = (h6.Function1) target;
                final Object o2 = null;
                Object result;
                try {
                    final Throwable t2 = (Throwable) function.invoke(t);
                    result = t2;
                    if (!r5.ItemUtils.areEqual(t.getMessage(), t2.getMessage()) && !r5.ItemUtils.areEqual(t2.getMessage(), t.toString())) {
                        result = null;
                    }
                }
                catch (Throwable failure) {
                    result = ResultKt.createFailure(failure);
                }
                return (Throwable) (!(result instanceof Failure) ? result : o2);
            }
            default:
                invoke((Throwable) o);
                return instance;
        }
    }
    public void invoke(final Throwable t) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 6:
                ((x6.Disposable) target).dispose();
                return;
            case 0:
                // A non-null cause is sent to the actor as StoreClosed first. The path is removed
                // from REGISTRY under LOCK whether or not t is null.
                if (t != null) {
                    ((StoreFile) target).actor.send(new StoreClosed(t));
                }
                synchronized (StoreFile.LOCK) {
                    StoreFile.REGISTRY.remove(((StoreFile) target).file().getAbsolutePath());
                }
                return;
            default:
                Ff.H(target);
                throw null;
        }
    }

    public CallbackFunction(final int kind, final Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    public void onDialogEvent(final Y0.BaseDialog baseDialog) {
        final int kind = this.kind;
        final Object target = this.target;
        // Every kind except 1 only null-checks the argument. It posts a ShowKeyboardTask onto the
        // message queue of the target dialog's content view, not the argument's. Kind 1 only
        // checks the argument and the target for null.
        switch (kind) {
            default:
                r5.ItemUtils.checkParameterIsNotNull(baseDialog, "it");
                final Y0.BaseDialog baseDialog2 = (Y0.BaseDialog)target;
                r5.ItemUtils.checkParameterIsNotNull(baseDialog2, "$this$showKeyboardIfApplicable");
                final View contentView = T6.DialogViews.contentView(baseDialog2);
                contentView.post(new n.ShowKeyboardTask(contentView, baseDialog2, 15));
                return;
            case 1:
                r5.ItemUtils.checkParameterIsNotNull(baseDialog, "it");
                ((a1.ViewController)target).getClass();
                return;
        }
    }
}
