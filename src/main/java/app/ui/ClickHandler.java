/*
 * Dispatches clicks for many screens through one listener: kind picks the action and the cast of
 * owner, from text-field end icons (0 clears text, 2 toggles password masking) to list rows,
 * onboarding and purchase navigation, link validation, notification permission and label picking.
 * Any kind of 19 or more, or below 0, falls to the ShareDispatchLayer branch. Each branch casts
 * owner without checking, so a mismatched pair throws ClassCastException when clicked.
 */
package app.ui;

import animation.ShakeUpdateListener;

import transition.TransitionUtils;

import common.DelayedTask;

import app.alarm.ui.BaseViewHolder;
import app.tasks.AppCompatBaseActivity;
import app.list.LabelViewHolder;
import app.share.ShareDispatchLayer;
import app.map.tile.CommonUtils;
import app.store.TypedHolder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.r0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import alarm.AlarmScheduler;

import it.wellelix.R;
import it.wellelix.ui.buy.SubscribeActivity;
import it.wellelix.ui.create.CreateContactActivity;
import it.wellelix.ui.create.CreateImageActivity;
import it.wellelix.ui.create.CreateLinkActivity;
import it.wellelix.ui.create.CreateLocationActivity;
import it.wellelix.ui.create.ImportActivity;
import it.wellelix.ui.edit.EditActivity;
import it.wellelix.ui.intro.AccountActivity;
import it.wellelix.ui.intro.FirstSelectionActivity;
import it.wellelix.ui.intro.NotificationPermissionActivity;
import it.wellelix.ui.intro.OnBoardingActivity;
import it.wellelix.ui.intro.WallActivity;
import it.wellelix.ui.label.LabelActivity;
import it.wellelix.ui.share.ShareActivity;

