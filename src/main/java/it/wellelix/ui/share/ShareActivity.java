package it.wellelix.ui.share;

import task.ConfigTask;
import app.create.ActionClickListener;
import imaging.ImageDecoder;
import app.util.ItemUtils;
import app.linkpreview.LinkPreviewTask;
import model.Ruppu;
import app.notification.NotificationHelper;
import common.WindowInsetsListener;
import common.DelayedTask;
import app.share.AnimationEndFinisher;
import app.share.ShareDispatchLayer;
import app.share.ShareTextWatcher;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import it.wellelix.R;

import it.wellelix.core.app.WellelixApp;
import it.wellelix.core.db.item.WellelixRepository;

import java.util.List;

import androidx.lifecycle.Observer;

public class ShareActivity extends ShareDispatchLayer implements View.OnClickListener, Observer, TextWatcher {
    /**
     * 0 makes showPrimaryField drop the key listener, leaving primaryField read-only.
     */
    public int inputMode;
    public boolean firstLaunch = true;

    public AppCompatImageView iconView;

    public MaterialButton shareButton;
    public MaterialButton saveButton;
    public MaterialButton actionButton;

    public ChipGroup chipGroup;

    public ViewGroup resultState;
    public ViewGroup rootLayout;
    public ViewGroup headerContainer;


    public EditText primaryField;
    public EditText secondaryField;

    /**
     * Set by onClick just before LinkPreviewTask starts and cleared by every call to I, even with
     * an empty list, so only one list is acted on per save.
     */
    public boolean awaitingShare;

    public LinearProgressIndicator progressBar;

    public Bitmap previewBitmap;
    public ViewGroup progressContainer;
    public ShapeableImageView previewImage;
    public WellelixRepository repository;

    public EditText titleField;
    public EditText bodyField;

    public ViewGroup emptyState;
    public ShapeableImageView thumbnail;

    public String tagText;
    public String titleText;
    public String bodyText;

    /**
     * Final, so it must be assigned in the instance initializer, from the value S returns.
     */
    public final ActivityResultLauncher resultLauncher;

    {
        StartActivityForResult contract = new StartActivityForResult();
        resultLauncher = S(new WindowInsetsListener(6, this), contract);
    }

