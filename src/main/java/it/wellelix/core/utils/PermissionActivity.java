/*
 * Asks for one runtime permission for an incoming intent and then does the action that needed it:
 * a phone call to the number in extra_number, or copying extra_clip to the clipboard as a URI.
 * pendingValue carries that payload from handleIntent through the permission dialog and, after a
 * permanent denial, through the app-details settings screen. Request codes 1 and 3 are the dialog
 * requests for call and storage, 2 and 4 are the settings round trips, and the result callbacks
 * branch on them.
 */
package it.wellelix.core.utils;

import permission.PermissionHelper;

import compat.AppThemeHolder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import notification.PermissionClickListener;
import app.tasks.AppCompatBaseActivity;
import it.wellelix.R;

public class PermissionActivity extends AppCompatBaseActivity {


    public Button actionButton;
    /**
     * Set by handleIntent and read after the dialog or settings screen returns; a later intent
     * through onNewIntent overwrites it.
     */
    public String pendingValue;


    /**
     * The text is parsed as a Uri and placed on the clipboard as a URI clip through the content
     * resolver, with a toast echoing it.
     */
    public final void copyToClipboard(String clip) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        Uri uri = Uri.parse(clip);
        Log.e("PermissionActivity", "onActivityResult: URI = " + uri.toString());
        android.content.ClipData clipData = android.content.ClipData.newUri(getContentResolver(), "URI", uri);
        clipboard.setPrimaryClip(clipData);
        Toast.makeText(this, "copy to clip: " + uri.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * An intent with neither action, or with no action at all, is ignored and leaves pendingValue
     * unchanged. When a rationale is due, nothing is requested yet and the button's click listener
     * takes over.
     */
    public final void handleIntent(Intent intent) {
        if ("action_req_permission_call".equals(intent.getAction())) {
            pendingValue = intent.getStringExtra("extra_number");
            if (PermissionHelper.shouldShowRationale(this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "should show rationale", Toast.LENGTH_SHORT).show();
                actionButton.setOnClickListener(new PermissionClickListener(this, 0));
            } else {
                PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        }
        if ("action_req_permission_storage".equals(intent.getAction())) {
            pendingValue = intent.getStringExtra("extra_clip");
            Log.e("PermissionActivity", "handleIntent: clip = " + pendingValue);
            if (PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "should show rationale", Toast.LENGTH_SHORT).show();
                actionButton.setOnClickListener(new PermissionClickListener(this, 1));
            } else {
                PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the settings screen returns, so the permission is checked again instead of
        // trusting the result code. For a call, the activity stays open if the permission is still
        // denied; for storage it always finishes.
        if (requestCode == 2) {
            if (AppThemeHolder.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                finish();
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + pendingValue));
                startActivity(intent);
            }
        } else if (requestCode == 4) {
            if (AppThemeHolder.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                copyToClipboard(pendingValue);
            } else {
                Toast.makeText(this, "user did not grant permission after manual request, finish", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // actionButton must be bound before handleIntent runs, because handleIntent may attach a
        // click listener to it.
        actionButton = findViewById(R.id.permission_action);
        Intent intent = getIntent();
        handleIntent(intent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("PermissionActivity", "onRequestPermissionsResult: ");
        // An empty grantResults, as when the request is cancelled, counts as a denial.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                finish();
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + pendingValue));
                startActivity(intent);
            } else {
                // If the system would still show a rationale, the user can be asked again through
                // the button. Otherwise the denial is treated as permanent and the app-details
                // settings screen opens, with its return handled in onActivityResult under code 2.
                if (PermissionHelper.shouldShowRationale(this, Manifest.permission.CALL_PHONE)) {
                    Toast.makeText(this, "rationale needed", Toast.LENGTH_SHORT).show();
                    actionButton.setOnClickListener(new PermissionClickListener(this, 2));
                } else {
                    Toast.makeText(this, "denied by user", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 2);
                }
            }
        }
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                copyToClipboard(pendingValue);
                finish();
            } else {
                // Mirrors the call branch, with the settings screen returning under code 4.
                if (PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "rationale needed", Toast.LENGTH_SHORT).show();
                    actionButton.setOnClickListener(new PermissionClickListener(this, 3));
                } else {
                    Toast.makeText(this, "denied by user", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 4);
                }
            }
        }
    }
}
