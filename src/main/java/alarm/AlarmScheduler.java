/*
 * Runs a two-step reminder picker on the given activity. showDatePicker opens a date dialog and
 * hands the pick to ActionClickListener kind 2. updateDateTime then opens a 24-hour time dialog
 * whose result goes to ActionClickListener kind 1. Every dialog passes through show, which wraps
 * it in a PickerDialogHelper and sets the flags, while the current date and bound stay in fields
 * so restore can reopen the right step after a configuration change. The class also formats times
 * for display.
 */
package alarm;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.alarm.ui.ActionClickListener;
import app.picker.PickerDialogHelper;
import app.ui.ClickHandler;

/**
 * The reminder picker of the create and edit screens: a date step (days after the given bound) then a time step;
 * the time is checked and handed to the screen (edit.EditCallbacks) by ActionClickListener. Also formats the times.
 */
public final class AlarmScheduler {
    /**
     * Used both as a Context for dialogs and strings and as an Activity in restore, so it must be
     * an Activity.
     */
    public final Object activity;
    public final Object callbacks;
    /** A step is on screen (both names are read by the screens to restore it after a configuration change). */
    public boolean showing;
    public boolean dialogOpen;
    /** Cleared when the user cancels the time step. */
    public boolean enabled = true;
    /** The time step is on screen. */
    public boolean isPicking;
    /** The dialog on screen (the create screen closes it through pickerDialog, the edit screen through dialogHelper). */
    public Object pickerDialog;
    public Object dialogHelper;
    /**
     * The date being picked. It is replaced by a copy on each date pick, so the caller's Calendar
     * is left unchanged.
     */
    public Calendar date;
    /**
     * The day up to which dates are blocked. It is kept with date so restore can rebuild the same
     * step.
     */
    public Calendar bound;

    public AlarmScheduler(Object activity, Object callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }

    public void k(Calendar selected, Calendar dayBefore) {
        showDatePicker(selected, dayBefore);
    }

    /** Shows the date step on selected; days up to dayBefore cannot be picked. */
    public void showDatePicker(Calendar selected, Calendar dayBefore) {
        // Cloned so that later picks never change the caller's selected Calendar.
        date = (Calendar) selected.clone();
        bound = dayBefore;
        // A fresh date step resets the cancel flag and marks that the date step, not the time
        // step, is on screen; restore reads this.
        enabled = true;
        isPicking = false;
        DatePickerDialog dialog = new DatePickerDialog((Context) activity, (view, year, month, day) -> {
            // Copies before setting the fields so a Calendar already handed to an earlier listener
            // is not changed; the time of day from date is kept.
            Calendar picked = (Calendar) date.clone();
            picked.set(year, month, day);
            date = picked;
            new ActionClickListener(this, picked, bound, 2).onClick(view);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // The minimum is one full day after the bound. For example, a bound of today at 10:00
        // gives a minimum of tomorrow at 10:00, so today cannot be picked.
        dialog.getDatePicker().setMinDate(dayBefore.getTimeInMillis() + DateUtils.DAY_IN_MILLIS);
        show(dialog);
    }

    /** After the date step: shows the time step on the picked date's time of day. */
    public void updateDateTime(Calendar picked, Calendar dayBefore) {
        date = picked;
        bound = dayBefore;
        // Marks the time step so that restore reopens the time dialog rather than the date one.
        isPicking = true;
        // Filled with the chosen hour and minute in the callback and passed to ActionClickListener
        // kind 1 together with the picked date.
        com.google.android.material.timepicker.k_2 picker = new com.google.android.material.timepicker.k_2();
        TimePickerDialog dialog = new TimePickerDialog((Context) activity, (view, hour, minute) -> {
            picker.X0.x = hour;
            picker.X0.y = minute;
            new ActionClickListener(this, picked, picker, 1).onClick(view);
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true);
        // Replaces the default cancel button so that cancelling runs ClickHandler kind 5 with this
        // scheduler.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, ((Context) activity).getString(android.R.string.cancel),
                (d, which) -> new ClickHandler(5, this).onClick(null));
        show(dialog);
    }

    /**
     * Every dialog goes through here, so the fields always refer to the most recently shown
     * dialog.
     */
    private void show(android.app.Dialog dialog) {
        PickerDialogHelper helper = new PickerDialogHelper(dialog);
        // Only the dismissal of the current helper clears the fields. A dialog that was replaced
        // by a newer one and dismissed later leaves the newer state alone.
        dialog.setOnDismissListener(d -> {
            if (pickerDialog == helper) closed();
        });
        pickerDialog = helper;
        dialogHelper = helper;
        showing = true;
        dialogOpen = true;
        helper.show();
    }

    /**
     * Clears only the dialog references and flags. date, bound and isPicking are kept so restore
     * can reopen the same step.
     */
    private void closed() {
        pickerDialog = null;
        dialogHelper = null;
        showing = false;
        dialogOpen = false;
    }

    /** Shows the step that was on screen again (after a configuration change). */
    public void restore() {
        // Closes any dialog still held before the step is shown again.
        if (pickerDialog != null) ((PickerDialogHelper) pickerDialog).close(true, false);
        // There is nothing to reopen before a first step has run, or when the activity is
        // finishing.
        if (date == null || bound == null || ((Activity) activity).isFinishing()) return;
        if (isPicking) updateDateTime(date, bound);
        else showDatePicker(date, bound);
    }

    public void refreshDialog() {
        restore();
    }

    public String formatTime(long time) {
        return formatTime(time, (Context) activity);
    }

    public static String formatTime(long time, Context context) {
        // Shows weekday, date and time with abbreviated names, formatted for the given context.
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
    }

    /** The reminder time shown on an item's card. */
    public static String formatDuration(long time, Context context) {
        return formatTime(time, context);
    }

    public String formatDate(long time) {
        // Uses a fixed pattern and Locale.US so the output does not depend on the device language.
        // SimpleDateFormat uses the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time);
    }
}
