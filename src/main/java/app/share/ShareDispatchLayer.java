/*
 * Drives the share screen: it turns an incoming share or process-text intent into a filled-in
 * preview, and it handles the storage permission flow that media shares need. handleIncomingIntent
 * chooses a branch by action and MIME type. Text, contacts and unsupported types are rendered at
 * once on the ShareActivity views, links go through LinkPreviewTask and return in onResult, and
 * media types are stored in sharedUri and mediaType for dispatchSharedMedia. dispatchSharedMedia
 * runs again from the permission and settings result callbacks once access is confirmed. onCreate
 * must bind every view, contentLayer and fileHelper before it dispatches the launch intent,
 * because every branch writes to those references.
 */
package app.share;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import app.create.LifecycleCallback;
import app.map.tile.CommonUtils;
import app.store.MediaDispatcher;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import helper.LifecycleHelper;

import it.wellelix.core.app.WellelixApp;
import it.wellelix.ui.share.ShareActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import listener.ChipClickListener;

import app.linkpreview.LinkPreviewTask;
import it.wellelix.R;

import storage.StorageHelper;

import model.ItemTag;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

/**
 * Handles incoming share/process-text intents.
 * Routes to the appropriate handler based on MIME type.
 * Concrete subclasses implement {@link #prepareShareUi()} to display
 * type-specific UI before async retrieval.
 */
public abstract class ShareDispatchLayer extends ShareScreen implements app.notification.ResultCallback {
    /**
     * Constant zero, assigned in the static initializer below rather than inline.
     */
    public static final int NO_FLAGS;
    /**
     * Set inside the dismissShareLayer condition; once it is true, later dismiss calls skip the
     * success layer and run the exit animation.
     */
    public boolean sheetShown;
    public billing.BillingState sheetController;

    // ── Fields ──────────────────────────────────────────────────────
    public Uri sharedUri;
    /**
     * Created in onCreate before the first dispatch; hasStoragePermission reads its storage
     * directory, and every MediaDispatcher receives it.
     */
    public task.ConfigTask fileHelper;

    /**
     * Filled in onCreate only when a previously signed-in account exists; otherwise it stays null.
     */
    public String googleToken;
    public app.core.context.ActionHandler signInClient;
    public ViewGroup contentLayer;
    public boolean isPremium = false;

    /**
     * Raw list of ItemTag objects; refreshLabelsText casts each element, and it is saved and
     * restored as one string under "saved_labels".
     */
    public ArrayList labels;
    public TextView labelsView;
    public ViewGroup permissionLayer;

    /**
     * Built at construction with this activity, so its saved state can be restored in onCreate
     * before super.onCreate's views are bound.
     */
    public final LifecycleHelper lifecycleHelper = new LifecycleHelper(this);
    public app.ads.AdManager premiumChecker;
    /**
     * Stays -1 until a media branch picks a code; with -1, dispatchSharedMedia falls through to
     * its default case and does nothing.
     */
    public int mediaType = -1;
    public ShapeableImageView previewImage;
    public View dimView;
    public int animatedInset = 0;
    public int previewStartWidth;
    public int lastImeInset = 0;

    static {
        // Zero, so the constant carries no flag bits.
        NO_FLAGS = 0;
    }

    // ── Permission launcher ─────────────────────────────────────────
    public final ActivityResultLauncher permissionLauncher = S(
            new ShareResultListener(this),
            new StartActivityForResult()
    );

    // ── Abstract / overridable ──────────────────────────────────────

    /**
     * Called before async retrieval begins so subclasses can show
     * a type-specific UI.
     */
    public abstract void prepareShareUi();

    /**
     * Called with true on API 29 and above after requestStoragePermission; after a denial it
     * instead receives the result of shouldShowRequestPermissionRationale for
     * WRITE_EXTERNAL_STORAGE.
     */
    public abstract void onStoragePermissionResult(boolean granted);

    // ── Premium ─────────────────────────────────────────────────────

    @Override
    public final void onPremiumStatusChanged(boolean isPremiumUser, boolean isPremiumFlavor) {
        isPremium = true;
        Log.e("ShareDispatchLayer", "userStatus: is premium = " + true);
        if (!isPremium) {
            premiumChecker = new app.ads.AdManager(this);
            premiumChecker.nativeListener = new ShareResultListener(this);
            premiumChecker.loadNative();
        }
    }

