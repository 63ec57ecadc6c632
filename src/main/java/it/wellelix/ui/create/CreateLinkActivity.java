/*
 * Lets the user build a link item. setupContent binds the views, hides the inputs and the save
 * button, and creates a LinkPreviewTask that reports back through onResult. onResult is used both
 * for fetched previews and, via loadItem, for an existing item. It fills the two inputs, stores
 * the link and image, and swaps the search field for the filled form. Edits to either input run
 * afterTextChanged, which sets the dirty state, and buildItem later packs the fields into a type 1
 * Ruppu.
 */
package it.wellelix.ui.create;

import transition.FadeTransition;
import transition.TransitionUtils;

import model.Ruppu;

import app.linkpreview.LinkPreviewTask;

import app.notification.ResultCallback;

import app.create.BaseCreateActivity;

import billing.BillingState;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.tasks.CodeUtils;

import watcher.SearchTextWatcher;

import link.LinkInfo;

import imaging.ImageDecoder;

import common.DelayedTask;

import app.ui.ClickHandler;

import it.wellelix.R;

public class CreateLinkActivity extends BaseCreateActivity implements TextWatcher, ResultCallback {
    public EditText nameInput;
    public EditText urlInput;
    public EditText searchInput;
    public MaterialButton saveButton;
    public ViewGroup loadingLayout;
    public ViewGroup contentLayout;
    public ShapeableImageView imagePreview;
    public CircularProgressIndicator progressIndicator;
    /**
     * Link string from the last onResult call, which buildItem copies into the saved item.
     */
    public String linkId;
    public TextView statusText;
    /**
     * Image from the last onResult call, possibly null; buildItem encodes it and the preview is
     * hidden when it is null.
     */
    public Bitmap imageBitmap;
    public LinkPreviewTask linkHelper;

    @Override
    public final void setToolbarElevation(float value) {
        // Not needed
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // contentLayout is only assigned in setupContent, so this relies on that method having run
        // first.
        contentLayout.setPadding(left, top, right, bottom);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_create_link;
    }

    @Override
    public final void setupViews() {
        nameInput.clearFocus();
        urlInput.clearFocus();
    }

    @Override
    public final View getContentView() {
        // The loading layout serves as the content view; clearEdits hides it and shows
        // contentLayout instead.
        return loadingLayout;
    }

    @Override
    public final void clearEdits() {
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void loadItem(Ruppu item) {
        // Rebuilds a LinkInfo from the stored item's link, title, text and decoded image, then
        // routes it through onResult, so an existing item fills the form the same way a fetched
        // preview does.
        LinkInfo data = new LinkInfo(item.getLink(), item.getTitle(), item.getText());
        data.image = ImageDecoder.decode(item.getImage());
        onResult(data);
    }

    @Override
    public final void setupContent() {
        imagePreview = findViewById(R.id.imagePreview);
        progressIndicator = findViewById(R.id.progressIndicator);
        // The task is given this activity, which receives its result through onResult.
        linkHelper = new LinkPreviewTask(this);

        contentLayout = findViewById(R.id.contentLayout);
        saveButton = findViewById(R.id.saveButton);

        searchInput = findViewById(R.id.searchInput);
        nameInput = findViewById(R.id.nameInput);
        // This activity watches both inputs, so an edit in either one, including the setText calls
        // in onResult, re-runs afterTextChanged.
        nameInput.addTextChangedListener(this);
        urlInput = findViewById(R.id.urlInput);
        urlInput.addTextChangedListener(this);

        new Handler(getMainLooper()).postDelayed(new DelayedTask(20, this), 300L);

        loadingLayout = findViewById(R.id.loadingLayout);
        statusText = findViewById(R.id.statusText);

        saveButton.setVisibility(View.GONE);
        saveButton.setOnClickListener(new ClickHandler(9, this));
        nameInput.setVisibility(View.GONE);
        urlInput.setVisibility(View.GONE);
        searchInput.addTextChangedListener(new SearchTextWatcher(3, this));
    }

    @Override
    public final void setNextPosition(int position) {
        // Not applicable
    }

    @Override
    public final Ruppu buildItem() {
        // The name input becomes the title and the second input the text, mirroring how onResult
        // fills title and text into these same inputs.
        Ruppu item = new Ruppu(
                nameInput.getText().toString(),
                urlInput.getText().toString(),
                ImageDecoder.encode(imageBitmap)
        );
        item.setLink(linkId);
        item.setType(1);
        return item;
    }

    @Override
    public final void showPremium(BillingState billingState) {
        PremiumDialogHelper.show(billingState, contentLayout);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not needed
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not needed
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Dirty only when both inputs hold non-blank text: a name of "Docs" with an empty second
        // input gives false, so the status text stays visible.
        boolean isDirty = !CodeUtils.isBlank(nameInput) && !CodeUtils.isBlank(urlInput);
        setDirty(isDirty);

        int visibility = isDirty ? View.GONE : View.VISIBLE;
        boolean needsUpdate = statusText.getVisibility() != visibility;

        // The fade starts only when the visibility really changes, so typing that keeps the same
        // state does not animate on every keystroke.
        if (needsUpdate)
            TransitionUtils.beginDelayedTransition((ViewGroup) getWindow().getDecorView(), new FadeTransition());
        statusText.setVisibility(visibility);
    }

    @Override
    public final void onResult(LinkInfo data) {
        // Because setText below fires afterTextChanged, two non-blank values leave the screen
        // dirty and the status text hidden once both inputs are filled.
        statusText.setText(getString(R.string.link_tv_title));
        nameInput.setVisibility(View.VISIBLE);
        nameInput.setText(data.title);
        urlInput.setVisibility(View.VISIBLE);
        urlInput.setText(data.text);
        searchInput.setVisibility(View.GONE);

        linkId = data.link;
        imageBitmap = data.image;

        Log.e("CreateLinkActivity", "onLinkRetrieved: image " + imageBitmap);

        progressIndicator.setVisibility(View.GONE);

        imagePreview.setImageBitmap(imageBitmap);
        imagePreview.setVisibility(imageBitmap == null ? View.GONE : View.VISIBLE);

        TransitionUtils.beginDelayedTransition((ViewGroup) getWindow().getDecorView(), null);
    }
}
