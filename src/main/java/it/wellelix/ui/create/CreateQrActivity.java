/*
 * Runs a QR scanner screen that shows the camera preview and decodes only QR codes, and controls
 * which permission or storage panels are visible. setupContent binds the views, configures the
 * scanner, then either requests the camera permission or starts scanning at once. The permission
 * answer comes back in onRequestPermissionsResult, which either starts scanning or shows a panel
 * explaining the denial. The dirty, showArchiveOption and isDarkItem flags are recomputed after
 * each change and followed by invalidateOptionsMenu, so the options menu is rebuilt from them.
 * onResume and onPause start and stop the scanner, but only while the camera permission is held.
 */
package it.wellelix.ui.create;

import androidx.core.content.ContextCompat;

import model.Ruppu;

import N4.a_2;

import app.create.ActionClickListener;
import app.create.BaseCreateActivity;
import create.CameraResultListener;
import create.ColorUpdateListener;
import common.DelayedTask;
import creation.PermissionClickListener;
import create.StateListener;

import task.ConfigTask;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import it.wellelix.R;

import app.player.tasks.PlayerTask;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.anggrayudi.storage.SimpleStorageHelper;

import app.tasks.J_2;

import java.util.ArrayList;
import java.util.EnumMap;

import n.X0_2;

import com.budiyev.android.codescanner.CodeScanner;

import app.util.ItemUtils;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.core.app.ActivityCompat;
import com.budiyev.android.codescanner.DecoderWrapper;
import com.budiyev.android.codescanner.Decoder;

public class CreateQrActivity extends BaseCreateActivity {

    /**
     * Used as the target background color when onBackPressed fades the screen back; as an ARGB
     * int, 0 is fully transparent.
     */
    public static final int initialFlag = 0;
    /**
     * Created together with the activity, so it exists before onCreate restores state into it and
     * before onSaveInstanceState writes to it.
     */
    public final SimpleStorageHelper stateHelper = new SimpleStorageHelper(this);
    public View backgroundView;
    public Bitmap qrBitmap;
    public EditText inputEditText;
    public ConfigTask codeUtils;
    public ShapeableImageView framePreview;
    public MaterialCardView resultCard;
    public AppCompatImageView logoImage;
    public TextView hintText;
    public CodeScanner scannerController;
    public CodeScannerView codeScanner;

    /**
     * Both launchers are registered in the constructor. Each gets a CameraResultListener with its
     * own mode (0 for this one, 1 for the next), so each result reaches its own branch of that
     * listener.
     */
    public final ActivityResultLauncher requestMediaLauncher;
    public final ActivityResultLauncher requestPermissionLauncher;

    public ViewGroup storageContentPanel;
    public ViewGroup loadingPanel;
    public ViewGroup contentContainer;
    public ViewGroup scannerContainer;


    public ViewGroup storagePromptPanel;
    public TextView storagePromptMessage;
    public Button storagePromptButton;
    public ViewGroup permissionPanel;
    public TextView permissionMessage;
    public Button permissionButton;
    public ViewGroup mainContainer;
    /**
     * Returned as-is by buildItem. Nothing in this class assigns it.
     */
    public Ruppu qrItem;
    public CreateQrActivity() {
        super();

        requestMediaLauncher = S(new CameraResultListener(this, 0), new StartActivityForResult());

        requestPermissionLauncher = S(new CameraResultListener(this, 1), new StartActivityForResult());

    }

