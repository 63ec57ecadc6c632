/*
 * Screen for making or editing an image item. setupContent wires the views and shows the empty
 * placeholder. Tapping it or the change button runs pickImage, which asks for storage permission
 * when needed and otherwise opens the system picker. The picker's result goes through g to
 * MediaDispatcher, whose callback shows the picture, records imageFile and then calls
 * afterTextChanged again, so the dirty state follows both the picture and the title. buildItem and
 * loadItem map these fields to and from a Ruppu.
 */
package it.wellelix.ui.create;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import app.core.context.ActionHandler;
import app.create.ActionClickListener;
import app.create.BaseCreateActivity;
import app.notification.MediaLoadListener;
import app.store.MediaDispatcher;
import billing.BillingState;
import app.ui.ClickHandler;
import imaging.ImageDecoder;
import it.wellelix.R;
import model.Ruppu;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.core.app.ActivityCompat;

/**
 * Creates an image item: the user picks a picture, which is copied into the app's storage and shown
 * (ActionHandler.onPhotoLoaded fills imageUri, imageBitmap and the views), gives it a title and
 * saves. The item keeps the picture's uri as its content and the app's own copy of the picture
 * (imageFile) as its image, which its thumbnails show and the Drive upload sends.
 */
public class CreateImageActivity extends BaseCreateActivity implements TextWatcher, ActivityResultCallback {
    /**
     * Request code that onRequestPermissionsResult matches to find the answer to
     * requestStoragePermission.
     */
    public static final int REQUEST_STORAGE = 7;

    /**
     * The picked picture's uri; it becomes the item's content and link, and its last path segment
     * is shown as the file name.
     */
    public String imageUri;
    /**
     * file: uri of the app's copy of the picture, set when MediaDispatcher reports the copy.
     */
    public String imageFile;
    /**
     * Non-null means a picture is present, which both finishEditing and afterTextChanged require
     * before saving.
     */
    public Bitmap imageBitmap;
    public ImageView imageView;
    public TextView fileNameView;
    public View placeholderView;
    public View photoActionsView;
    public EditText titleField;
    public ViewGroup rootLayout;
    public ViewGroup formContainer;
    public ViewGroup permissionPanel;
    public TextView permissionMessage;
    public View permissionButton;
    public View doneButton;

