/*
 * Home-screen widget with quick-launch buttons: one opens AOAActivity and four open
 * WellelixTypeChooserActivity, each with its own action. Both the update and the options-changed
 * callbacks rebuild the full RemoteViews for a widget and push it with updateAppWidget. Both show
 * the QR button only when the widget's minimum width maps to exactly five cells through
 * cellsForSize. readMinWidth reads that width from the manager's stored options.
 */
package it.wellelix.core.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import it.wellelix.core.ads.AOAActivity;
import it.wellelix.ui.create.WellelixTypeChooserActivity;
import it.wellelix.R;

public class WellelixActionsWidgetProvider extends AppWidgetProvider {
    /**
     * Returns one less than the smallest v of at least 2 for which 70v - 30 reaches width. For
     * width 250, v stops at 4 (250 is not below 250) and the result is 3. Width 321 gives 5, and
     * so does every width up to 390. Zero or negative widths give 1.
     */
    public static int cellsForSize(int width) {
        int v = 2;
        int padding = 30;
        int size = 70;
        while (((v * size) - padding) < width) {
            v++;
        }
        return v - 1;
    }

    /**
     * Returns 0 when the option is missing, which cellsForSize turns into 1 cell. The height cells
     * are only logged and do not affect the result.
     */
    public static int readMinWidth(AppWidgetManager appWidgetManager, int appWidgetId) {
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        Log.e("WellelixActionsWidgetProvider", "onUpdate: width cells = " + cellsForSize(minWidth));
        Log.e("WellelixActionsWidgetProvider", "onUpdate: height cells = " + cellsForSize(minHeight));
        return minWidth;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_actions);
        // The width comes from the manager's stored options for this id, not from newOptions.
        views.setViewVisibility(R.id.widget_qr, (cellsForSize(readMinWidth(appWidgetManager, appWidgetId)) == 5) ? View.VISIBLE : View.GONE);
        PendingIntent pendingIntent;
        Intent intent;

        // QUICK OPEN
        intent = new Intent(context, AOAActivity.class);
        // All five PendingIntents share request code 0, but the four chooser intents differ by
        // action, so the system keeps them apart instead of merging them. FLAG_UPDATE_CURRENT then
        // only refreshes an existing match, and FLAG_IMMUTABLE stops the receiver from changing
        // it.
        pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_open, pendingIntent);

        // QUICK NOTE
        intent = new Intent(context, WellelixTypeChooserActivity.class);
        intent.setAction("action_note");
        pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_note, pendingIntent);

        // QUICK LIST
        intent = new Intent(context, WellelixTypeChooserActivity.class);
        intent.setAction("action_list");
        pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_list, pendingIntent);

        // QUICK MAP
        intent = new Intent(context, WellelixTypeChooserActivity.class);
        intent.setAction("action_location");
        pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_location, pendingIntent);

        // QUICK CODE
        intent = new Intent(context, WellelixTypeChooserActivity.class);
        intent.setAction("action_qr");
        pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The QR click is bound whether or not the button was hidden above.
        views.setOnClickPendingIntent(R.id.widget_qr, pendingIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id gets its own freshly built RemoteViews, so widgets of different widths can
        // differ in whether the QR button shows; an empty id array updates nothing.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_actions);
            // Same five-cell rule as in onAppWidgetOptionsChanged; keep the two in step when
            // changing either.
            views.setViewVisibility(R.id.widget_qr, (cellsForSize(readMinWidth(appWidgetManager, appWidgetId)) == 5) ? View.VISIBLE : View.GONE);
            PendingIntent pendingIntent;
            Intent intent;

            // QUICK OPEN
            intent = new Intent(context, AOAActivity.class);
            // Same bindings as in the options callback, repeated for each widget.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widget_open, pendingIntent);

            // QUICK NOTE
            intent = new Intent(context, WellelixTypeChooserActivity.class);
            intent.setAction("action_note");
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widget_note, pendingIntent);

            // QUICK LIST
            intent = new Intent(context, WellelixTypeChooserActivity.class);
            intent.setAction("action_list");
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widget_list, pendingIntent);

            // QUICK MAP
            intent = new Intent(context, WellelixTypeChooserActivity.class);
            intent.setAction("action_location");
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widget_location, pendingIntent);

            // QUICK CODE
            intent = new Intent(context, WellelixTypeChooserActivity.class);
            intent.setAction("action_qr");
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widget_qr, pendingIntent);

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