    // ── Dismiss ─────────────────────────────────────────────────────
    public final void dismissShareLayer() {
        // The keyboard is hidden and focus cleared first, so the exit animation does not run under
        // an open input method.
        View focused = getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService("input_method");
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            focused.clearFocus();
        }
        // The assignment inside the condition stores !followSystemTheme in sheetShown, and the
        // success-layer branch runs only when it is true; a sheetController that is null or a
        // sheet that is already shown skips to the exit animation.
        if (sheetController != null && !sheetShown && (sheetShown = !WellelixApp.followSystemTheme)) {
            ShareActivity shareActivity = (ShareActivity) this;
            ViewGroup main = shareActivity.mainLayer;

            main.setVisibility(View.GONE);
            ViewGroup successLayer = shareActivity.successLayer;

            successLayer.setVisibility(View.VISIBLE);
            // Started after the visibility swap, so the framework animates the change from the
            // main layer to the success layer.
            TransitionManager.beginDelayedTransition(shareActivity.rootLayout);
            return;
        }
        // Reverses the entry animation from onCreate: the content slides down by its own height
        // and fades out, with an AnimationEndFinisher attached as the animation listener.
        contentLayer.animate()
                .translationY(contentLayer.getHeight())
                .alpha(0.0F)
                .setListener(new AnimationEndFinisher(
                        this, 0));