    /**
     * Checks only the runtime CAMERA permission. onResume, onPause, the menu flags and
     * setupContent all branch on it.
     */
    public final boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * On Android 10 and later the answer depends only on whether k1.b_2.e returns non-null for the
     * folder URI from codeUtils. Because of that, codeUtils must already be built by setupContent
     * before this runs. On older versions both READ and WRITE external storage must be granted,
     * and one of the two alone returns false.
     */
    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean granted = k1.b_2.e(this, codeUtils.getFolderUri()) != null;
            Log.e("QrActivity", "isPermissionGrantedStorage: " + granted);
            return granted;
        }

        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return readPermission == PackageManager.PERMISSION_GRANTED
                && writePermission == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Recomputes all storage-dependent state in one pass. The prompt panel and the content panel
     * always have opposite visibility. The screen is dirty only when J_2.u is false for the input
     * and storage is usable. The archive option needs the camera, no pending edits and a hidden
     * result card.
     */
    public final void updateViewState() {
        storagePromptPanel.setVisibility(hasStoragePermission() ? View.GONE : View.VISIBLE);
        storageContentPanel.setVisibility(hasStoragePermission() ? View.VISIBLE : View.GONE);
        setDirty(!J_2.u(inputEditText) && hasStoragePermission());
        showArchiveOption = hasCameraPermission() && !dirty && resultCard.getVisibility() == View.GONE;
        invalidateOptionsMenu();
        isDarkItem = scannerController.t;
        invalidateOptionsMenu();
    }
    /**
     * Puts the screen back into scanning mode: it clears dirty, so showArchiveOption depends only
     * on the camera permission and on the result card being hidden.
     */
    public final void startScanning() {
        setDirty(false);
        showArchiveOption = hasCameraPermission() && !dirty && resultCard.getVisibility() == View.GONE;
        invalidateOptionsMenu();
        isDarkItem = scannerController.t;

        invalidateOptionsMenu();
        // Runs the DelayedTask 300 ms later on the main thread, the same length as the color
        // animation in animateColors.
        new Handler(getMainLooper()).postDelayed(new DelayedTask(this, 0), 300);

        // Set the decode callback, also on a decoder that is already running
        CodeScanner scanner = scannerController;
        CameraResultListener resultCallback = new CameraResultListener(this, 2);
        // Locks scanner.a, the same lock setupContent uses when it sets the decode formats, so the
        // callback and the formats are not changed at the same time.
        synchronized (scanner.a) {
            scanner.n = resultCallback;
            if (scanner.q) {
                DecoderWrapper decoder = scanner.o;
                if (decoder != null) {
                    decoder.mDecoder.mCallback = resultCallback;
                }
            }
        }
    }
    /**
     * Picks the prompt text. With showRationale false, the denied message replaces the scoped or
     * legacy text. For example, a denial on Android 9 with no rationale shows
     * permission_storage_denied, and the button is labelled allow.
     */
    public final void showStoragePrompt(final boolean showRationale) {

        final boolean isScoped = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        String message = getString(
                isScoped ? R.string.storageMessageScoped : R.string.storageMessageLegacy
        );

        if (!showRationale)
            message = getString(R.string.permission_storage_denied);

        storagePromptMessage.setText(message);


        storagePromptButton.setText(getString(
                isScoped ? R.string.select : R.string.allow
        ));

        // The listener receives both flags, so a click can act differently for a scoped or legacy
        // device and for the rationale case.
        storagePromptButton.setOnClickListener(
                new ActionClickListener(this, showRationale, isScoped, 1)
        );
    }




/**
 * On Android 10 and later this hands control to stateHelper. On older versions it opens this app's
 * system settings page through requestMediaLauncher, so the return from settings is handled by
 * CameraResultListener mode 0.
 */
