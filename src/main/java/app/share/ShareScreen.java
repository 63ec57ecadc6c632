/*
 * Shared base of the share screen. Its fields hold what was shared and what the user edited,
 * onContentChanged wires the views once a layout is set, and EntryStore.insert turns that state
 * into a Ruppu and stores it. The show and set methods record text in title or content before the
 * screen displays it, so insert sees the latest edit. resetState, clearInputs, resetPreview and
 * resetViews together bring the screen back to its first look for a new share.
 */
package app.share;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.entry.SharedEntry;
import app.map.tile.CommonUtils;
import imaging.ImageDecoder;
import it.wellelix.R;
import it.wellelix.core.db.item.WellelixRepository;
import model.Ruppu;

/**
 * The share screen's state and views that the dispatch layer, its load callbacks and the save task
 * share. Views are looked up once the layout is
 * set; several names reach the same view (titleInput and textInput the text field, contentInput and
 * noteInput the note field, thumbnailView the share thumbnail, typeIcon the header icon, toggleIcon
 * the header button). The save task hands its SharedEntry to entryDao, which stores it as an item.
 */
public abstract class ShareScreen extends base.BaseActivity {
    /** Where a shared item came from. */
    public enum Source {
        SHARE;

        /**
         * Uses Locale.ROOT, so SHARE always gives share whatever the device language is.
         */
        public String value() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    /** Stores what the share screen saves, as an item of the app. */
    public final class EntryStore {
        public final void insert(SharedEntry entry) {
            // The name is the first non-blank of the edited title, the entry's title, the shared
            // title, titleValue and the app label; it is null when all are blank.
            String name = firstText(title, entry.title, sharedTitle, titleValue, appLabel);
            // The text likewise prefers the edited content, then the entry's text, the shared text
            // and finally the shared URL.
            String text = firstText(content, entry.text, sharedText, sharedUrl);
            // A loaded file (type set): the copy made when it was loaded is the item's own, where the Drive upload reads it.
            java.io.File own = type >= 0 ? ((ShareDispatchLayer) ShareScreen.this).fileHelper.loaded : null;
            // The entry's own image comes first, then the decoded picture, then the icon; it is
            // encoded only when no loaded file exists.
            Bitmap image = entry.image != null ? entry.image : decodedBitmap != null ? decodedBitmap : iconBitmap;
            // The third argument is the loaded copy's file uri when there is one, otherwise the
            // encoded image, otherwise null.
            Ruppu item = new Ruppu(name, text, own != null ? android.net.Uri.fromFile(own).toString() : image == null ? null : ImageDecoder.encode(image));
            item.setType(itemKind(entry.mode));
            // The link is set only when a URL was shared; otherwise the item keeps its default.
            if (sharedUrl != null) item.setLink(sharedUrl);
            // A null label leaves the item's labels unset.
            if (entry.label != null) item.setLabels(CommonUtils.deserializeLabels(entry.label));
            long now = System.currentTimeMillis();
            item.setTimeStamp(now);
            item.setLastModified(now);
            itemRepository.insert(item);
        }
    }

    public ViewGroup mainLayer, successLayer, bottomBar, headerLayer, adContainer;
    public MaterialButton iconButton, sendButton, secondaryButton, toggleIcon;
    public EditText textInput, urlInput, extraInput, noteInput, titleInput, contentInput;
    public ShapeableImageView bitmapPreview, thumbnailView;
    public ImageView typeIcon, fileIcon;
    public View inputLayout, loadingView;
    public app.ads.AdManager adLoader;
    public WellelixRepository itemRepository;
    /**
     * An inner instance, so insert reads this screen's fields at the moment it is called.
     */
    public final EntryStore entryDao = new EntryStore();
    public Source source = Source.SHARE;

