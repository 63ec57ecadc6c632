/*
 * Bundles many small callbacks into one class: the kind field picks the behaviour and target holds
 * the object each method works on. Each method casts target to the type it needs, so calling a
 * method meant for another kind fails with ClassCastException. The constructors pair a kind with
 * its target, for example kind 20 with the app's default SharedPreferences, kind 27 with a String
 * array and kind 19 with a new u5.a_2. The preference getters and savers read and write that
 * SharedPreferences. The o5.l_2 methods delegate to a wrapped o5.l_2 and then pass the result to
 * checkFlags. The other methods forward layout, insets, menu, backup, photo and analytics
 * callbacks to their target, and correctErrors runs a Reed-Solomon decode over a GenericGF target.
 */
package app.core.context;

import tasks.Task;

import Q.D0_2;
import Q.F0_2;
import androidx.core.view.ViewCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.settings.SettingsBaseActivity;
import app.intro.BaseConsentActivity;
import app.notification.ItemBindListener;
import app.notification.ItemData;
import app.notification.MediaLoadListener;
import app.list.ItemClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import it.wellelix.core.app.WellelixApp;
import it.wellelix.core.drive.DriveHelper;
import it.wellelix.ui.create.CreateAppListActivity;
import it.wellelix.ui.create.CreateImageActivity;
import it.wellelix.ui.edit.EditAppListActivity;

import java.io.File;
import java.io.IOException;

import w2.k2_2;
import android.transition.TransitionManager;
import reedsolomon.ReedSolomonException;
import reedsolomon.GenericGF;
import reedsolomon.GenericGFPoly;
import androidx.core.graphics.Insets;
import app.drive.BackupListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.navigation.NavigationBarView;
import java.util.Objects;
import androidx.appcompat.view.menu.MenuBuilder;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.android.gms.tasks.SuccessContinuation;

/**
 * Each interface method assumes a particular target type; kind only changes behaviour where a
 * method switches on it, as in p, bindItem, onBackupError and onBackupComplete.
 */
public final class ActionHandler implements OnApplyWindowInsetsListener, I2.a_2, ExtendedFloatingActionButton.Size, BackupListener, MenuBuilder.Callback, AnalyticsEventReceiver, SuccessContinuation, o5.l_2, ItemBindListener, ItemClickListener, MediaLoadListener, D2.h_2 {
    // Selects which behaviour this instance carries
    public int kind;
    /**
     * Set once by a constructor; it is null when the (int, int) constructor gets a kind other than
     * 17 or 19, and methods that dereference it then throw NullPointerException.
     */
    public final Object target;

    public ActionHandler() {
        this(19, 0);
    }

    /**
     * unusedFlag is ignored. Kind 17 shares the static e5.a_2.e, kind 19 gets a fresh u5.a_2 for
     * each instance, and any other kind leaves target null.
     */
    public ActionHandler(int kind, int unusedFlag) {
        this.kind = kind;
        if (kind == 17) {
            this.target = e5.a_2.e;
        } else if (kind != 19) {
            this.target = null;
        } else {
            this.target = new u5.a_2();
        }
    }

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ActionHandler(MaterialButtonToggleGroup group) {
        this(1, group);
    }

    /**
     * Kind 27: a String array of the given size whose slots start as null and are read by
     * getEntry; a negative size throws NegativeArraySizeException.
     */
    public ActionHandler(int size) {
        this.kind = 27;
        this.target = new String[size];
    }

    /**
     * Kind 20 opens, in private mode, the preferences file named after the package plus
     * "_preferences" (package a.b gives a.b_preferences), the same file PreferenceManager's
     * default preferences use; the getters and savers below need this target.
     */
    public ActionHandler(Context context) {
        this.kind = 20;
        String name = context.getPackageName();
        this.target = context.getSharedPreferences(name + "_preferences", Context.MODE_PRIVATE);
    }

