/*
 * Receives activity results for CreateContactActivity. Mode 0 reads the picked contact's number,
 * display name and photo uri, then fills the screen's fields and photo view. Any other mode
 * ignores the result itself and dismisses the keyboard only if the contacts permission is now
 * granted.
 */
package app.create;

import android.transition.TransitionManager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import it.wellelix.ui.create.CreateContactActivity;

import java.io.IOException;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Handles the contact picker result and the contacts permission result.
 */
public final class ContactPickCallback implements ActivityResultCallback {

    public final int mode;
    public final CreateContactActivity activity;

    public ContactPickCallback(CreateContactActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void g(Object o) {

        ActivityResult result = (ActivityResult) o;

        switch (mode) {
            case 0 -> {

                CreateContactActivity activity = this.activity;

                // Only an OK result that carries an intent is read; a cancelled pick leaves the
                // fields as they were.
                if (result.q == Activity.RESULT_OK) {

                    final Intent intent = result.v;

                    if (intent != null) {

                        Uri pickedData = intent.getData();
                        String[] projection = new String[]{CommonDataKinds.Phone.NUMBER,
                                CommonDataKinds.Phone.DISPLAY_NAME,
                                ContactsContract.Contacts.PHOTO_URI};

                        // The projection asks for number, display name and photo uri, and only the
                        // first row of the result is read.
                        Cursor cursor = activity.getContentResolver().query(pickedData, projection,
                                null, null, null);

                        cursor.moveToFirst();

                        int phoneIndex = cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER);
                        String phoneNumber = cursor.getString(phoneIndex);

                        int nameIndex = cursor.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME);
                        String name = cursor.getString(nameIndex);

                        int photoIndex = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI);
                        String photoUriStr = cursor.getString(photoIndex);

                        // The previous photo is cleared first, so a contact with no photo, or one
                        // whose image fails to load with IOException, hides the photo view instead
                        // of keeping the last picture.
                        activity.photoBitmap = null;

                        if (photoUriStr != null) {
                            try {
                                activity.photoBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), Uri.parse(photoUriStr));
                            } catch (IOException ignored) {

                            }
                        }

                        activity.photoView.setImageBitmap(activity.photoBitmap);
                        activity.photoView.setVisibility(activity.photoBitmap != null ? View.VISIBLE : View.GONE);

                        activity.nameField.setText(name);
                        activity.phoneField.setText(phoneNumber);

                        // Animates the photo visibility and field changes across the decor view.
                        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
                        TransitionManager.beginDelayedTransition(viewGroup, null);

                        // releasing cursor memory
                        cursor.close();
                    }
                }
            }
            default -> {

                CreateContactActivity activity = this.activity;

                // The current permission state decides, not the returned result.
                int check = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);

                if (check == PackageManager.PERMISSION_GRANTED)
                    activity.dismissKeyboard();
            }
        }
    }
}