        // Fades the dim overlay out alongside the content, matching its fade-in in onCreate.
        dimView.animate().alpha(0.0F);
    }

    // ── Intent dispatcher ───────────────────────────────────────────

    public final void handleIncomingIntent(Intent intent) {
        // Called from onCreate and from onNewIntent, so a reused activity redraws its preview for
        // each new share.
        String intentAction = intent.getAction();

        // Text selected in another app arrives as a process-text action and is treated as a plain
        // note, with no MIME check.
        if (intentAction.equals("android.intent.action.PROCESS_TEXT")) {
            String processedText = intent.getStringExtra("android.intent.extra.PROCESS_TEXT");
            Log.e("ShareDispatchLayer", "dispatchIntent: process text = " + processedText);
            ShareActivity shareActivity = (ShareActivity) this;
            shareActivity.clearInputs();
            shareActivity.resetViews();

            shareActivity.iconView.setImageResource(R.drawable.ic_type_note);

            // Code 2 marks a text note; the contact branch uses 0 and onResult uses 1 for links.
            shareActivity.shareType = 2; // textShare

            shareActivity.sharedTitle = "Title Note";
            shareActivity.sharedText = processedText;

            shareActivity.thumbnail.setImageBitmap(null);

            shareActivity.showTitle("Title Note", true);
            shareActivity.showBody(processedText, true);

        } else {
            // Intents that are not process-text are routed by MIME type: exact matches for vCard
            // and text/plain first, then prefix tests for image, video and audio, with exact
            // matches for APK and PDF.
            String intentType = intent.getType();

            // A share without a MIME type cannot be routed, so the screen closes and a short
            // unsupported toast is shown.
            if (intentType == null) {
                finish();
                Toast.makeText(this, getString(R.string.share_unsupported),
                        Toast.LENGTH_SHORT).show();
            } else {
                Log.e("ShareDispatchLayer", "dispatchIntent: type = " + intentType);

                String newline = "\n";
                String space = " ";

                // A contact arrives as a stream URI; the whole file is read into memory and parsed
                // line by line for the name, phone numbers and an inline base64 JPEG photo.
                if (intentType.equals("text/x-vcard")) {
                    Uri vcardUri = (Uri) intent.getExtras().get("android.intent.extra.STREAM");
                    ContentResolver cr = getContentResolver();
                    InputStream inputStream = null;
                    try {
                        // If the URI cannot be opened, the screen closes with the unsupported
                        // toast, and the return stops parsing of an empty buffer.
                        inputStream = cr.openInputStream(vcardUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        finish();
                        Toast.makeText(this, getString(R.string.share_unsupported), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    int count;
                    // Bytes are copied in 8192-byte chunks until read returns -1; an IOException
                    // is only printed, so parsing goes on with whatever bytes were buffered up to
                    // that point.
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    int EOF = -1;
                    if (inputStream != null) {
                        // try-with-resources closes the opened stream whether reading ends
                        // normally or by exception.
                        try (InputStream stream = inputStream) {
                            while ((count = stream.read(chunk)) != EOF) {
                                buffer.write(chunk, 0, count);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Decoded as UTF-8 and split on "\n", giving one vCard property per element.
                    String vcard = new String(buffer.toByteArray(), StandardCharsets.UTF_8);

                    String[] vcardLines = vcard.split(newline);
                    String valueDelimiter = ":";
                    String encodingDelimiterJpeg = "PHOTO;ENCODING=BASE64;JPEG:";
                    String nameDelimiter = "FN:";
                    StringBuilder photoBase64Builder = new StringBuilder();
                    ArrayList phoneNumbers = new ArrayList();
                    boolean concatPhoto = false;
                    String contactName = "";

                    // Per line, the order matters: continuation of the photo is checked first,
                    // then the name, the number and the photo header, so the header line itself is
                    // not counted as a continuation line.
                    for (int i = 0; i < vcardLines.length - 1; ++i) {
                        String vcardLine = vcardLines[i];

                        // Lines following the photo header continue the base64 data up to the next property line
                        concatPhoto = concatPhoto && !vcardLine.contains(valueDelimiter);
                        if (concatPhoto) {
                            photoBase64Builder.append(vcardLine);
                        }

                        // For "FN:Name", splitting on "FN:" with limit -1 yields ["", "Name"], so
                        // index 1 is the display name; a later FN line overwrites an earlier one.
                        if (vcardLine.startsWith(nameDelimiter)) {
                            contactName = vcardLine.split(nameDelimiter, -1)[1];
                            String logTag = "VCardParser";
                            String logPrefix = "dispatchIntent: contact name = ";

                            Log.e(logTag, logPrefix + contactName);
                        }

                        // Every line with a colon offers its text after the first ':' as a
                        // candidate; for "TEL;CELL:value", "value" is tested, and only candidates
                        // that CommonUtils.isValidNumberForLocale accepts are kept, in file order.
                        boolean containsValueDelim = vcardLine.contains(valueDelimiter);
                        if (containsValueDelim) {

                            String possiblePhoneNumber = vcardLine.split(valueDelimiter, -1)[1];

                            if (CommonUtils.isValidNumberForLocale(possiblePhoneNumber)) {
                                phoneNumbers.add(possiblePhoneNumber);
                                String logTag = "VCardParser";
                                String logMsg = "parse: possible number = " + possiblePhoneNumber;

                                Log.e(logTag, logMsg);
                            }
                        }

                        // The data after the JPEG header is appended and concatPhoto set, so the
                        // continuation check on the next iteration picks up the wrapped base64
                        // lines.
                        boolean startsWithPhotoBase64 = vcardLine.startsWith(encodingDelimiterJpeg);
                        if (startsWithPhotoBase64) {
                            photoBase64Builder.append(vcardLine.split(encodingDelimiterJpeg, -1)[1]);
                            concatPhoto = true;
                        }
                    }

                    String photoBase64 = photoBase64Builder.toString();
                    // Newlines and spaces are stripped so the wrapped base64 becomes one
                    // continuous string before decoding.
                    String extractedPhoto = photoBase64.replace(newline, "").replace(space, "");
                    ShareActivity shareActivity = (ShareActivity) this;

                    shareActivity.clearInputs();
                    shareActivity.resetViews();

                    shareActivity.iconView.setImageResource(R.drawable.ic_type_contact);

                    shareActivity.shareType = 0; // contactShare

                    // The bitmap is stored on the activity and also drives the preview's
                    // visibility: GONE when decoding yields null, VISIBLE otherwise.
                    Bitmap bmp = imaging.ImageDecoder.decode(extractedPhoto);
                    shareActivity.decodedBitmap = bmp;
                    int photoVisibility = shareActivity.decodedBitmap == null ? View.GONE : View.VISIBLE;

                    shareActivity.bitmapPreview.setVisibility(photoVisibility);
                    TransitionManager.beginDelayedTransition(shareActivity.rootLayout);
                    shareActivity.bitmapPreview.setImageBitmap(shareActivity.decodedBitmap);

                    shareActivity.sharedTitle = contactName;
                    shareActivity.showTitle(contactName, true);

                    // Sending is allowed only if at least one number passed validation.
                    boolean hasValidNumber = phoneNumbers.size() > 0;

                    shareActivity.sendButton.setEnabled(hasValidNumber);

                    // With no numbers, the permission layer and note input are hidden and the body
                    // shows the share_empty string, not editable.
                    if (phoneNumbers.size() == 0) {
                        shareActivity.permissionLayer.setVisibility(View.GONE);
                        shareActivity.noteInput.setVisibility(View.GONE);
                        int emptyStringRes = R.string.share_empty;

                        shareActivity.showBody(shareActivity.getString(emptyStringRes), false);

                    } else {
                        // A chip group is shown only for two or more numbers; a single number goes
                        // straight into the body without chips.
                        boolean multipleNumbers = phoneNumbers.size() > 1;
                        if (multipleNumbers) {
                            shareActivity.chipGroup.setVisibility(View.VISIBLE);

                            for (int i = 0; i < phoneNumbers.size(); i++) {
                                String num = (String) phoneNumbers.get(i);
                                Context context = shareActivity;

                                // Each chip is checkable, tinted with the on_surface and surface
                                // colors, and only the first, index 0, starts checked, so it
                                // matches the number the body shows by default.
                                Chip chip = new Chip(context, null);
                                chip.setText(num);
                                chip.setEnsureMinTouchTargetSize(false);
                                chip.setCheckable(true);
                                boolean isFirst = i == 0;

                                int checkedIconId = R.drawable.ic_check;

                                Drawable checkedIcon = ContextCompat.getDrawable(shareActivity, checkedIconId);
                                int iconColor = ContextCompat.getColor(context, R.color.on_surface);
                                if (checkedIcon != null) {
                                    checkedIcon.setTint(iconColor);
                                }

                                chip.setCheckedIcon(checkedIcon);
                                int textColor = ContextCompat.getColor(context, R.color.on_surface);
                                chip.setTextColor(textColor);
                                chip.setCheckedIconVisible(true);
                                chip.setChecked(isFirst);

                                chip.setChipStrokeWidthResource(R.dimen.chip_stroke_width);
                                chip.setChipStrokeColorResource(R.color.on_surface);

                                int bgColor = ContextCompat.getColor(context, R.color.surface);
                                ColorStateList bgTint = ColorStateList.valueOf(bgColor);
                                chip.setChipBackgroundColor(bgTint);
                                chip.setOnClickListener(new ChipClickListener(
                                        shareActivity, 9, chip));
                                shareActivity.chipGroup.addView(chip);
                            }
                        }

                        // The body starts with the first number found, matching the pre-checked
                        // chip.
                        shareActivity.showBody((String) phoneNumbers.get(0), false);
                        // sharedText is read back from textInput after showBody, so it holds
                        // whatever the input contains at that point.
                        shareActivity.sharedText = shareActivity.textInput.getText().toString();
                    }

                } else if (intentType.equals("text/plain")) {
                    // A shared text may hold a URL alone or a URL inside a message; the text
                    // itself is the default candidate.
                    String plainText = intent.getStringExtra("android.intent.extra.TEXT");
                    String extractedUrl = plainText;
                    // Tokenizing happens only when the text contains a space or newline; a single
                    // word is tested as a whole below.
                    boolean containsSpace = plainText.contains(" ") || plainText.contains(newline);
                    if (containsSpace) {

                        // Example: the text "read <url> later" splits on runs of whitespace into
                        // three tokens; the loop stops at the first token URLUtil accepts, so only
                        // the first valid URL is kept.
                        String[] tokens = plainText.split("\\s+");
                        int length = tokens.length;
                        int i = 0;
                        boolean foundUrl = false;
                        while (!foundUrl && i < length) {
                            String token = tokens[i];

                            foundUrl = URLUtil.isValidUrl(token);
                            if (foundUrl) {
                                extractedUrl = token;
                            }
                            i++;
                        }
                    }

                    Log.e("ShareDispatchLayer", "dispatchIntent: text = " + extractedUrl);
                    // When no token passed, extractedUrl still holds the full original text, which
                    // fails this check unless the whole text is itself a valid URL.
                    boolean isValidUrl = URLUtil.isValidUrl(extractedUrl);
                    if (isValidUrl) {
                        // The preview task runs asynchronously with the single URL and reports
                        // back through onResult, where a null result closes the screen.
                        LinkPreviewTask preview = new LinkPreviewTask(this);

                        preview.execute(new String[]{extractedUrl});
                        // Runs right after the task starts, so the subclass UI appears while the
                        // link is still loading.
                        prepareShareUi();
                    } else {
                        // Text without a URL becomes a note, set up the same way as the
                        // process-text branch.
                        ShareActivity shareActivity = (ShareActivity) this;
                        shareActivity.clearInputs();
                        shareActivity.resetViews();
                        shareActivity.iconView.setImageResource(R.drawable.ic_type_note);
                        shareActivity.shareType = 2; // textShare
                        shareActivity.sharedTitle = "Title Note";
                        shareActivity.sharedText = extractedUrl;
                        shareActivity.thumbnail.setImageBitmap(null);
                        shareActivity.showTitle("Title Note", true);
                        shareActivity.showBody(extractedUrl, true);
                    }

                } else {
                    // All media branches store the stream URI and a type code, then hand over to
                    // dispatchSharedMedia, which first checks storage access.
                    boolean isImage = intentType.startsWith("image/");
                    if (isImage) {
                        Parcelable streamExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                        sharedUri = (Uri) streamExtra;
                        mediaType = 4; // imageShare
                        dispatchSharedMedia();

                    } else {
                        boolean isVideo = intentType.startsWith("video/");
                        if (isVideo) {
                            Parcelable streamExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                            sharedUri = (Uri) streamExtra;
                            mediaType = 8; // videoShare
                            dispatchSharedMedia();

                        } else {
                            boolean isApk = intentType.equals("application/vnd.android.package-archive");
                            if (isApk) {
                                Parcelable streamExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                                sharedUri = (Uri) streamExtra;
                                mediaType = 9; // apkShare
                                dispatchSharedMedia();

                            } else {
                                // Either test sends the share to audio; any type beginning with
                                // "audio/" matches, including the opus form.
                                boolean isAudioOgg = intentType.equals("audio/ogg; codecs=opus");
                                boolean isAudio = intentType.startsWith("audio/");
                                boolean isAudioShare = isAudioOgg | isAudio;
                                if (isAudioShare) {
                                    Parcelable streamExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                                    sharedUri = (Uri) streamExtra;
                                    mediaType = 10; // audioShare
                                    dispatchSharedMedia();

                                } else {
                                    boolean isPdf = intentType.equals("application/pdf");
                                    if (isPdf) {
                                        Parcelable streamExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                                        sharedUri = (Uri) streamExtra;
                                        mediaType = 6; // pdfShare
                                        dispatchSharedMedia();

                                    } else {
                                        // Unknown types keep the screen open, show the
                                        // not-supported title and a message formatted with the
                                        // MIME type, and hide send, permission and labels so
                                        // nothing can be saved.
                                        ShareActivity shareActivity = (ShareActivity) this;
                                        shareActivity.resetViews();
                                        shareActivity.iconView.setImageResource(R.drawable.ic_type_text);
                                        int titleRes = R.string.share_not_supported_title;
                                        shareActivity.showTitle(shareActivity.getString(titleRes), false);
                                        Locale locale = Locale.getDefault();
                                        int bodyRes = R.string.share_type_unknown;
                                        String bodyTemplate = shareActivity.getString(bodyRes);
                                        String formattedMsg = String.format(locale, bodyTemplate, intentType);
                                        shareActivity.showBody(formattedMsg, false);
                                        shareActivity.sendButton.setVisibility(View.GONE);
                                        shareActivity.permissionLayer.setVisibility(View.GONE);
                                        shareActivity.labelsView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void finish() {
        // Both opening and closing use overridePendingTransition(0, 0) to suppress the window
        // animations, so only the in-layout slide and fade remain visible.
        super.finish();
        overridePendingTransition(0, 0);
    }

    // ── Permissions ─────────────────────────────────────────────────
    public final boolean hasStoragePermission() {
        // Computed fresh on every call, with no caching; dispatchSharedMedia calls it twice in a
        // row.
        boolean storageResult;
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean sdkAtLeastQ = sdkVersion >= 29;
        // On API 29 and above, access counts as granted when StorageHelper can resolve
        // fileHelper's storage directory to a non-null URI; runtime permissions are not consulted.
        if (sdkAtLeastQ) {
            Uri storageDir = fileHelper.getStorageDir();
            Uri rawUri = StorageHelper.resolveUri(this, storageDir);
            storageResult = rawUri != null;
            Log.e("ShareDispatchLayer", "isPermissionGrantedStorage: " + storageResult);
        } else {
            // Below API 29, both READ and WRITE external storage must return 0, which is
            // PackageManager.PERMISSION_GRANTED.
            int readPerm = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            int writePerm = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            storageResult = readPerm == 0 && writePerm == 0;
        }
        return storageResult;
    }

    public final void requestAllFilesAccess() {

        // On API 29 and above, the request is handed to lifecycleHelper and the settings screen
        // below is not opened.
        if (Build.VERSION.SDK_INT >= 29) {
            lifecycleHelper.requestAllFiles();
            return;
        }

        // Opens this app's details page in system settings, identified by a package: URI.
        Intent intent = new Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Request code 9 is the one onActivityResult checks when the user returns from settings.
        startActivityForResult(intent, 9);
    }

    public final void requestStoragePermission() {

        // The content shrinks and fades while a permission prompt may be shown; onActivityResult
        // and onRequestPermissionsResult restore the scale and alpha.
        contentLayer.animate().scaleY(0.5F).scaleX(0.5F).alpha(0.0F);

        int sdkVersion = Build.VERSION.SDK_INT;
        boolean sdkAtLeastQ = sdkVersion >= 29;
        // API 29 and above needs no runtime prompt here: the content is restored right away and
        // the subclass is told access is granted.
        if (sdkAtLeastQ) {
            contentLayer.animate().scaleY(1.0F).scaleX(1.0F).alpha(1.0F);
            onStoragePermissionResult(true);
        } else {
            String[] permissions = new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
            };
            // Code 8 pairs this request with the check in onRequestPermissionsResult, which reads
            // results by index in the order WRITE, then READ.
            int permissionRequestCode = 8;
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
    }

    // ── Media dispatch ───────────────────────────────────────────────

    public final void dispatchSharedMedia() {
        // The permission layer's visibility follows the same check that decides whether media is
        // loaded now or a permission request starts.
        int visible = hasStoragePermission() ? View.VISIBLE : View.GONE;

        permissionLayer.setVisibility(visible);
        if (!hasStoragePermission()) {
            requestStoragePermission();
        } else {
            // Each case logs the URI and builds a MediaDispatcher with a type-specific callback;
            // only the image case also calls prepareShareUi before loading starts.
            switch (mediaType) {
                case 4: // imageShare

                    Uri imageUri = sharedUri;
                    Log.e("ShareDispatchLayer", "dispatchIntent: image = " + imageUri);
                    prepareShareUi();

                    // The same dispatcher class serves every type; only the callback object and
                    // its second argument differ between cases.
                    MediaDispatcher imageDispatcher = new MediaDispatcher(this, new ImageLoadCallback(this, 1), 23);
                    imageDispatcher.dispatch(imageUri, fileHelper);
                    break;

                case 6: // pdfShare
                    Uri pdfUri = sharedUri;
                    Log.e("ShareDispatchLayer", "dispatchIntent: pdf = " + pdfUri);

                    MediaDispatcher pdfDispatcher = new MediaDispatcher(this, new DocumentLoadCallback(this, 1), 23);
                    pdfDispatcher.dispatch(pdfUri, fileHelper);
                    break;

                case 8: // videoShare

                    Uri videoUri = sharedUri;
                    Log.e("ShareDispatchLayer", "dispatchIntent: video = " + videoUri);

                    MediaDispatcher videoDispatcher = new MediaDispatcher(this, new DocumentLoadCallback(this, 0), 23);
                    videoDispatcher.dispatch(videoUri, fileHelper);
                    break;

                case 9: // apkShare

                    Uri apkUri = sharedUri;
                    Log.e("ShareDispatchLayer", "dispatchIntent: single app = " + apkUri);
                    MediaDispatcher apkDispatcher = new MediaDispatcher(this, new app.wellelix.dispatch.TaskDispatcher(22, this), 23);
                    apkDispatcher.dispatch(apkUri, fileHelper);
                    break;

                case 10: // audioShare

                    Uri audioUri = sharedUri;
                    Log.e("ShareDispatchLayer", "dispatchIntent: audio = " + audioUri);

                    MediaDispatcher audioDispatcher = new MediaDispatcher(this, new ImageLoadCallback(this, 0), 23);
                    audioDispatcher.dispatch(audioUri, fileHelper);
                    break;

                default:
                    break;
            }
        }
    }

    // ── Labels ──────────────────────────────────────────────────────

    public final void refreshLabelsText() {
        // Joins the label texts with ", " and no trailing separator; labels A, B and C give "A, B,
        // C", and an empty list clears the view text.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < labels.size(); i++) {
            ItemTag item = (ItemTag) labels.get(i);
            sb.append(item.getLabel());
            if (i < labels.size() - 1) {
                sb.append(", ");
            }
        }
        labelsView.setText(sb.toString());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Undoes the shrink from requestStoragePermission for every result, not only for request
        // 9.
        contentLayer.animate().scaleY(1.0F).scaleX(1.0F).alpha(1.0F);
        // Only the return from the app-settings screen opened by requestAllFilesAccess is handled.
        if (requestCode == 9) {
            int sdkVersionR = Build.VERSION_CODES.R;
            // On API 30 and above, access after returning is judged by
            // Environment.isExternalStorageManager, not by the runtime permissions.
            if (Build.VERSION.SDK_INT >= sdkVersionR) {

                Log.e("ShareDispatchLayer", "onActivityResult: new");
                boolean hasManagerAccess = Environment.isExternalStorageManager();
                if (hasManagerAccess) {

                    dispatchSharedMedia();
                } else {
                    Context context = this;
                    String permissionWriteExternalStorage =
                            "android.permission.WRITE_EXTERNAL_STORAGE";

                    // Not holding access: the subclass receives whether the system would show a
                    // rationale for WRITE_EXTERNAL_STORAGE, not a granted flag.
                    boolean showRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                    context, permissionWriteExternalStorage);

                    onStoragePermissionResult(showRationale);
                }
            } else {
                // Below API 30, access is re-checked with hasStoragePermission; if it is still
                // missing, nothing further happens.
                Log.e("ShareDispatchLayer", "onActivityResult: legacy");
                boolean hasPermission = hasStoragePermission();
                if (hasPermission) {
                    dispatchSharedMedia();
                }
            }
        }
    }

    // ── Lifecycle ───────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Called before super.onCreate so the activity opens with no window transition, matching
        // finish.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);

        LifecycleHelper helper = lifecycleHelper;
        // State saved by lifecycleHelper is restored only when the activity is recreated; the
        // callback is attached afterward.
        if (savedInstanceState != null) {
            helper.restoreState(savedInstanceState);
        }

        helper.callback = new LifecycleCallback(this, 1);

        // Starts empty on every creation; onRestoreInstanceState replaces it later with the saved
        // list.
        labels = new ArrayList();
        labelsView = findViewById(R.id.labels_text);

        permissionLayer = findViewById(R.id.permission_layer);
        permissionLayer.setOnClickListener(new app.ui.ClickHandler(19, this));

        // All views used by handleIncomingIntent and onResult are bound here, before the intent is
        // dispatched further down.
        ShareActivity shareActivity = (ShareActivity) this;
        shareActivity.mainLayer = shareActivity.findViewById(R.id.main_layer);
        shareActivity.successLayer = shareActivity.findViewById(R.id.success_layer);
        shareActivity.bottomBar = shareActivity.findViewById(R.id.bottom_bar);
        shareActivity.iconButton = shareActivity.findViewById(R.id.icon_button);
        // The toggle button shows its on or off icon according to useAltIcon when the layout is
        // built.
        int iconResId = shareActivity.useAltIcon ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off;
        shareActivity.iconButton.setIconResource(iconResId);
        shareActivity.iconButton.setOnClickListener(new app.ui.ClickHandler(18, shareActivity));
        shareActivity.headerLayer = shareActivity.findViewById(R.id.header_layer);
        shareActivity.iconView = shareActivity.findViewById(R.id.row_left_icon);
        shareActivity.thumbnail = shareActivity.findViewById(R.id.share_thumbnail);
        shareActivity.textInput = shareActivity.findViewById(R.id.edit_text);
        shareActivity.chipGroup = shareActivity.findViewById(R.id.chip_group);
        shareActivity.rootLayout = shareActivity.findViewById(R.id.share_root);
        shareActivity.sendButton = shareActivity.findViewById(R.id.button_send);
        shareActivity.progressBar = shareActivity.findViewById(R.id.share_progress);
        shareActivity.secondaryButton = shareActivity.findViewById(R.id.button_secondary);
        shareActivity.bitmapPreview = shareActivity.findViewById(R.id.bitmap_preview);
        shareActivity.urlInput = shareActivity.findViewById(R.id.edit_url);
        shareActivity.extraInput = shareActivity.findViewById(R.id.edit_extra);
        shareActivity.noteInput = shareActivity.findViewById(R.id.edit_note);
        shareActivity.chipGroup.setVisibility(View.GONE);
        // The activity itself handles send clicks.
        shareActivity.sendButton.setOnClickListener(shareActivity);
        // The repository comes from the activity-scoped ViewModel, so it survives configuration
        // changes that recreate this activity.
        it.wellelix.core.db.item.WellelixViewModel viewModel =
                new ViewModelProvider(shareActivity).get(it.wellelix.core.db.item.WellelixViewModel.class);
        shareActivity.itemRepository = viewModel.repository;
        shareActivity.itemRepository.getItems().d(shareActivity, shareActivity);

        // The share root doubles as contentLayer for every enter, exit and permission animation,
        // and the thumbnail doubles as previewImage.
        contentLayer = shareActivity.rootLayout;
        previewImage = shareActivity.thumbnail;

        dimView = findViewById(R.id.dim_view);
        dimView.setAlpha(0.0F);
        View dimViewRef = dimView;

        int dimColor = ContextCompat.getColor(this, R.color.dim_overlay);
        dimViewRef.setBackgroundColor(dimColor);

        // The content starts transparent and 500 pixels below its place, then slides up and fades
        // in over 300 ms while the dim overlay fades in.
        ViewGroup contentRef = contentLayer;
        contentRef.setAlpha(0.0F);
        contentRef.setTranslationY(500.0F);

        contentRef.animate()
                .setDuration(300L)
                .alpha(1.0F)
                .translationY(0.0F);

        dimView.animate().alpha(1.0F);

        // Must exist before handleIncomingIntent, because media branches reach
        // hasStoragePermission, which reads fileHelper's storage directory.
        fileHelper = new task.ConfigTask(this);

        // The launch intent is handled only after views, contentLayer and fileHelper are ready;
        // later intents arrive through onNewIntent.
        Intent intent = getIntent();
        handleIncomingIntent(intent);

        // These flags let the content draw behind the status and navigation bars, so the insets
        // listener below receives the bar sizes to handle itself.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        findViewById(android.R.id.content).setSystemUiVisibility(flags);

        float previewStartHeight = getResources().getDimension(R.dimen.inset_padding_top);

        float bottomMargin = getResources().getDimension(R.dimen.margin_bottom);

        float previewEndSize = getResources().getDimension(R.dimen.inset_padding_start);

        int contentViewId = android.R.id.content;
        View contentView = findViewById(contentViewId);
        // The listener receives the top and start inset paddings and twice the bottom margin as
        // its bottom spacing.
        ShareInsetsListener insetsListener =
                new ShareInsetsListener(this, previewStartHeight, previewEndSize,
                        bottomMargin * 2.0F);

        ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsListener);

        signInClient = new app.core.context.ActionHandler(this);

        // Only an existing sign-in is read here; no sign-in flow starts, so googleToken stays null
        // without a stored account.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        GoogleSignInAccount nullableAccount = account;
        if (nullableAccount != null) {
            googleToken = nullableAccount.w;
        }

        // Logs only whether a token exists, never the token itself.
        Log.e("ShareDispatchLayer", "setupGoogleSignIn: token = " + (googleToken != null ? "[present]" : null));
    }

    @Override
    public final void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Each new share reruns the full routing on the existing activity.
        handleIncomingIntent(newIntent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the runtime request made by requestStoragePermission, code 8, is handled.
        if (requestCode == 8) {
            contentLayer.animate().scaleY(1.0F).scaleX(1.0F).alpha(1.0F);
            // An empty result array, as when the request is interrupted, leaves the screen
            // unchanged apart from the restored content.
            if (grantResults.length > 0) {
                boolean writePermissionGranted = grantResults[0] == 0;
                int readPermissionResult = grantResults[1];
                // Media is dispatched only when both WRITE, at index 0, and READ, at index 1, are
                // granted.
                boolean allPermissionsGranted = writePermissionGranted && readPermissionResult == 0;
                if (allPermissionsGranted) {
                    Log.e("ShareDispatchLayer", "onRequestPermissionsResult: ");

                    dispatchSharedMedia();
                } else {
                    Context context = this;

                    String storagePermissionName = "android.permission.WRITE_EXTERNAL_STORAGE";
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, storagePermissionName);

                    // After a denial, the subclass receives the rationale flag and decides how to
                    // show it.
                    onStoragePermissionResult(showRationale);
                }
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LifecycleHelper helper = lifecycleHelper;
        helper.restoreState(savedInstanceState);

        // The labels travel as one string under "saved_labels", written by onSaveInstanceState and
        // rebuilt into ItemTag objects by CommonUtils.
        String serializedLabels = savedInstanceState.getString("saved_labels");

        ArrayList deserializedLabels = CommonUtils.deserializeLabels(serializedLabels);
        labels = deserializedLabels;

        // The list is redrawn right after restore so the label text matches the restored state.
        refreshLabelsText();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        LifecycleHelper helper = lifecycleHelper;

        helper.saveState(outState);
        super.onSaveInstanceState(outState);

        // Written after super.onSaveInstanceState, in the same bundle key that
        // onRestoreInstanceState reads.
        String serialized = CommonUtils.serializeLabels(labels);
        outState.putString("saved_labels", serialized);
    }

    // ── Link result ─────────────────────────────────────────────────

    @Override
    public final void onResult(link.LinkInfo linkInfo) {
        // Called by the link preview task; a null result means the link could not be retrieved, so
        // a toast appears and the screen closes.
        if (linkInfo != null) {
            ShareActivity shareActivity = (ShareActivity) this;
            shareActivity.clearInputs();
            shareActivity.resetViews();

            int linkIconRes = R.drawable.ic_type_link;
            shareActivity.iconView.setImageResource(linkIconRes);
            shareActivity.progressBar.setVisibility(View.GONE);
            Bitmap thumbnailImage = linkInfo.image;

            // The thumbnail is hidden when the page gave no image and shown when it did.
            int thumbnailVisibility = thumbnailImage != null ? View.VISIBLE : View.GONE;

            shareActivity.thumbnail.setVisibility(thumbnailVisibility);
            TransitionManager.beginDelayedTransition(shareActivity.rootLayout);
            // Code 1 marks a link share, and sharedUrl is set only in this branch.
            shareActivity.shareType = 1; // linkShare

            shareActivity.decodedBitmap = linkInfo.image;

            shareActivity.sharedTitle = linkInfo.title;
            shareActivity.sharedText = linkInfo.description;
            shareActivity.sharedUrl = linkInfo.url;

            shareActivity.thumbnail.setImageBitmap(linkInfo.image);
            shareActivity.showTitle(linkInfo.title, true);
            shareActivity.showBody(linkInfo.description, true);
            // Sending is enabled as soon as the link data fills the view.
            shareActivity.sendButton.setEnabled(true);
            Log.e("ShareDispatchLayer", "onLinkRetrieved: " + linkInfo.url);

        } else {
            Toast.makeText(this, "could not retrieve link", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
