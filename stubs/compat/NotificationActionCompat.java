// Stand-in for androidx.core.app.NotificationCompat.Action: turned into a Notification.Action when built.
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public class NotificationActionCompat {
    public final IconCompat icon;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final InlineReplyAction[] remoteInputs;
    public final InlineReplyAction[] dataOnlyRemoteInputs;
    public final boolean allowGeneratedReplies;
    public final int semanticAction;
    /**
     * Not carried into the built action, where NotificationCompat stores it in the action's
     * extras.
     */
    public final boolean showsUserInterface;
    public final boolean isContextual;
    public final boolean authenticationRequired;

    public NotificationActionCompat(IconCompat icon, CharSequence title, PendingIntent actionIntent, Bundle extras,
                                    InlineReplyAction[] remoteInputs, InlineReplyAction[] dataOnlyRemoteInputs,
                                    boolean allowGeneratedReplies, int semanticAction, boolean showsUserInterface,
                                    boolean isContextual, boolean authenticationRequired) {
        this.icon = icon;
        this.title = NotificationBuilder.limitCharSequenceLength(title);
        this.actionIntent = actionIntent;
        this.extras = extras != null ? extras : new Bundle();
        this.remoteInputs = remoteInputs;
        this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.showsUserInterface = showsUserInterface;
        this.isContextual = isContextual;
        this.authenticationRequired = authenticationRequired;
    }

    Notification.Action toPlatform(Context context) {
        // Calls the semantic, contextual and authentication setters on every API level, where
        // androidx guards each by SDK version.
        Notification.Action.Builder b = new Notification.Action.Builder(icon == null ? null : icon.toIcon(context), title, actionIntent)
                .addExtras(extras).setAllowGeneratedReplies(allowGeneratedReplies).setSemanticAction(semanticAction)
                .setContextual(isContextual).setAuthenticationRequired(authenticationRequired);
        if (remoteInputs != null) for (InlineReplyAction input : remoteInputs) b.addRemoteInput(input.toPlatform());
        if (dataOnlyRemoteInputs != null) for (InlineReplyAction input : dataOnlyRemoteInputs) b.addRemoteInput(input.toPlatform());
        return b.build();
    }
}
