/*
 * Builds a contact item of type 0 from a name, a phone number and an optional photo.
 * afterTextChanged keeps the save state and an error label in step with the two fields, and
 * loadItem fills them from an existing item and locks the phone field. Picking from the address
 * book goes from requestContactPick to a permission request, then to onRequestPermissionsResult
 * and dismissKeyboard. dismissKeyboard calls requestContactPick directly when no view has focus.
 * The picker and the settings screen answer through ContactPickCallback instances.
 */
package it.wellelix.ui.create;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import android.transition.AutoTransition;
import android.transition.TransitionManager;

import model.Ruppu;

import imaging.ImageDecoder;

import app.create.BaseCreateActivity;
import app.create.ContactPickCallback;
import app.create.ContactInputRunnable;

import app.ui.ClickHandler;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.map.tile.CommonUtils;

import app.tasks.CodeUtils;

import billing.BillingState;

import it.wellelix.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class CreateContactActivity extends BaseCreateActivity implements TextWatcher {
    public ViewGroup formContainer;
    public ViewGroup progressPanel;
    public ShapeableImageView photoView;
    public Bitmap photoBitmap;
    public EditText nameField;
    public EditText phoneField;
    public TextView errorLabel;
    public MaterialButton saveButton;
    public final ActivityResultLauncher pickContactLauncher;
    public final ActivityResultLauncher permissionSettingsLauncher;

    /**
     * Both launchers are registered while the activity is constructed. Their ContactPickCallback
     * instances differ only in the second argument: 0 for the contact picker and 1 for the app
     * settings screen that requestContactPick launches.
     */
    public CreateContactActivity() {
        final int i = 0;
        this.pickContactLauncher = S(new ContactPickCallback(this, i), new StartActivityForResult());
        final int i2 = 1;
        this.permissionSettingsLauncher = S(new ContactPickCallback(this, i2), new StartActivityForResult());
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        this.formContainer.setPadding(left, top, right, bottom);
    }

    @Override
    public final void setToolbarElevation(float elevation) {
    }

    @Override
    public final void setNextPosition(int position) {
    }

    @Override
    public final void clearEdits() {
        this.progressPanel.setVisibility(View.GONE);
        this.formContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one requestContactPick uses, and 0 in grantResults is
        // PackageManager.PERMISSION_GRANTED. A denial or an empty result does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            dismissKeyboard();
        }
    }

    @Override
    public final void setupViews() {
        this.nameField.clearFocus();
        this.phoneField.clearFocus();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Saving needs a non-blank name and a non-blank phone that
        // CommonUtils.isValidNumberForLocale accepts. The label is shown whenever saving is
        // disabled, so an empty name shows it even beside a valid number.
        boolean isNameEmpty = CodeUtils.isBlank(this.nameField);
        boolean canSave = !isNameEmpty && !CodeUtils.isBlank(this.phoneField) && CommonUtils.isValidNumberForLocale(this.phoneField.getText().toString());
        setSaveEnabled(canSave);

        int visibility = canSave ? View.GONE : View.VISIBLE;
        // Read before setVisibility, because afterwards the two would always match and the
        // transition below would never run.
        boolean visibilityChanged = this.errorLabel.getVisibility() != visibility;
        this.errorLabel.setVisibility(visibility);

        // The label text is rewritten only while the phone field has focus: the hint for an empty
        // or accepted number, the invalid message otherwise.
        if (this.phoneField.hasFocus()) {
            String phone = this.phoneField.getText().toString();
            if (phone.isEmpty()) {
                this.errorLabel.setText(getString(R.string.contact_phone_hint));
            } else {
                boolean isValid = CommonUtils.isValidNumberForLocale(phone);
                this.errorLabel.setText(isValid ? getString(R.string.contact_phone_hint) : getString(R.string.contact_phone_invalid));
            }
        }
        if (visibilityChanged) {
            // Animates the label appearing or disappearing; without the check, every keystroke
            // would start a transition.
            TransitionManager.beginDelayedTransition((ViewGroup) getWindow().getDecorView(), new AutoTransition());
        }
    }

    public final void dismissKeyboard() {
        // With a focused view, the keyboard is hidden, focus is cleared, ContactInputRunnable is
        // posted 300 ms later and the method returns. Only with nothing focused does it go
        // straight to requestContactPick.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            currentFocus.clearFocus();
            new Handler(getMainLooper()).postDelayed(new ContactInputRunnable(this, 0), 300L);
            return;
        }
        requestContactPick();
    }

    @Override
    public final Ruppu buildItem() {
        String name = this.nameField.getText().toString();
        String phone = this.phoneField.getText().toString();
        Bitmap bitmap = this.photoBitmap;
        // The photo is stored in the item as the string from ImageDecoder.encode, which loadItem
        // reverses with ImageDecoder.decode.
        String preview = ImageDecoder.encode(bitmap);
        Ruppu input = new Ruppu(name, phone, preview);
        input.setType(0);
        return input;
    }

    @Override
    public final void loadItem(Ruppu input) {
        this.errorLabel.setVisibility(View.GONE);
        this.saveButton.setVisibility(View.GONE);
        this.nameField.setText(input.getTitle());
        this.phoneField.setText(input.getContent());

        Bitmap bitmap = ImageDecoder.decode(input.getImage());
        this.photoBitmap = bitmap;
        this.photoView.setImageBitmap(bitmap);
        // The photo view stays hidden when the stored image decodes to no bitmap.
        this.photoView.setVisibility(this.photoBitmap != null ? View.VISIBLE : View.GONE);

        EditText editText = this.nameField;
        editText.setSelection(editText.getText().length());
        // Removing the key listener makes the phone field read-only, so a loaded contact's number
        // cannot be edited.
        this.phoneField.setKeyListener(null);
        // A null transition makes TransitionManager use its default transition.
        TransitionManager.beginDelayedTransition((ViewGroup) getWindow().getDecorView(), null);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_create_contact;
    }

    @Override
    public final void setupContent() {
        this.formContainer = findViewById(R.id.form_container);
        this.saveButton = findViewById(R.id.button_save_contact);
        ShapeableImageView photoView = findViewById(R.id.contact_photo);
        this.photoView = photoView;
        photoView.setVisibility(View.GONE);
        EditText editText = findViewById(R.id.edittext_name);
        this.nameField = editText;
        // Both fields report to afterTextChanged, which re-evaluates saving on every edit of
        // either field.
        editText.addTextChangedListener(this);
        EditText editText2 = findViewById(R.id.edittext_phone);
        this.phoneField = editText2;
        editText2.addTextChangedListener(this);
        // ContactInputRunnable with argument 1 is posted 600 ms after setup; the instance with
        // argument 0 is posted by dismissKeyboard.
        new Handler(getMainLooper()).postDelayed(new ContactInputRunnable(this, 1), 600L);
        this.progressPanel = findViewById(R.id.progress_view);
        this.errorLabel = findViewById(R.id.error_text);
        this.saveButton.setOnClickListener(new ClickHandler(7, this));
    }

    @Override
    public final void showPremium(BillingState billingState) {
        premiumDialogs.show(billingState, this.formContainer);
    }

    @Override
    public final View getContentView() {
        // The progress panel is what clearEdits hides when it reveals the form.
        return this.progressPanel;
    }

    public final void requestContactPick() {

        // 0 is PackageManager.PERMISSION_GRANTED. With the permission, the picker opens on
        // phone-number rows and its result reaches the ContactPickCallback with argument 0.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == 0) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            this.pickContactLauncher.s(pickIntent);
            return;
        }

        // After a refusal the permission can only be granted from the app settings
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_CONTACTS")) {
            Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
            this.permissionSettingsLauncher.s(settingsIntent);
        } else {
            // A first-time request uses code 1, which onRequestPermissionsResult answers.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS"}, 1);
        }
    }
}
