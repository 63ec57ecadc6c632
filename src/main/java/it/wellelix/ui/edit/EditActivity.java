/*
 * Shows one item for editing, with an editable title and text over an optional photo, icon or map.
 * The base edit activity drives it: setupViews looks up the views, bindItem fills them from a
 * Ruppu and records the original title and text, and saveItem copies the edited text back before
 * delegating. bindItem uses fields that setupViews assigns, so setupViews has to run first. The
 * text watcher callbacks, onResume and updateDoneState recompute one discard-dialog flag by
 * comparing the fields against those originals. Items of type 5 show a map centred on coordinates
 * read from the item's link.
 */
package it.wellelix.ui.edit;

import compat.AppThemeHolder;

import compat.ColorResolver;

import compat.DrawableResolver;

import imaging.ImageDecoder;

import model.Ruppu;

import app.create.TouchDisabler;

import app.handlers.ItemEditActivity;

import app.handlers.EditSlideListener;

import app.tasks.DispatchRunnable;

import app.tasks.CodeUtils;

import app.ui.ClickHandler;

import billing.BillingState;

import util.ColorUtils;

import actions.PostedAction;

import app.drawable.DrawableTint;

import scrolling.ScrollRunnable;

import widgets.ActionClickListener;

import geo.MapPoint;

import mapcontrol.MapControl;

import mapconfig.CacheConfig;

import maptiles.TileSources;

import mapoverlay.MapMarker;
import mapoverlay.OverlayList;

import mapwindow.BubbleWindow;

import it.wellelix.R;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.e_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import org.osmdroid.views.MapView;

/**
 * Acts as the text watcher for both edit fields, so one set of callbacks serves title and text
 * alike.
 */
public class EditActivity extends ItemEditActivity implements TextWatcher {
    public ViewGroup                   coordinatorView;
    public ViewGroup                   mainContainer;
    public float                       scrollOffset;
    public AppBarLayout                appBar;
    public ViewGroup                   contentLayout;
    public ViewGroup                   progressContainer;
    public CollapsingToolbarLayout     collapsingToolbar;
    public ShapeableImageView          photoImage;
    public ShapeableImageView          iconImage;
    public EditText                    titleEdit;
    public EditText                    subtitleEdit;
    public MapView                     mapView;
    public MapControl                  mapController;
    public MaterialCardView            mapCard;
    public ExtendedFloatingActionButton actionButton;
    public ViewGroup bottomContainer;
    /**
     * Baseline text captured in bindItem; every discard-flag check compares the current field text
     * against these two values.
     */
    public String originalTitle;
    public String originalSubtitle;