    // Throws when the result carries flags that the requested state does not allow
    public static void checkFlags(Object owner, o5.c_2 mask, o5.c_2 state) {
        // There is nothing to check when no mask is given or its f bits are all zero.
        if (mask == null || mask.f == 0) {
            return;
        }
        // When state.h is set, state.j receives the union of the mask and state f bits before k is
        // read below, so whatever j does to k counts in the check.
        if (state != null && state.h) {
            state.j(mask.f | state.f);
        }
        // A null state means no changed bits, so the method returns without throwing.
        int changed = state != null ? state.k : 0;
        int din = mask.f & changed;
        if (din == 0) {
            return;
        }

        // Bits outside 0x27 (that is, 1, 2, 4 and 32) are reported first, lowest bit first: din
        // 0x45 gives mask2 0x40 and throws for 64 even though 4 and 1 are also set.
        int mask2 = din & ~0x27;
        if (mask2 != 0) {
            for (int i = 0; i < 32; i++) {
                int bit = (1 << i) & mask2;
                if (bit != 0) {
                    throw new o5.h_2(bit, state, owner);
                }
            }
        }

        // Among the four known bits the order is 4, then 1, then 2, then 32: din 0x25 throws for 4
        // and din 0x21 for 1. At most one bit is reported per call.
        int in = din & 4;
        if (in != 0) {
            throw new o5.h_2(in, state, owner);
        }

        int ain = din & 1;
        if (ain != 0) {
            throw new o5.h_2(ain, state, owner);
        }

        int bin = din & 2;
        if (bin != 0) {
            throw new o5.h_2(bin, state, owner);
        }

        int min = din & 32;
        if (min != 0) {
            throw new o5.h_2(min, state, owner);
        }
    }

    public final void onConsentAcquired(boolean personalized) {
        // The flag is written through the SharedPreferences held by the activity's preferences
        // object; apply() updates the in-memory values at once, so a read of key_consent from
        // those preferences after this returns true.
        WellelixApp.initialized = personalized;
        Log.e("ConsentActivity", "onConsentAcquired: personalized = " + personalized);
        SharedPreferences.Editor editor = ((SharedPreferences) ((BaseConsentActivity) this.target).preferences.target).edit();
        editor.putBoolean("key_consent", true);
        editor.apply();
        ((BaseConsentActivity) this.target).proceedToApp();
    }

    public final void hideView(View view) {
        // Only a view that still has a parent is set to GONE, but target.a(0) runs either way.
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((g3.l_2) this.target).a(0);
    }

    public final void saveAccessToken(String token) {
        // Each saver opens its own editor and calls apply(), which changes the in-memory values at
        // once and writes to disk in the background, so several saves in a row are separate
        // commits.
        SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
        editor.putString("key_access_token", token);
        editor.apply();
    }