    @Override
    public final void I(Object object) {
        List<Ruppu> ruppues = (List<Ruppu>) object;
        if (awaitingShare && !ruppues.isEmpty()) {
            // Only element 0 is used; the rest of the list is ignored.
            Ruppu wellelix = ruppues.get(0);
            ItemUtils.attach(this, wellelix.getId());

            ImageDecoder resultImage;
            // Type 3 builds the decoder from the item's entries without an image; any other type
            // decodes the stored image and also carries the notification link.
            if (wellelix.getType() == 3) {
                resultImage = new ImageDecoder(wellelix.getId(),
                        wellelix.getTitle(),
                        wellelix.getItems()
                );
                resultImage.type = wellelix.getType();
            } else {
                resultImage = new ImageDecoder(ImageDecoder.decode(wellelix.getImage()),
                        wellelix.getTitle(),
                        wellelix.getText(),
                        wellelix.getId()
                );
                resultImage.type = wellelix.getType();
                resultImage.link = wellelix.getNotificationLink();
            }

            NotificationHelper helper = new NotificationHelper(this);
            if (wellelix.showsNotification()) {
                // The second argument is true when the item has a non-zero timestamp.
                helper.postNotification(resultImage, wellelix.getTimestamp() != 0L);
            }

            progressBar.animate().alpha(0.0f);

            // With nothing focused there is no keyboard to hide, so the step is skipped.
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
            }

            // sheetShown is assigned inside the condition. For example, with a controller,
            // sheetShown false and followSystemTheme false, sheetShown becomes true and the result
            // state is shown; a later save then takes the else branch. With followSystemTheme
            // true, sheetShown stays false and the else branch runs.
            if (sheetController != null &&
                    !sheetShown && (sheetShown =
                    !WellelixApp.followSystemTheme)) {
                // remove empty state
                // show result state
                emptyState.setVisibility(View.GONE);
                resultState.setVisibility(View.VISIBLE);
                TransitionManager.beginDelayedTransition(rootLayout);
            } else {
                // Slides the content up by its own height while fading it and the dim view out.
                contentLayer.animate().translationY(-contentLayer.getHeight()).alpha(0.0f).setListener(new AnimationEndFinisher(this, 1));
                dimView.animate().alpha(0.0f);
            }
        }
        awaitingShare = false;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        titleText = titleField.getText().toString();
        bodyText = bodyField.getText().toString();
        // Both fields are read on each change; for example title "a" with an empty body keeps
        // saving disabled.
        saveButton.setEnabled(!titleText.isEmpty() && !bodyText.isEmpty());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void prepareShareUi() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(true);
        // Order matters: showSecondaryField hides primaryField, so showPrimaryField must run after
        // it for both fields to end up visible.
        showSecondaryField(null, false);
        showPrimaryField(null, false);
        actionButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);
        // Stays disabled until afterTextChanged sees a non-empty title and body.
        saveButton.setEnabled(false);
    }

    @Override
    public final void onStoragePermissionResult(boolean isGranted) {
        saveButton.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);

        previewImage.setImageBitmap(null);

        // API 29 and up picks the scoped storage strings and the select label. For example, a
        // denial on API 28 shows the denied text, the legacy hint and the grant label.
        boolean hasScopedStorage = Build.VERSION.SDK_INT >= 29;
        showSecondaryField(getString(hasScopedStorage ? R.string.permission_storage_scoped_hint : R.string.permission_storage_legacy_hint), false);
        showPrimaryField(!isGranted ? getString(R.string.permission_storage_denied) : (
                hasScopedStorage ? getString(R.string.permission_storage_scoped) : getString(R.string.permission_storage_legacy)
        ), false);

        actionButton.setText(getString(hasScopedStorage ? R.string.permission_select : R.string.permission_grant));
        // The listener gets the same grant and storage flags that chose the texts.
        actionButton.setOnClickListener(new ActionClickListener(this, isGranted, hasScopedStorage, 2));
    }

    /**
     * multiLine picks a multi-line input type, otherwise TYPE_NULL. With inputMode 0 the key listener is
     * removed, so the text cannot be edited. Each call adds one more watcher, and none is removed
     * here.
     */
    public final void showPrimaryField(String text, boolean multiLine) {
        // show field
        primaryField.setVisibility(View.VISIBLE);
        // initialize text
        primaryField.setText(text);
        // update input type
        primaryField.setInputType(multiLine ? InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE : InputType.TYPE_NULL);
        if (inputMode == 0) {
            // make the field read-only
            primaryField.setKeyListener(null);
        }
        primaryField.setSingleLine(false);
        // attach text change listener
        primaryField.addTextChangedListener(new ShareTextWatcher(this, 1));
    }

    /**
     * Unlike showPrimaryField, inputMode is not checked here, so this field keeps its key
     * listener; each call also adds another ShareTextWatcher with code 0.
     */
    public final void showSecondaryField(String text, boolean multiLine) {
        // remove primary field
        primaryField.setVisibility(View.GONE);
        // show secondary field
        secondaryField.setVisibility(View.VISIBLE);
        // initialize text
        secondaryField.setText(text);
        // update input type
        secondaryField.setInputType(multiLine ? InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE : InputType.TYPE_NULL);
        secondaryField.setSingleLine(false);
        // attach text change listener
        secondaryField.addTextChangedListener(new ShareTextWatcher(this, 0));
    }

    @Override
    public final void onBackPressed() {
        // bodyText is still null here if afterTextChanged has never run.
        new ConfigTask(this).save(bodyText);
        dismissShareLayer();
    }

    @Override
    public void onClick(View view) {
        int numArchivedItems = itemRepository.getArchived().size();
        Log.e("ShareActivity", "save: archived = " + numArchivedItems);
        int numUnarchivedItems = itemRepository.getActive().size();
        Log.e("ShareActivity", "save: not archived = " + numUnarchivedItems);

        // For example, 3 archived and 2 active items give 5, so a sixth item is refused unless
        // isPremium is set.
        boolean isMax = numArchivedItems + numUnarchivedItems >= 5;
        Log.e("ShareActivity", "save: isMax exceeded = " + isMax);
        Log.e("ShareActivity", "save: isSubscribed = " + isPremium);

        // user can save up to 5 items; if more than that,
        // they must subscribe to premium
        if (isMax && !isPremium) {
            new Handler(getMainLooper()).postDelayed(new DelayedTask(26, this),
                    300L);
        } else {
            // Under the limit, clicks from any view other than saveButton do nothing.
            if (view.getId() == saveButton.getId()) {
                awaitingShare = true;
                new LinkPreviewTask(this).execute();
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) { }

    public final void showProgress() {
        progressContainer.setVisibility(View.VISIBLE);
    }

    public final void revealHeader() {
        // Returns the header to full size on both axes after a 300 ms delay.
        headerContainer.animate()
                .setStartDelay(300L)
                .scaleY(1.0f)
                .scaleX(1.0f);
    }
}