    /**
     * Built with the activity itself as callback, so picker results arrive in g.
     */
    public final ActivityResultLauncher pickImageLauncher = S(this, new StartActivityForResult());

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_image_create;
    }

    @Override
    public final void setupContent() {
        rootLayout = findViewById(R.id.root_layout);
        formContainer = findViewById(R.id.form_content);
        titleField = findViewById(R.id.edit_title);
        titleField.addTextChangedListener(this);
        imageView = findViewById(R.id.image_view);
        fileNameView = findViewById(R.id.file_name);
        placeholderView = findViewById(R.id.image_placeholder);
        photoActionsView = findViewById(R.id.photo_actions);
        permissionPanel = findViewById(R.id.banner_container);
        permissionMessage = findViewById(R.id.banner_message);
        permissionButton = findViewById(R.id.banner_button);
        doneButton = findViewById(R.id.done_button);

        // The placeholder and the change button both open the picker.
        placeholderView.setOnClickListener(v -> pickImage());
        findViewById(R.id.change_image).setOnClickListener(v -> pickImage());
        doneButton.setOnClickListener(new ClickHandler(8, this));
        // Starts with no picture, so only the placeholder shows until one is picked or loaded.
        showImage(false);
        updatePermissionPanel();
    }

    /**
     * Image, file name and photo actions are shown or hidden together; the placeholder always
     * takes the opposite state.
     */
    private void showImage(boolean shown) {
        imageView.setVisibility(shown ? View.VISIBLE : View.GONE);
        fileNameView.setVisibility(shown ? View.VISIBLE : View.GONE);
        photoActionsView.setVisibility(shown ? View.VISIBLE : View.GONE);
        placeholderView.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    /**
     * checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held.
     */
    public final boolean hasStoragePermission() {
        // The system picker needs no permission from Android 13 on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0;
    }

    /** Shows the permission banner while reading pictures is not allowed. */
    public final void updatePermissionPanel() {
        boolean granted = hasStoragePermission();
        permissionPanel.setVisibility(granted ? View.GONE : View.VISIBLE);
        if (!granted) {
            // True when the user has refused the permission before but may still be asked again.
            boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionMessage.setText(getString(R.string.storage_permission_message));
            // Each refresh replaces the banner button's listener with one that carries the current
            // rationale flag.
            permissionButton.setOnClickListener(new ActionClickListener(this, true, rationale, 0));
        }
    }

    public final void pickImage() {
        // Asks for permission instead; if it is granted, onRequestPermissionsResult opens the
        // picker again.
        if (!hasStoragePermission()) {
            requestStoragePermission();
            return;
        }
        // Offers only images, and only ones that can be opened as a stream for copying.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        pickImageLauncher.s(intent);
    }

    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    /**
     * Opens this app's system details page, where a refused permission can still be granted by
     * hand.
     */
    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // The banner is refreshed whatever the answer is; only a granted first result reopens
            // the picker, and an empty result, such as a cancelled request, does nothing more.
            updatePermissionPanel();
            if (grantResults.length > 0 && grantResults[0] == 0) pickImage();
        }
    }

    /** The picker's result: the picked picture is copied, then shown through ActionHandler.onPhotoLoaded. */
    @Override
    public final void g(Object result) {
        ActivityResult picked = (ActivityResult) result;
        // Nothing changes unless q equals RESULT_OK and v carries a data uri.
        if (picked.q != RESULT_OK || picked.v == null || picked.v.getData() == null) return;
        ActionHandler shower = new ActionHandler(26, this);
        new MediaDispatcher(this, new MediaLoadListener() {
            @Override
            public void onMediaLoaded(String name, Uri uri, java.io.File file) {
                shower.onMediaLoaded(name, uri, file);
                // imageFile is set after the handler has shown the picture, and afterTextChanged
                // runs last so the dirty state sees the new imageBitmap.
                imageFile = Uri.fromFile(file).toString();
                afterTextChanged(titleField.getText());
            }

            @Override
            public void onMediaFailed() {
                // On failure the fields keep their earlier picture, if there was one.
                shower.onMediaFailed();
            }
        }, 23).dispatch(picked.v.getData(), null);
    }

    /** The done button: saves when there is a picture and a title. */
    public final void finishEditing() {
        // Without a picture the user gets a message and nothing is saved.
        if (imageBitmap == null) {
            Toast.makeText(this, getString(R.string.image_missing), Toast.LENGTH_SHORT).show();
            return;
        }
        // A blank title leaves dirty false, so the tap then does nothing and shows no message.
        if (dirty) save();
    }

    @Override
    public final Ruppu buildItem() {
        // The title is saved as typed, without trimming; imageUri goes in as content and imageFile
        // as image.
        Ruppu item = new Ruppu(titleField.getText().toString(), imageUri, imageFile);
        item.setType(4);
        // The link carries the same uri as the content.
        item.setLink(imageUri);
        return item;
    }

    @Override
    public final void loadItem(Ruppu item) {
        titleField.setText(item.getTitle());
        imageUri = item.getContent();
        imageFile = item.getImage();
        // getImageBytes may be base64 text or a file: uri, and decodeBitmap handles both;
        // unreadable data leaves imageBitmap null, so the placeholder shows.
        imageBitmap = ImageDecoder.decodeBitmap(item.getImageBytes());
        imageView.setImageBitmap(imageBitmap);
        fileNameView.setText(imageUri == null ? null : Uri.parse(imageUri).getLastPathSegment());
        showImage(imageBitmap != null);
        // Recomputes dirty from the loaded picture and title.
        afterTextChanged(titleField.getText());
    }

    @Override
    public final void clearEdits() {
        // Emptying the title already sets dirty false, because an empty title fails the check in
        // afterTextChanged.
        titleField.setText(null);
        imageUri = null;
        imageBitmap = null;
        imageView.setImageBitmap(null);
        showImage(false);
    }

    @Override
    public final void setupViews() {
        titleField.clearFocus();
    }

    @Override
    public final void setNextPosition(int position) {
        // Fills the item's position into the default title using the device locale's digits.
        titleField.setText(String.format(Locale.getDefault(), getString(R.string.default_image_title), position));
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        rootLayout.setPadding(left, top, right, bottom);
    }

    /**
     * This screen has no toolbar elevation to change.
     */
    @Override
    public final void setToolbarElevation(float elevation) {
    }

    @Override
    public final View getContentView() {
        return formContainer;
    }

    /**
     * Premium state changes nothing on this screen.
     */
    @Override
    public final void showPremium(BillingState state) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Saving needs a picture and a non-blank title.
        setDirty(imageBitmap != null && s != null && s.toString().trim().length() > 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