    public boolean useAltIcon, expanded;
    /**
     * -1 marks a type as unknown; itemKind accepts any of these from zero upward.
     */
    public int shareType = -1, type = -1, itemType = -1, mode, limit;
    public String sharedTitle, sharedText, sharedUrl, sharedImage, title, titleValue, content, label, tag, appLabel;
    public Bitmap decodedBitmap, iconBitmap;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs after each setContentView, so these lookups see the current layout; an id missing
        // from it leaves the field null, which the reset methods check for.
        titleInput = findViewById(R.id.edit_text);
        contentInput = findViewById(R.id.edit_note);
        thumbnailView = findViewById(R.id.share_thumbnail);
        fileIcon = findViewById(R.id.bitmap_preview);
        typeIcon = findViewById(R.id.row_left_icon);
        toggleIcon = findViewById(R.id.icon_button);
        inputLayout = findViewById(R.id.main_layer);
        loadingView = findViewById(R.id.share_progress);
        // Only ShareActivity gets these extra names; other subclasses keep just the fields above.
        if (this instanceof it.wellelix.ui.share.ShareActivity) {
            // The share screen's own names for the same views (its save button is the send button).
            it.wellelix.ui.share.ShareActivity screen = (it.wellelix.ui.share.ShareActivity) this;
            screen.saveButton = findViewById(R.id.button_send);
            screen.actionButton = findViewById(R.id.button_secondary);
            screen.titleField = screen.secondaryField = titleInput;
            screen.bodyField = screen.primaryField = contentInput;
            screen.previewImage = thumbnailView;
        }
    }

    /** The item type: the loaded file's kind, else the app read from an APK, else the text share's kind. */
    public final int itemKind(int entryMode) {
        // The order decides the result: with type 3, itemType 5 and entryMode 1 the result is 3;
        // with all three fields at -1 and entryMode 0 it is 2.
        if (type >= 0) return type;
        if (itemType >= 0) return itemType;
        // entryMode counts only when positive, while the fields above also accept zero.
        if (entryMode > 0) return entryMode;
        return shareType >= 0 ? shareType : 2;
    }

    private static String firstText(String... texts) {
        // Strings holding only spaces are skipped, but a chosen string is returned with its
        // spacing untrimmed.
        for (String t : texts) if (t != null && !t.trim().isEmpty()) return t;
        return null;
    }

    public final void showTitle(String text, boolean editable) {
        // Recorded before display, so EntryStore.insert prefers it to the shared title.
        title = text;
        ((it.wellelix.ui.share.ShareActivity) this).showSecondaryField(text, editable);
    }

    /**
     * Has the same effect as showTitle.
     */
    public final void applyTitle(String text, boolean editable) {
        showTitle(text, editable);
    }

    /**
     * Has the same effect as showTitle.
     */
    public final void setTitleText(String text, boolean editable) {
        showTitle(text, editable);
    }

    public final void showBody(String text, boolean editable) {
        // Recorded first, so insert uses it as the item text ahead of the shared text.
        content = text;
        ((it.wellelix.ui.share.ShareActivity) this).showPrimaryField(text, editable);
    }

    public final void setSubtitleText(String text, boolean editable) {
        showBody(text, editable);
    }

    /** Empties the text fields. */
    public final void clearInputs() {
        // Fields that are null are skipped; setText(null) empties the others.
        for (EditText field : new EditText[]{titleInput, contentInput, urlInput, extraInput}) {
            if (field != null) field.setText(null);
        }
    }

    /** Forgets what was shared before, so a new share starts clean. */
    public final void resetState() {
        // Only the shared texts, the bitmaps and the three type fields are reset, so afterwards
        // itemKind falls back to the entry mode or 2.
        sharedTitle = sharedText = sharedUrl = sharedImage = title = titleValue = content = appLabel = null;
        decodedBitmap = iconBitmap = null;
        shareType = type = itemType = -1;
    }

    /** Hides the picture previews. */
    public final void resetPreview() {
        hidePreview();
        if (fileIcon != null) fileIcon.setVisibility(View.GONE);
    }

    public final void hidePreview() {
        if (bitmapPreview != null) bitmapPreview.setVisibility(View.GONE);
        if (thumbnailView != null) {
            // The bitmap is cleared as well as hidden, so the old picture does not come back when
            // the view is shown again.
            thumbnailView.setImageBitmap(null);
            thumbnailView.setVisibility(View.GONE);
        }
    }

    /** Back to the first look: the form showing, the success view hidden. */
    public final void resetViews() {
        // The form is shown first, then the success layer is hidden.
        showForm();
        if (successLayer != null) successLayer.setVisibility(View.GONE);
    }

    public final void showForm() {
        if (mainLayer != null) mainLayer.setVisibility(View.VISIBLE);
        if (bottomBar != null) bottomBar.setVisibility(View.VISIBLE);
    }
}