    @Override
    public final void bindItem(Ruppu item) {
        // Captured before the fields are filled, so that the refill in bindItem counts as
        // unchanged.
        this.originalTitle = item.getTitle();
        this.originalSubtitle = item.getText();
        this.collapsingToolbar.setTitle(this.originalTitle);
        // A freshly bound item starts with no pending discard dialog; the flag is recomputed as
        // the user types.
        setDiscardDialogPending(false);
        Log.e("EditActivity", "currentObject: " + item.getId());
        this.iconImage.setVisibility(View.GONE);
        // The photo is shown only for a non-null, non-empty image string, but decoding is
        // attempted either way.
        this.photoImage.setVisibility(item.getImage() != null && !item.getImage().isEmpty() ? View.VISIBLE : View.GONE);
        this.photoImage.setImageBitmap(ImageDecoder.decode(item.getImage()));
        // Types 7, 0 and 9 move the image into the icon view instead of the photo view; type 7
        // also gets a colour filter that blends the primary and onPrimary theme colours.
        if (item.getType() == 7 || item.getType() == 0 || item.getType() == 9) {
            this.photoImage.setVisibility(View.GONE);
            this.iconImage.setVisibility(View.VISIBLE);
            this.iconImage.setImageBitmap(ImageDecoder.decode(item.getImage()));
            if (item.getType() == 7) {
                Object lock = AppThemeHolder.lock;
                int primaryColor = ColorResolver.getColor(this, R.color.theme_primary);
                int onPrimaryColor = ColorResolver.getColor(this, R.color.theme_onPrimary);
                this.iconImage.setColorFilter(ColorUtils.blend(primaryColor, onPrimaryColor));
            }
        }
        // A type 5 item replaces both image views with a map card.
        if (item.getType() == 5) {
            // The link carries the position as "q=<latitude>,<longitude>"
            String coordinates = item.getLink().split("q=")[1];
            // For a link ending in "q=45.46,9.19", coordinates is "45.46,9.19", so lat is "45.46"
            // and lon is "9.19". A link without "q=" throws ArrayIndexOutOfBoundsException at the
            // [1] index, and non-numeric parts throw NumberFormatException in parseDouble.
            String lat = coordinates.split(",")[0];
            String lon = coordinates.split(",")[1];
            this.iconImage.setVisibility(View.GONE);
            this.photoImage.setVisibility(View.GONE);
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lon);
            this.mapCard.setVisibility(View.VISIBLE);
            CacheConfig cacheConfig = CacheConfig.getInstance();
            cacheConfig.userAgent = "com.example.app";
            this.mapView.setTileSource(TileSources.defaultSource);
            this.mapView.setMultiTouchControls(true);
            this.mapView.setOnTouchListener(new TouchDisabler(1));
            this.mapView.getZoomController().setDisplayMode(2);
            MapControl mapControl = (MapControl) this.mapView.getController();
            this.mapController = mapControl;
            // The map opens at a fixed zoom level of 13 before it is centred on the point.
            mapControl.map.setZoomLevel(13);
            Object lock = AppThemeHolder.lock;
            int backgroundColor = ColorResolver.getColor(this, R.color.map_background);
            int backgroundAccentColor = ColorResolver.getColor(this, R.color.map_background_accent);
            ((OverlayList) this.mapView.getOverlayManager()).tilesOverlay.loadingBackgroundColor = ColorUtils.blend(backgroundColor, backgroundAccentColor);
            MapPoint geoPoint = new MapPoint(latitude, longitude);
            this.mapController.setCenter(geoPoint);
            MapMarker marker = new MapMarker(this.mapView);
            marker.setPosition(geoPoint);
            // Anchoring at the horizontal centre and the bottom edge puts the tip of the marker
            // image on the coordinate.
            marker.anchorX = 0.5f;
            marker.anchorY = 1.0f;
            Drawable markerDrawable = DrawableResolver.getDrawable(this, R.drawable.map_marker);
            // The tint is applied only when the drawable resolved; a null drawable falls back to
            // the default marker icon below.
            if (markerDrawable != null) {
                DrawableTint.setTint(markerDrawable, ColorResolver.getColor(this, R.color.map_marker_icon));
            }
            if (markerDrawable != null) {
                marker.icon = markerDrawable;
            } else {
                marker.setDefaultIcon();
            }
            // Clearing the overlays first means binding again leaves exactly one marker on the
            // map.
            this.mapView.getOverlays().clear();
            this.mapView.getOverlays().add(marker);
            this.mapView.invalidate();
            // The bubble window shows the item's original title and text, not what is later typed.
            marker.title = this.originalTitle;
            marker.snippet = this.originalSubtitle;
            marker.infoWindow = new BubbleWindow(R.layout.custom_bubble_layout, this.mapView);
            // The runnable is posted 300 ms later on the main looper, after the map has had a
            // chance to lay out.
            new Handler(getMainLooper()).postDelayed(new DispatchRunnable(this, 25, geoPoint), 300L);
            findViewById(R.id.center_map).setOnClickListener(new ActionClickListener(this, 7, geoPoint));
        }
        // A null title or text hides its field; for types 10, 7, 4, 6, 9 and 8 the text field is
        // hidden even when the text is present.
        this.titleEdit.setVisibility(item.getTitle() == null ? View.GONE : View.VISIBLE);
        this.titleEdit.setText(item.getTitle());
        this.subtitleEdit.setVisibility(item.getText() == null ? View.GONE : View.VISIBLE);
        this.subtitleEdit.setText(item.getText());
        if (item.getType() == 10 || item.getType() == 7 || item.getType() == 4 || item.getType() == 6 || item.getType() == 9 || item.getType() == 8 ) {
            this.subtitleEdit.setVisibility(View.GONE);
        }
        // The watchers are registered only after setText, so the initial fill does not run
        // afterTextChanged during binding.
        this.titleEdit.addTextChangedListener(this);
        this.subtitleEdit.addTextChangedListener(this);
        this.subtitleEdit.setOnFocusChangeListener(new e_2(4, this));
        this.subtitleEdit.setOnClickListener(new ClickHandler(12, this));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Scrolls only while the text field has focus, so typing in the title never moves the scroll
     * view.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null && currentFocus == this.subtitleEdit) {
            scrollToEditText(this.subtitleEdit);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The collapsing toolbar title follows the title field as the user types.
        this.collapsingToolbar.setTitle(this.titleEdit.getText().toString());
        // The flag is set when both fields are non-blank and either differs from its original, or
        // when editFlag, alarmChanged or hasChanges is set; && binds tighter than ||, so any of
        // those three flags is enough on its own. Example: changing the title from "A" to "B" with
        // the text left as "x" sets the flag, but clearing the text leaves it set only through the
        // three flags.
        boolean unchanged = this.titleEdit.getText().toString().equals(this.originalTitle) && this.subtitleEdit.getText().toString().equals(this.originalSubtitle);
        setDiscardDialogPending(!CodeUtils.isBlank(this.titleEdit) && !CodeUtils.isBlank(this.subtitleEdit) && !unchanged || this.editFlag || this.alarmChanged || this.hasChanges);
    }

    @Override
    public final View getRootView() {
        return coordinatorView;
    }

    @Override
    public final void saveItem(Ruppu item) {
        // Copies both fields into the item and stamps the modification time in milliseconds before
        // the base class saves it.
        item.setTitle(this.titleEdit.getText().toString());
        item.setText(this.subtitleEdit.getText().toString());
        item.setModified(System.currentTimeMillis());
        super.saveItem(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean unchanged = this.titleEdit.getText().toString().equals(this.originalTitle) && this.subtitleEdit.getText().toString().equals(this.originalSubtitle);
        // Same rule as afterTextChanged, except that the fields are tested for empty strings
        // rather than through CodeUtils.isBlank.
        setDiscardDialogPending(!this.titleEdit.getText().toString().isEmpty() && !this.subtitleEdit.getText().toString().isEmpty() && !unchanged || this.editFlag || this.alarmChanged || this.hasChanges);
    }

    @Override
    public final void updateDoneState() {
        boolean unchanged = this.titleEdit.getText().toString().equals(this.originalTitle) && this.subtitleEdit.getText().toString().equals(this.originalSubtitle);
        setDiscardDialogPending(!this.titleEdit.getText().toString().isEmpty() && !this.subtitleEdit.getText().toString().isEmpty() && !unchanged || this.editFlag || this.alarmChanged || this.hasChanges);
    }

    @Override
    public final void onBackPressed() {
        // Back is handled one step at a time: first clear focus from a focused field, then expand
        // the app bar and post a PostedAction on the scroll view when appBar.E is true, and only
        // otherwise leave the screen.
        if (this.titleEdit.hasFocus()) {
            this.titleEdit.clearFocus();
        } else if (this.subtitleEdit.hasFocus()) {
            this.subtitleEdit.clearFocus();
        } else if (this.appBar.E) {
            this.appBar.setExpanded(true);
            // Assumes the content layout sits directly inside a NestedScrollView; any other parent
            // makes this cast throw ClassCastException.
            NestedScrollView nestedScrollView = (NestedScrollView) this.contentLayout.getParent();
            new Handler(getMainLooper()).post(new PostedAction(23, nestedScrollView));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void setupViews() {
        this.mainContainer = findViewById(R.id.app_content);
        this.coordinatorView = findViewById(R.id.coordinator);
        this.scrollOffset = getResources().getDimension(R.dimen.zero) * 8.0f;
        this.photoImage = findViewById(R.id.photoImage);
        this.iconImage = findViewById(R.id.icon_image);
        this.titleEdit = findViewById(R.id.title_edit);
        this.subtitleEdit = findViewById(R.id.subtitle_edit);
        this.mapView = findViewById(R.id.map_view);
        MaterialCardView materialCardView = findViewById(R.id.map_card);
        this.mapCard = materialCardView;
        // The map card starts hidden and only bindItem shows it, for type 5 items.
        materialCardView.setVisibility(View.GONE);
        this.collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        this.contentLayout = findViewById(R.id.content_edit);
        this.progressContainer = findViewById(R.id.deadline_notice);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        this.appBar = appBarLayout;
        appBarLayout.a(new EditSlideListener(this));
        this.actionButton = findViewById(R.id.main_action);
        this.bottomContainer = findViewById(R.id.bottom_container);
    }

    @Override
    public final void applyInsets(int left, int top, int right, int bottom) {
        // Only mainContainer takes the top inset; the content and bottom container take the sides
        // and the bottom, and the app bar takes only the sides.
        this.contentLayout.setPadding(left, 0, right, bottom);
        this.appBar.setPadding(left, 0, right, 0);
        this.bottomContainer.setPadding(left, 0, right, bottom);
        this.mainContainer.setPadding(left, top, right, bottom);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_edit;
    }

    @Override
    public final void setShareAction(boolean visible, Intent intent, Drawable drawable, String label) {
        StringBuilder sb = new StringBuilder("mainAction: visible = ");
        sb.append(visible);
        Log.e("EditActivity", sb.toString());
        // Alpha always ends at 1, so visibility is expressed through scale alone: showing grows to
        // full size after a 500 ms delay with an overshoot, and hiding shrinks to zero at once
        // with acceleration.
        this.actionButton.animate().alpha(1.0f).scaleX(visible ? 1.0f : 0.0f).scaleY(visible ? 1.0f : 0.0f).setDuration(100L).setStartDelay(visible ? 500L : 0L).setInterpolator(visible ? new OvershootInterpolator() : new AccelerateInterpolator());
        if (visible) {
            this.actionButton.setIcon(drawable);
            this.actionButton.setText(label);
        }
        if (visible && intent != null) {
            Log.e("EditActivity", "mainAction: ");
            // When the screen was opened from a notification, the intent is launched immediately
            // and the activity finishes; the click listener is still attached afterwards.
            if (this.fileFromNotification) {
                launchIntent(intent);
                finish();
            }
            this.actionButton.setOnClickListener(new ActionClickListener(this, 6, intent));
            return;
        }
        // Hiding the button, or having no intent, removes the listener so that an earlier intent
        // cannot be launched again.
        this.actionButton.setOnClickListener(null);
    }

    @Override
    public final void onBillingReady(BillingState state) {
        // The ad is inflated only into an empty container, so repeated billing callbacks do not
        // stack a second ad.
        if (this.mainContainer.getChildCount() > 0) {
            return;
        }
        this.premiumDialog.inflateNativeAd(state, this.mainContainer);
    }

    /**
     * Finds the caret's line and computes that line's top as baseline plus ascent; the ascent is
     * negative, so a baseline of 120 and an ascent of -30 give 90. It collapses the app bar, then
     * posts a ScrollRunnable with that y 300 ms later. Before the first layout pass there is no
     * Layout, and the method returns without scrolling.
     */
    public final void scrollToEditText(EditText editText) {
        int selectionStart = editText.getSelectionStart();
        Layout layout = editText.getLayout();
        if (layout == null) {
            return;
        }
        int lineForOffset = layout.getLineForOffset(selectionStart);
        int lineBaseline = layout.getLineBaseline(lineForOffset);
        int lineAscent = layout.getLineAscent(lineForOffset);
        this.appBar.setExpanded(false);
        int editTextY = lineBaseline + lineAscent;
        StringBuilder sb = new StringBuilder("getEditTextY: ");
        sb.append(editTextY);
        Log.e("EditActivity", sb.toString());
        NestedScrollView nestedScrollView = (NestedScrollView) this.contentLayout.getParent();
        new Handler(getMainLooper()).postDelayed(new ScrollRunnable(nestedScrollView, editTextY, 2), 300L);
    }

    @Override
    public final void showPremiumUpgrade() {
        this.progressContainer.setVisibility(View.GONE);
        this.titleEdit.clearFocus();
        this.subtitleEdit.clearFocus();
        this.titleEdit.setEnabled(false);
        this.subtitleEdit.setEnabled(false);
        // Both fields are disabled and faded out, and the toolbar title is cleared, so nothing
        // editable remains over the upgrade content.
        this.titleEdit.setAlpha(0.0f);
        this.titleEdit.setVisibility(View.INVISIBLE);
        this.subtitleEdit.setAlpha(0.0f);
        this.collapsingToolbar.setTitle(null);
        this.collapsingToolbar.setContentScrim(null);
        // A colour value of 0 is fully transparent ARGB, which clears the tints on the app bar and
        // the toolbar.
        this.appBar.setBackgroundTintList(ColorStateList.valueOf(0));
        this.toolbar.setBackgroundTintList(ColorStateList.valueOf(0));
        findViewById(R.id.reminder).setVisibility(View.GONE);
        findViewById(R.id.thumbnail_card).setVisibility(View.GONE);
        this.mainContainer.setVisibility(View.VISIBLE);
        TransitionManager.beginDelayedTransition((ViewGroup) getWindow().getDecorView());
    }

    /**
     * Type 2 items are started as a service and all others as an activity. If starting throws, an
     * item with a non-empty file id is opened instead as a web view URL built from that id, and
     * one without a file id gets an error toast.
     */
    public final void launchIntent(Intent intent) {
        try {
            if (this.item.getType() == 2) {
                startService(intent);
            } else {
                startActivity(intent);
            }
        } catch (Exception e) {
            if (!this.item.getFileId().isEmpty()) {
                String url = "https://docs.google.com/file/d/" + this.item.getFileId();
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(url));
                startActivity(viewIntent);
            } else {
                Toast.makeText(this, getString(R.string.open_edit_activity_error), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
