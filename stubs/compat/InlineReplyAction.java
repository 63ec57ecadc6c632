// Stand-in for androidx.core.app.RemoteInput: an inline reply field of a notification action.
package compat;

import android.app.RemoteInput;
import android.os.Bundle;

import java.util.Set;

public class InlineReplyAction {
    public final String resultKey;
    public final CharSequence label;
    public final CharSequence[] choices;
    public final boolean allowFreeFormInput;
    public final int editChoicesBeforeSending;
    public final Bundle extras;
    public final Set<String> allowedDataTypes;

    public InlineReplyAction(String resultKey, CharSequence label, CharSequence[] choices, boolean allowFreeFormInput,
                             int editChoicesBeforeSending, Bundle extras, Set allowedDataTypes) {
        this.resultKey = resultKey;
        this.label = label;
        this.choices = choices;
        this.allowFreeFormInput = allowFreeFormInput;
        this.editChoicesBeforeSending = editChoicesBeforeSending;
        this.extras = extras;
        this.allowedDataTypes = allowedDataTypes;
    }

    RemoteInput toPlatform() {
        // Calls setEditChoicesBeforeSending on every API level, where androidx does so only on API
        // 29 and up.
        RemoteInput.Builder b = new RemoteInput.Builder(resultKey).setLabel(label).setChoices(choices)
                .setAllowFreeFormInput(allowFreeFormInput).setEditChoicesBeforeSending(editChoicesBeforeSending);
        if (extras != null) b.addExtras(extras);
        if (allowedDataTypes != null) for (String type : allowedDataTypes) b.setAllowDataType(type, true);
        return b.build();
    }
}