/** Shared click listener; {@code kind} selects the action and the type of {@code owner}. */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public ClickHandler(int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Clears the existing Editable in place, then lets the delegate refresh its end
                // icon; with no field attached the click does nothing.
                final ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) owner;
                final EditText editText = delegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }

                    delegate.updateEndIcon();
                }
                break;
            }
            case 1:
                ((AppCompatBaseActivity) owner).handleTap();
                break;
            case 2: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) owner;
                TextView editText = delegate.editText;
                if (editText != null) {
                    // The cursor position is saved before the transformation method is swapped so
                    // it can be put back; -1 (no selection) is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView editText2 = delegate.editText;
                    // Text shown masked is revealed; otherwise PasswordTransformationMethod is
                    // applied.
                    if (editText2 == null || !(editText2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        editText2 = delegate.editText;
                        PasswordTransformationMethod instance = PasswordTransformationMethod.getInstance();
                        editText2.setTransformationMethod(instance);
                    } else {
                        delegate.editText.setTransformationMethod(null);
                    }

                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    delegate.updateEndIcon();
                }
                break;
            }
            case 3: {
                CompoundButton checkBox = ((LabelViewHolder) owner).checkBox;
                // Flipping the checked state lets the checkbox's own change listener react as if
                // the box were tapped.
                checkBox.setChecked(!checkBox.isChecked());
                break;
            }
            case 4:
                ((BaseViewHolder) owner).cardView.callOnClick();
                break;
            case 5:
                ((AlarmScheduler)owner).enabled = false;
                break;
            case 6:
                final SubscribeActivity subscribeActivity = (SubscribeActivity)owner;

                subscribeActivity.navigator.openNext(subscribeActivity);
                break;
            case 7:
                final CreateContactActivity createContactActivity = (CreateContactActivity)owner;
                createContactActivity.dismissKeyboard();
                break;
            case 8:
                final CreateImageActivity createImageActivity = (CreateImageActivity)owner;
                // With a focused view, the keyboard is hidden and focus cleared first, and
                // DelayedTask 19 runs 300 ms later to give the keyboard time to close; with
                // nothing focused, editing finishes at once.
                View current = createImageActivity.getCurrentFocus();
                if (current != null) {
                    InputMethodManager input = (InputMethodManager) createImageActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    input.hideSoftInputFromWindow(current.getWindowToken(), 0);
                    current.clearFocus();
                    new Handler(createImageActivity.getMainLooper()).postDelayed(new DelayedTask(19, createImageActivity), 300L);
                } else {
                    createImageActivity.finishEditing();
                }
                break;
            case 9:
                final CreateLinkActivity createLinkActivity = (CreateLinkActivity)owner;
                String url = createLinkActivity.searchInput.getText().toString();
                // Invalid input shows the invalid message and shakes the loading layout; valid
                // input swaps the save button for the progress indicator and hands the URL to
                // linkHelper.
                if (!URLUtil.isValidUrl(url)) {
                    createLinkActivity.statusText.setText(createLinkActivity.getString(R.string.invalid));
                    createLinkActivity.statusText.setVisibility(View.VISIBLE);

                    TransitionUtils.beginTransition((ViewGroup)createLinkActivity.getWindow().getDecorView(), null);

                    // Seven keyframes swing left and right with shrinking amplitude (30, 15, 3 px)
                    // and settle at 0, over 100 ms × 7 = 700 ms.
                    ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(createLinkActivity.loadingLayout, "translationX",
                            0f, -30f, 30f, -15f, 15f, -3f, 0f);
                    shakeAnimator.setDuration(100L * 7);
                    shakeAnimator.addUpdateListener(new ShakeUpdateListener(createLinkActivity, 2, shakeAnimator));
                    shakeAnimator.start();
                } else {
                    createLinkActivity.progressIndicator.setVisibility(View.VISIBLE);
                    createLinkActivity.saveButton.setVisibility(View.GONE);
                    TransitionUtils.beginTransition((ViewGroup) createLinkActivity.getWindow().getDecorView(), null);
                    // The URL goes to linkHelper as a one-element String array.
                    String[] temp = new String[1];
                    temp[0] = url;
                    createLinkActivity.linkHelper.execute(temp);
                }
                break;
            case 10:
                final CreateLocationActivity createLocationActivity = (CreateLocationActivity)owner;
                createLocationActivity.requestLocation();
                break;
            case 11:
                final ImportActivity importActivity = (ImportActivity)owner;
                importActivity.finish();
                break;
            case 12:
                final EditActivity editActivity = (EditActivity)owner;
                // Rebinds the item already held.
                editActivity.bindItem(editActivity.item);
                break;
            case 13:
                final TypedHolder holder = (TypedHolder)owner;
                final AccountActivity accountActivity = (AccountActivity)holder.source;
                // holder.source is the AccountActivity; its restore flag is cleared before the
                // sign-in UI is refreshed from the stored signed-in account.
                accountActivity.preferencesHelper.clearDriveRestoreFlag();
                final AccountActivity anotherAccountActivity = (AccountActivity)holder.source;
                anotherAccountActivity.updateSignInUi(anotherAccountActivity.signedInAccount);
                break;
            case 14:
                final FirstSelectionActivity firstSelectionActivity = (FirstSelectionActivity)owner;
                firstSelectionActivity.navigator.openNext(firstSelectionActivity);
                break;
            case 15:
                final NotificationPermissionActivity notificationPermissionActivity = (NotificationPermissionActivity)owner;
                // POST_NOTIFICATIONS is a runtime permission only from API 33; on older devices
                // the click does nothing.
                if (Build.VERSION.SDK_INT >= 33) {
                    // When the system asks for a rationale, the app details settings screen opens
                    // so the permission can be granted there; otherwise the permission request is
                    // launched.
                    if (notificationPermissionActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", notificationPermissionActivity.getPackageName(), null);
                        intent.setData(uri);
                        notificationPermissionActivity.settingsLauncher.launch(intent);
                    } else {
                        notificationPermissionActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    }
                }
                break;
            case 16:
                final OnBoardingActivity onBoardingActivity = (OnBoardingActivity)owner;
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(onBoardingActivity);
                Bundle bundle = new Bundle();
                bundle.putString("value", "boarded");
                // Logs an onboard_done analytics event whose bundle carries value=boarded.
                firebaseAnalytics.a.f(new r0_2(firebaseAnalytics.a, null, "onboard_done", bundle, false));
                Log.e("ONBO", "logOnBoarded: ");
                SharedPreferences sharedPreferences = (SharedPreferences)onBoardingActivity.preferences.target;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // key_intro is saved asynchronously with apply, then
                // NotificationPermissionActivity opens without a transition and onboarding
                // finishes so back does not return to it.
                edit.putBoolean("key_intro", true);
                edit.apply();
                Intent intent = new Intent(onBoardingActivity, NotificationPermissionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                onBoardingActivity.startActivity(intent);
                onBoardingActivity.finish();
                break;
            case 17:
                final WallActivity wallActivity = (WallActivity)owner;
                Bundle bundle1 = new Bundle();
                bundle1.putString("trial", "trial_click");
                // The trial_click event is logged before navigating on.
                wallActivity.analytics.a.f(new r0_2(wallActivity.analytics.a, null, "trial_click", bundle1, false));
                wallActivity.navigator.openNext(wallActivity);
                break;
            case 18:
                final ShareActivity shareActivity = (ShareActivity)owner;
                shareActivity.expanded = !shareActivity.expanded;
                // Expanded shows the bold icon and collapsed the italic one; each click flips the
                // state.
                shareActivity.toggleIcon.setIconResource(shareActivity.expanded ? R.drawable.ic_bold : R.drawable.ic_italic);
                break;
            default: {
                ShareDispatchLayer shareDispatchLayer = (ShareDispatchLayer)owner;
                Intent intent2 = new Intent(shareDispatchLayer, LabelActivity.class);
                // The current labels are serialized into the current_labels extra and
                // LabelActivity is launched through permissionLauncher.
                intent2.putExtra("current_labels", CommonUtils.serializeLabels(shareDispatchLayer.labels));
                shareDispatchLayer.permissionLauncher.launch(intent2);
                break;
            }
        }
    }
}