public final void openAppSettings() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        stateHelper.d();
    } else {
        // Android 9 and below - open settings
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        requestMediaLauncher.s(intent);
    }
}

    /**
     * Fades three colors from their from-value to their to-value at the same time. Each
     * ColorUpdateListener mode (0, 1, 2) handles the values of one animator. All three share the
     * 300 ms duration and the FastOutSlowIn curve, so they finish together.
     */
    public final void animateColors(int scanBgFrom, int scanBgTo,
                              int frameFrom, int frameTo,
                              int bgFrom, int bgTo) {

        ValueAnimator scanBgAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), scanBgFrom, scanBgTo);
        scanBgAnimator.addUpdateListener(new ColorUpdateListener(this, 0));

        ValueAnimator frameAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), frameFrom, frameTo);
        frameAnimator.addUpdateListener(new ColorUpdateListener(this, 1));

        ValueAnimator bgAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), bgFrom, bgTo);
        bgAnimator.addUpdateListener(new ColorUpdateListener(this, 2));


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scanBgAnimator, frameAnimator, bgAnimator);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.start();
    }

    @Override
    public final void setPadding(int start, int top, int end, int bottom) {
        // The permission panel gets no top inset; only the content container is padded at the top.
        permissionPanel.setPadding(start, 0, end, bottom);
        contentContainer.setPadding(start, top, end, bottom);
    }

    @Override
    public final void setToolbarElevation(float v) {

    }

    /**
     * The scanner container, not the whole layout, is reported as this screen's content view.
     */
    @Override
    public final View getContentView() {
        return scannerContainer;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_create_qr;
    }

    @Override
    public final void setupViews() {
        inputEditText.clearFocus();
    }

    @Override
    public final void setNextPosition(int position) {
    }

    @Override
    public final void toggleArchive() {
        // Flips the scanner's t value and copies the new value into isDarkItem, so the menu is
        // rebuilt to match.
        scannerController.e(!scannerController.t);
        isDarkItem = scannerController.t;
        invalidateOptionsMenu();
    }

    @Override
    public final Ruppu buildItem() {
        return qrItem;
    }

    /**
     * Here this only swaps the loading panel for the content container; no edit state is reset.
     */
    @Override
    public final void clearEdits() {
        loadingPanel.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void loadItem(Ruppu noteContent) {

    }

    @Override
    public final void showPremium(billing.BillingState insets) {
        premiumBanner.show(insets, contentContainer);
    }



    /**
     * The order of steps matters: codeUtils is created before any call that may reach
     * hasStoragePermission. The scanner view and the frame preview start fully transparent, and
     * nothing in this method makes them visible.
     */
    @Override
    public final void setupContent() {
        loadingPanel = findViewById(R.id.loadingPanel);
        contentContainer = findViewById(R.id.contentContainer);
        codeUtils = new ConfigTask(this);
        storageContentPanel = findViewById(R.id.storageContentPanel);




        backgroundView = findViewById(R.id.backgroundView);
        scannerContainer = findViewById(R.id.scannerContainer);
        hintText = findViewById(R.id.hintText);


        storagePromptPanel = findViewById(R.id.storagePromptPanel);
        storagePromptMessage = findViewById(R.id.storagePromptMessage);
        storagePromptButton = findViewById(R.id.storagePromptButton);

        permissionPanel = findViewById(R.id.permissionPanel);
        permissionMessage = findViewById(R.id.permissionMessage);
        permissionButton = findViewById(R.id.permissionButton);
        mainContainer = findViewById(R.id.mainContainer);


        codeScanner = findViewById(R.id.scanner);
        codeScanner.setAlpha(0f);

        // The CodeScanner is built before the format and focus settings below, because each of
        // them is applied to this instance under its lock.
        scannerController = new CodeScanner(this, codeScanner);

        // Restrict decoding to QR codes, also on a decoder that is already running
        ArrayList<a_2> formats = new ArrayList<>();
        formats.add(a_2.QR_CODE);
        CodeScanner scanner = scannerController;
        synchronized (scanner.a) {
            scanner.m = formats;
            if (scanner.q) {
                DecoderWrapper decoder = scanner.o;
                if (decoder != null) {
                    Decoder decoderState = decoder.mDecoder;
                    EnumMap hints = decoderState.mHints;
                    // When a decoder already exists, the format list is also written into its
                    // hints map, and the reader is given the updated hints.
                    hints.put(N4.c_2.POSSIBLE_FORMATS, formats);
                    decoderState.mReader.d(hints);
                }
            }
        }
        scannerController.D = 2;
        CodeScanner focusScanner = scannerController;
        // Sets E under the same lock as the formats. It calls d(true) only when both q and s are
        // true.
        synchronized (focusScanner.a) {
            focusScanner.E = 2;
            if (focusScanner.q && focusScanner.s) {
                focusScanner.d(true);
            }
        }
        scannerController.c(true);
        framePreview = findViewById(R.id.iv_frame);
        framePreview.setAlpha(0f);

        resultCard = findViewById(R.id.resultCard);
        logoImage = findViewById(R.id.logoImageView);
        inputEditText = findViewById(R.id.etColorValue);

        inputEditText.addTextChangedListener(new X0_2(4, this));







        // Without the camera permission the request is sent with code 10, and scanning starts
        // later from onRequestPermissionsResult. With the permission it starts at once.
        if (!hasCameraPermission()) {
            Log.e("QrActivity", "onCreate: permission not granted = rationale  " + ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA));
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10);
        }else {
            startScanning();
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The helper's state is written before super.onSaveInstanceState.
        stateHelper.c(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        stateHelper.b(savedInstanceState);

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // State is restored only when the activity is being recreated. The StateListener is
        // attached after that restore.
        if (savedInstanceState != null) {
            stateHelper.b(savedInstanceState);
        }

// Set listener
        stateHelper.g = new StateListener(this, 0);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The scanner is only touched with the camera permission. If the first permission request
        // is still pending, resuming does not start it.
        if (hasCameraPermission()) {
            scannerController.g();
        }

    }

    @Override
    public final void onPause() {
        // This mirrors onResume: without the camera permission the scanner is left alone before
        // super.onPause.
        if (hasCameraPermission()) {
            CodeScanner scanner = scannerController;
            if (scanner.q) {
                if (scanner.w && scanner.q && scanner.w) {
                    scanner.e.removeCallback(scanner.f);
                    scanner.i(false);
                }
                scanner.a();
            }
        }

        super.onPause();
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 10 matches the camera request made in setupContent.
        if (requestCode == 10) {
            // An empty grantResults array is treated as a denial and takes the else branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanning();
            } else {
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);

                            // The permission panel slides up to translation 0 and fades in, and
                            // the main container fades back to full alpha.
                            permissionPanel.animate().translationY(0f).alpha(1f);
                            mainContainer.animate().alpha(1f);
                // Show camera permission UI
                String message = getString(showRationale
                        ?R.string.permissionMessage
                        : R.string.permissionSettingsMessage);
                permissionMessage.setText(message);
                permissionButton.setOnClickListener(new PermissionClickListener(this, showRationale, 1));
            }
        }

        // Storage results use PERMISSION_STORAGE (8). Read and write must both be granted before
        // updateViewState runs; otherwise the prompt is refreshed with the write-permission
        // rationale flag.
        if (requestCode == PERMISSION_STORAGE && grantResults.length > 0) {
            boolean readPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            if (readPermission && writePermission) {
                updateViewState();
            } else {
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                showStoragePrompt(showRationale);
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The frame preview is kept square, sized from the shorter side of the window. For
        // example, a 1080 x 2340 decor view with a frame size of 0.75 gives min 1080, and 1080 *
        // 0.75 = 810 px for both width and height.
        int logicalScreenWidth = Math.min(
                getWindow().getDecorView().getWidth(),
                getWindow().getDecorView().getHeight()
        );



        float codeScannerFrame = codeScanner.getFrameSize();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) framePreview.getLayoutParams();
        layoutParams.width = (int) (logicalScreenWidth * codeScannerFrame);
        layoutParams.height = (int) (logicalScreenWidth * codeScannerFrame);

        // Apply the updated layout parameters to the view
        framePreview.setLayoutParams(layoutParams);

        Log.e("QrActivity", "onWindowFocusChanged: " + logicalScreenWidth);

    }


    /**
     * The request code for the storage permissions, checked in onRequestPermissionsResult.
     */
    private static final int PERMISSION_STORAGE = 8;
    @Override
    public final void onBackPressed() {
        // While a result card is visible, back leaves the result view and returns to scanning
        // instead of closing the screen. It hides the card and animates the colors back to the
        // scanner resources, with the background going to initialFlag. After 300 ms, the same
        // length as the animation, it runs the PlayerTask.
        if (resultCard.getVisibility() == View.VISIBLE) {
            ItemUtils.animateCard(this, false, framePreview, resultCard);
            animateColors(codeScanner.getMaskColor(), ContextCompat.getColor(this, R.color.scanner_mask),
                    codeScanner.getFrameColor(), ContextCompat.getColor(this, R.color.scanner_frame),
                    ((ColorDrawable) backgroundView.getBackground()).getColor(), initialFlag);

            new Handler(getMainLooper()).postDelayed(new PlayerTask(5, this), 300);
            // The same flag reset as in startScanning. By now the card has started its hide
            // animation, so showArchiveOption uses the card's current visibility.
            setDirty(false);
            showArchiveOption = hasCameraPermission() && !dirty && resultCard.getVisibility() == View.GONE;
            invalidateOptionsMenu();
            isDarkItem = scannerController.t;
            invalidateOptionsMenu();
            return;
        }
        super.onBackPressed();
    }
}