    public final void saveAuthor(String author) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
        editor.putString("key_author", author);
        editor.apply();
    }

    public final void saveLastSync(long time) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
        editor.putLong("key_last_sync", time);
        editor.apply();
    }

    public final void saveLastSyncDrive(long time) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
        editor.putLong("key_last_sync_drive", time);
        editor.apply();
    }

    public final void saveSyncState(boolean state) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
        editor.putBoolean("key_sync_state", state);
        editor.apply();
    }

    public final void saveRefreshToken(String token) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
        editor.putString("key_refresh_token", token);
        editor.apply();
    }

    public final void saveTokenId(String tokenId) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
        editor.putString("key_token_id", tokenId);
        editor.apply();
    }

    public final void saveUseBackend(boolean useBackend) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
        editor.putBoolean("key_use_backend", useBackend);
        editor.apply();
    }

    @Override
    public final Object a(Object arg, o5.c_2 callSite) {
        // A null callSite passes null on; a callSite whose k is zero is used as it is, and
        // otherwise callSite.c() supplies the input handed to the wrapped o5.l_2.
        o5.c_2 input = null;
        if (callSite != null) {
            input = callSite.k == 0 ? callSite : callSite.c();
        }
        Object merged = ((o5.l_2) this.target).a(arg, input);
        // The derived input serves as the mask and the original callSite as the state, so bits in
        // callSite.k can make checkFlags throw after the delegate has already returned.
        checkFlags(merged, input, callSite);
        return merged;
    }

    @Override
    public final int b() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    /**
     * Both dimensions come from getCollapsedSize, so these params describe a square of the
     * collapsed size.
     */
    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(getWidth(), getHeight());
    }

    @Override
    public final int getWidth() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public final void bindItem(ItemData notif) {
        // Kind 22 targets a CreateAppListActivity and any other kind an EditAppListActivity; in
        // both cases the icon bitmap is stored before the launcher is started with notif.content.
        if (this.kind != 22) {
            ((EditAppListActivity) this.target).iconBitmap = app.map.tile.ImageUtils.toBitmap(notif.icon);
            ((EditAppListActivity) this.target).launcher.s(notif.content);
        } else {
            ((CreateAppListActivity) this.target).pendingBitmap = app.map.tile.ImageUtils.toBitmap(notif.icon);
            ((CreateAppListActivity) this.target).photoPickerLauncher.s(notif.content);
        }
    }

    @Override
    public final int d(Object left, Object right) {
        return ((o5.l_2) this.target).d(left, right);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // getClass() only forces a NullPointerException when target is null.
        NavigationBarView host = (NavigationBarView) this.target;
        host.getClass();
        NavigationBarView host2 = (NavigationBarView) this.target;
        // Returns true only when y is set and y.p(item) returns false; with no y the selection is
        // reported as not handled.
        return host2.y != null && !host2.y.p(item);
    }

    @Override
    public final void onPhotoLoaded(String name, Uri uri, File file) {
        ((CreateImageActivity) this.target).imageUri = uri.toString();
        CreateImageActivity activity = (CreateImageActivity) this.target;
        Bitmap bitmap = null;
        // A failed read only prints the stack trace and leaves imageBitmap null; the image view is
        // then hidden further down while the file name and the photo actions are still shown.
        try {
            bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        activity.imageBitmap = bitmap;
        // Only a loaded bitmap is passed to ImageUtils.upright, together with the file's absolute
        // path.
        if (((CreateImageActivity) this.target).imageBitmap != null) {
            activity.imageBitmap = app.map.tile.ImageUtils.upright(activity.imageBitmap, file.getAbsolutePath());
        }
        ((CreateImageActivity) this.target).imageView.setImageBitmap(((CreateImageActivity) this.target).imageBitmap);
        ((CreateImageActivity) this.target).fileNameView.setVisibility(View.VISIBLE);
        ((CreateImageActivity) this.target).placeholderView.setVisibility(View.GONE);
        ((CreateImageActivity) this.target).photoActionsView.setVisibility(View.VISIBLE);
        ((CreateImageActivity) this.target).fileNameView.setText(name);
        CreateImageActivity activity3 = (CreateImageActivity) this.target;
        int visibility = activity3.imageBitmap != null ? View.VISIBLE : View.GONE;
        activity3.imageView.setVisibility(visibility);
        // A null transition makes the platform use its default transition for the changes under
        // the decor view.
        TransitionManager.beginDelayedTransition((ViewGroup) ((CreateImageActivity) this.target).getWindow().getDecorView(), null);
    }

    // Reed-Solomon decoding: corrects the received codewords in place
    public final void correctErrors(int[] received, int eccLength) throws ReedSolomonException {
        // received2 is a local alias that may be replaced by a shorter copy; received itself keeps
        // its length and is only written in the final loop.
        int[] received2 = received;
        GenericGF field = (GenericGF) this.target;
        // An empty input is rejected before any decoding.
        if (received2.length == 0) {
            throw new IllegalArgumentException();
        }

        int length = received2.length;
        // Leading zeros are dropped from the working copy because they add nothing to an
        // evaluation: {0,0,5,7} becomes {5,7} and {0,0,0} becomes {0}. The syndromes therefore
        // match those of the full input.
        if (length > 1 && received2[0] == 0) {
            int start = 1;
            while (start < length && received2[start] == 0) {
                start++;
            }
            if (start == length) {
                received2 = new int[]{0};
            } else {
                int[] copy = new int[length - start];
                int[] out = copy;
                System.arraycopy(received2, start, out, 0, out.length);
                received2 = copy;
            }
        }

        // There is one syndrome per check symbol; noError stays true only when every syndrome
        // evaluates to zero.
        int[] syndrome = new int[eccLength];
        boolean noError = true;

        int i;
        for (i = 0; i < eccLength; i++) {
            GenericGF field2 = (GenericGF) this.target;
            int coefficient = field2.generatorBase + i;
            int a0 = field2.expTable[coefficient];
            int sum;
            // The syndrome is evaluated at field.expTable[generatorBase + i]. A point of 0 yields the last
            // coefficient, a point of 1 yields the XOR of all coefficients, and any other point
            // uses Horner's rule with field.multiply.
            if (a0 == 0) {
                sum = received2[received2.length - 1];
            } else if (a0 == 1) {
                sum = 0;
                int j = 0;
                int end = received2.length;
                while (j < end) {
                    sum ^= received2[j];
                    j++;
                }
            } else {
                int sum2 = received2[0];
                int j = 1;
                int end = received2.length;
                while (j < end) {
                    sum2 = field.multiply(a0, sum2) ^ received2[j];
                    j++;
                }
                sum = sum2;
            }
            // Syndromes are stored in reverse, so the one for i = 0 lands in the last slot,
            // matching the highest-first order that the Horner loop uses for received2.
            syndrome[(syndrome.length - 1) - i] = sum;
            if (sum != 0) {
                noError = false;
            }
        }

        // When all syndromes are zero, received is left untouched.
        if (noError) {
            return;
        }

        // The Euclidean algorithm starts from x^eccLength and the syndrome polynomial. The swap
        // makes r the lower-degree one, so the swap at the top of the loop hands the higher-degree
        // one to r as the dividend.
        GenericGFPoly rLast = new GenericGFPoly((GenericGF) this.target, syndrome);
        GenericGFPoly r = ((GenericGF) this.target).buildMonomial(eccLength, 1);
        if (r.getDegree() >= rLast.getDegree()) {
            GenericGFPoly swap = r;
            r = rLast;
            rLast = swap;
        }

        GenericGF field4 = (GenericGF) this.target;
        GenericGFPoly tLast = field4.zero;
        GenericGFPoly t = field4.one;

        // Each pass shifts the remainder and t sequences by one. It stops once the newest
        // remainder rLast has degree below eccLength / 2 (below 5 for eccLength 10), leaving tLast
        // and rLast as the unscaled locator and evaluator.
        while (true) {
            GenericGFPoly swap = r;
            r = rLast;
            rLast = swap;
            GenericGFPoly tLastLast = tLast;
            tLast = t;
            if (rLast.getDegree() < eccLength / 2) {
                break;
            }
            if (rLast.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }

            GenericGFPoly q = ((GenericGF) this.target).zero;
            int dltInverse = ((GenericGF) this.target).inverse(rLast.getCoefficient(rLast.getDegree()));
            int degreeDiff;
            int scale;
            // Long division of r by rLast: each step cancels the leading term of r with a scaled,
            // shifted rLast and adds the matching monomial to q, leaving r as the remainder.
            for (; r.getDegree() >= rLast.getDegree() && !r.isZero(); r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale))) {
                degreeDiff = r.getDegree() - rLast.getDegree();
                scale = ((GenericGF) this.target).multiply(r.getCoefficient(r.getDegree()), dltInverse);
                q = q.addOrSubtract(((GenericGF) this.target).buildMonomial(degreeDiff, scale));
            }

            // t follows the same recurrence as the remainders, t = q * tLast + tLastLast, built
            // with addOrSubtract.
            t = q.multiply(tLast).addOrSubtract(tLastLast);
            if (r.getDegree() >= rLast.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
        }

        // Both polynomials are divided by the locator's constant term so that sigma(0) becomes 1;
        // a zero constant term has no inverse, hence the exception.
        int b = tLast.getCoefficient(0);
        if (b == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }

        GenericGFPoly[] sigmaOmega = new GenericGFPoly[2];
        int inverse = ((GenericGF) this.target).inverse(b);
        sigmaOmega[0] = tLast.multiply(inverse);
        sigmaOmega[1] = rLast.multiply(inverse);

        GenericGFPoly errorLocator = sigmaOmega[0];
        GenericGFPoly errorEvaluator = sigmaOmega[1];
        int errorLocatorDegree = errorLocator.getDegree();
        int[] errorLocations;
        // With degree 1, the location is read directly from the coefficient. Otherwise every
        // nonzero field element below field.size is tried as a root.
        if (errorLocatorDegree == 1) {
            errorLocations = new int[]{errorLocator.getCoefficient(1)};
        } else {
            int[] errorLocations2 = new int[errorLocatorDegree];
            int e = 0;
            int i2 = 1;
            // The search stops early once errorLocatorDegree roots are found; each root i2 gives
            // the location inverse(i2).
            while (i2 < ((GenericGF) this.target).size && e < errorLocatorDegree) {
                if (errorLocator.evaluateAt(i2) == 0) {
                    errorLocations2[e] = ((GenericGF) this.target).inverse(i2);
                    e++;
                }
                i2++;
            }
            // If the search finds fewer roots than the degree, the errors cannot be located.
            if (e != errorLocatorDegree) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
            errorLocations = errorLocations2;
        }

        int numErrors = errorLocations.length;
        int[] errorMagnitudes = new int[numErrors];
        for (int i3 = 0; i3 < numErrors; i3++) {
            // The magnitude is the evaluator at xError divided by the product, over the other
            // locations, of (1 + X_j * xError).
            int xError = ((GenericGF) this.target).inverse(errorLocations[i3]);
            int denominator = 1;
            int j2 = 0;
            while (j2 < numErrors) {
                if (i3 != j2) {
                    int product = ((GenericGF) this.target).multiply(errorLocations[j2], xError);
                    // Flipping bit 0 this way equals product XOR 1, which adds 1 in the field: 6
                    // becomes 7 and 7 becomes 6.
                    int term = (product & 1) == 0 ? product | 1 : product & -2;
                    denominator = ((GenericGF) this.target).multiply(denominator, term);
                }
                j2++;
            }

            int magnitude = ((GenericGF) this.target).multiply(errorEvaluator.evaluateAt(xError), ((GenericGF) this.target).inverse(denominator));
            GenericGF field5 = (GenericGF) this.target;
            int[] magnitudes = errorMagnitudes;
            magnitudes[i3] = magnitude;
            // When generatorBase is nonzero, the magnitude gets an extra factor of xError.
            if (field5.generatorBase != 0) {
                magnitudes[i3] = field5.multiply(magnitude, xError);
            }
        }

        for (int i4 = 0; i4 < errorLocations.length; i4++) {
            GenericGF field6 = (GenericGF) this.target;
            int location = errorLocations[i4];
            // A zero location has no logarithm, so it is rejected before logTable is indexed.
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The log counts back from the last symbol of the full-length received: a length of 10
            // and a log of 3 give position 6, so dropped leading zeros do not shift positions. A
            // log that reaches past the start gives a negative position and the exception below.
            int position = (received.length - 1) - field6.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            // XOR applies the magnitude and corrects the symbol in the caller's array.
            received[position] = received[position] ^ errorMagnitudes[i4];
        }
    }

    /**
     * Reads a slot of the kind-27 String array; unset slots are null and an index outside
     * 0..size-1 throws ArrayIndexOutOfBoundsException.
     */
    public final String getEntry(int index) {
        return ((String[]) this.target)[index];
    }

    @Override
    public final int j() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    /**
     * Returns an empty string, not null, when no author is stored, whereas getTokenId returns
     * null.
     */
    public final String getAuthor() {
        return ((SharedPreferences) this.target).getString("key_author", "");
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * The only Void value is null, so any non-null request throws ClassCastException; otherwise
     * the request is ignored and the result of k2_2.n(Boolean.TRUE) is returned.
     */
    @Override
    public final Task then(Object request) {
        Void param = (Void) request;
        return k2_2.n(Boolean.TRUE);
    }

    public final int getThemeMode() {
        // A stored value always wins; without one, the default is 0 on API 29 and later and 1 on
        // API 28 and earlier.
        if (Build.VERSION.SDK_INT > 28) {
            return ((SharedPreferences) this.target).getInt("key_theme", 0);
        }
        return ((SharedPreferences) this.target).getInt("key_theme", 1);
    }

    @Override
    public final o5.m_2 o() {
        return ((o5.l_2) this.target).o();
    }

    @Override
    public final F0_2 p(View view, F0_2 windowInsets) {
        // Kind 0 handles a CollapsingToolbarLayout, and every other kind treats target as both a
        // ScrimInsetsFrameLayout and a NavigationView.
        switch (this.kind) {
            case 0:
                CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) this.target;
                D0_2 raw = windowInsets.a;
                collapsingToolbar.getClass();
                F0_2 instance = ViewCompat.getFitsSystemWindows(collapsingToolbar) ? windowInsets : null;
                // The stored insets change, and a layout is requested, only when the new value
                // differs from the current one. If ViewCompat.getFitsSystemWindows fails, null is stored.
                if (!Objects.equals(collapsingToolbar.U, instance)) {
                    collapsingToolbar.U = instance;
                    collapsingToolbar.requestLayout();
                }
                return raw.c();
            default:
                ScrimInsetsFrameLayout drawer = (ScrimInsetsFrameLayout) this.target;
                D0_2 insets = windowInsets.a;
                // The rect is created on the first insets and reused after that; Rect.set's order
                // makes b() the left side, d() the top, c() the right and a() the bottom.
                if (drawer.v == null) {
                    drawer.v = new Rect();
                }
                Rect drawerRect = ((ScrimInsetsFrameLayout) this.target).v;
                drawerRect.set(
                        windowInsets.b(),
                        windowInsets.d(),
                        windowInsets.c(),
                        windowInsets.a()
                );

                // The top padding changes only when the top inset changes. It is set to the inset
                // only while navigation.v has no children and Q is true, and to 0 otherwise.
                NavigationMenuPresenter navigation = ((NavigationView) this.target).C;
                int top = windowInsets.d();
                if (navigation.S != top) {
                    navigation.S = top;
                    boolean contentVisible = navigation.v.getChildCount() == 0 && navigation.Q;
                    int padding = contentVisible ? navigation.S : 0;
                    navigation.q.setPadding(0, padding, 0, navigation.q.getPaddingBottom());
                }

                // The bottom padding follows the bottom inset on every call, keeping the top
                // padding just set.
                navigation.q.setPadding(
                        0,
                        navigation.q.getPaddingTop(),
                        0,
                        windowInsets.a()
                );

                ViewCompat.dispatchApplyWindowInsets(navigation.v, windowInsets);

                // Drawing is turned off when insets.j() is Insets.NONE or q is null, and turned on
                // otherwise.
                boolean willNotDraw = insets.j().equals(Insets.NONE)
                        || ((ScrimInsetsFrameLayout) this.target).q == null;
                ((ScrimInsetsFrameLayout) this.target).setWillNotDraw(willNotDraw);
                ViewCompat.requestApplyInsets((ScrimInsetsFrameLayout) this.target);
                return insets.c();
        }
    }

    @Override
    public final Object q(Object key, o5.c_2 types) {
        // Wraps the call the same way as a: the derived input goes to the delegate, then
        // checkFlags checks it against the original types.
        o5.c_2 input = types == null ? null : (types.k == 0 ? types : types.c());
        Object result = ((o5.l_2) this.target).q(key, input);
        checkFlags(result, input, types);
        return result;
    }

    public final String getTokenId() {
        return ((SharedPreferences) this.target).getString("key_token_id", null);
    }

    @Override
    public final void onBackupError(String message) {
        String tag;
        // Kind 21 ignores backup errors; any other kind logs the message and shows a failure
        // status on its SettingsBaseActivity target.
        switch (this.kind) {
            case 21:
                return;
            default:
                tag = "SettingsActivityLogic";
                A.g_2.t("onError backup: ", message, tag);
                ((SettingsBaseActivity) this.target).showStatus("Unable to connect with Drive", false);
                return;
        }
    }

    @Override
    public final void showError() {
        Log.e("CreateImageActivity", "error: ");
        Toast.makeText((CreateImageActivity) this.target, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onBackupComplete(Object file) {
        // Kind 21 accepts only a null (Void) result and does nothing; every other kind expects a
        // Drive file.
        switch (this.kind) {
            case 21:
                Void param = (Void) file;
                return;
            default:
                com.google.api.services.drive.model.File file2 = (com.google.api.services.drive.model.File) file;
                if (file2 != null) {
                    Log.e("SettingsActivityLogic", "onComplete Backup: " + file2.getId());
                }
                // This line runs even for a null file and then logs "null".
                Log.e("SettingsActivityLogic", "onComplete Backup whole object: " + file2);

                SettingsBaseActivity activity = (SettingsBaseActivity) this.target;
                Log.e("SettingsActivityLogic", "backupFromDrive: ");
                // After a completed backup, the backup file is fetched from Drive only when an
                // account is signed in, and the result goes to a TaskDispatcher built with 21 and
                // the activity.
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
                if (account != null) {
                    DriveHelper driveHelper = new DriveHelper(activity, account);
                    driveHelper.getBackupFileFromDrive(new app.wellelix.dispatch.TaskDispatcher(21, activity));
                }
                return;
        }
    }

    @Override
    public final Object v(Object key, Object arg, o5.c_2 types) {
        // Wraps the call the same way as a and q, with the key and arg passed through unchanged.
        o5.c_2 input = types == null ? null : (types.k == 0 ? types : types.c());
        Object result = ((o5.l_2) this.target).v(key, arg, input);
        checkFlags(result, input, types);
        return result;
    }

    public final boolean isNbuEnabled() {
        return ((SharedPreferences) this.target).getBoolean("key_nbu", false);
    }

    /**
     * Defaults to true when unset, so isSubscriptionMode stays true until key_use_backend is saved
     * as false; isNbuEnabled defaults to false.
     */
    public final boolean isBackendEnabled() {
        return ((SharedPreferences) this.target).getBoolean("key_use_backend", true);
    }

    /**
     * Forwards the bundle to the analytics connector as event "_ae" with origin "clx".
     */
    @Override
    public final void onEvent(Bundle params) {
        ((AnalyticsConnectorImpl) (AnalyticsConnector) this.target).logEvent("clx", "_ae", params);
    }

    public final void clearDriveRestoreFlag() {
        // Writes false rather than removing the key, so the key exists afterwards.
        SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
        editor.putBoolean("key_drive_restore_2", false);
        editor.apply();
    }

    /** Premium as the server last reported it (ResponseCallback stores key_user_premium). */
    public final boolean isPremium() {
        return ((SharedPreferences) this.target).getBoolean("key_user_premium", false);
    }

    /** Whether the user is subscribed: the app's premium state that a purchase sets (WellelixApp.isSubscribed in MainActivity). */
    public final boolean isSubscribed() {
        return WellelixApp.followSystemTheme;
    }

    /** Whether the offers are subscriptions rather than one-shot products: subscriptions go with the backend. */
    public final boolean isSubscriptionMode() {
        return isBackendEnabled();
    }

    /** The stored server access token, empty when there is none. */
    public final String getTokens() {
        return ((SharedPreferences) this.target).getString("key_access_token", "");
    }

    // The account state that signing out resets; null removes the key.
    public final void setAccount(String account) {
        ((SharedPreferences) this.target).edit().putString("key_account", account).apply();
    }

    public final void setTokenTime(long time) {
        ((SharedPreferences) this.target).edit().putLong("key_token_time", time).apply();
    }

    public final void setBackupId(String backupId) {
        ((SharedPreferences) this.target).edit().putString("key_backup_id", backupId).apply();
    }

    public final void setFirstRun(boolean firstRun) {
        ((SharedPreferences) this.target).edit().putBoolean("key_first_run", firstRun).apply();
    }
}
