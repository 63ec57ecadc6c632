/*
 * Gathers several unrelated behaviours in one class: Dynamite module version lookup and selection,
 * transition fit and fade math, a value provider, and static helpers for storage access and ad
 * overlay launching. The mode integer is fixed by the constructor and picks the branch taken in
 * selectModule, evaluateFade and get; the other instance methods ignore it. selectModule reads
 * versions through the IVersions it is given, which may be this object. In that case
 * getLocalVersion and getRemoteVersion forward straight to DynamiteModule. The static methods
 * share no state with instances.
 */
package app.ads2;

import app.debug.DebugLog;

import com.google.android.gms.dynamite.DynamiteModule;

import compat.AppThemeHolder;

import I1.ServiceRegistry;

import L1.IntentLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.w0_2;
import com.google.android.gms.internal.ads.wk;

import d.HostActivity;

import app.tasks.CodeUtils;

import java.util.regex.Pattern;

import k1.StorageType;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;

/**
 * Shared implementation of several small interfaces; {@link #mode} selects the variant.
 */
public class PlatformHelper implements u1.ValueProvider, DynamiteModule.VersionPolicy.IVersions, DynamiteModule.VersionPolicy, m3.RangeCheck, m3.ShapeScaler
{
    /**
     * Read by selectModule (17, 18, other), evaluateFade (27, other) and get (7, 8, other).
     */
    public int mode;

    @Override
    public final boolean shouldMaskStart(final m3.FitResult fitResult)
    {
        // Equal widths return false, so only a strictly wider start is masked.
        return fitResult.startWidth > fitResult.endWidth;
    }

    @Override
    public final m3.FitResult evaluate(final float f, final float f2, final float f3, final float f4, final float f5, final float f6, final float f7) {
        // Both sides are scaled so that their matching dimension equals d, which comes from
        // m3.TransitionMath.lerp over f5 and f7 with f2, f3 and f.
        final float d = m3.TransitionMath.lerp(f5, f7, f2, f3, f, true);
        final float startScale = d / f5;
        final float endScale = d / f7;
        // Example: f5 = 100, f7 = 200 and d = 150 give startScale 1.5 and endScale 0.75. f4 and f6
        // are multiplied by these scales, and d fills both remaining slots.
        return new m3.FitResult(startScale, endScale, f4 * startScale, d, f6 * endScale, d);
    }

    @Override
    public final int getLocalVersion(final Context context, final String s)
    {
        return DynamiteModule.getLocalVersion(context, s);
    }

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(final Context context, final String s, final DynamiteModule.VersionPolicy.IVersions resourceLookup) 
    {
        // The local is reused as scratch: in case 18 and the default case it is overwritten with
        // the local version, or 0 when there is none.
        int resourceType = this.mode;
        DynamiteModule.VersionPolicy.SelectionResult resourceResult;
        switch (resourceType) 
        {
            // A non-zero local version selects -1 without ever querying the remote one. Otherwise
            // a non-zero remote version selects 1. When both are 0, selection is left unset.
            case 17:
                resourceResult = new DynamiteModule.VersionPolicy.SelectionResult();
                if ((resourceResult.localVersion = resourceLookup.getLocalVersion(context, s)) != 0) 
                {
                    resourceResult.selection = -1;
                    break;
                }
                if ((resourceResult.remoteVersion = resourceLookup.getRemoteVersion(context, s, true)) != 0) 
                {
                    resourceResult.selection = 1;
                    break;
                }
                break;
            // The higher version wins and a tie goes to local. Local 5 with remote 5 selects -1,
            // local 3 with remote 5 selects 1, and both 0 selects 0.
            case 18:
            {
                resourceResult = new DynamiteModule.VersionPolicy.SelectionResult();
                resourceResult.localVersion = resourceLookup.getLocalVersion(context, s);
                resourceResult.remoteVersion = resourceLookup.getRemoteVersion(context, s, true);
                resourceType = 0;
                if (resourceResult.localVersion == 0 && resourceResult.remoteVersion == 0) 
                {
                    resourceResult.selection = 0;
                    break;
                }
                if (resourceResult.localVersion != 0) 
                    resourceType = resourceResult.localVersion;
                if (resourceType >= resourceResult.remoteVersion) 
                {
                    resourceResult.selection = -1;
                    break;
                }
                resourceResult.selection = 1;
                break;
            }
            // The higher version wins and a tie goes to remote. Local 5 with remote 5 selects 1,
            // local 7 with remote 5 selects -1, and both 0 selects 0.
            default:
            {
                resourceResult = new DynamiteModule.VersionPolicy.SelectionResult();
                resourceResult.localVersion = resourceLookup.getLocalVersion(context, s);
                resourceResult.remoteVersion = resourceLookup.getRemoteVersion(context, s, true);
                resourceType = 0;
                if (resourceResult.localVersion == 0 && resourceResult.remoteVersion == 0) 
                {
                    resourceResult.selection = 0;
                    break;
                }
                if (resourceResult.localVersion != 0) 
                    resourceType = resourceResult.localVersion;
                if (resourceResult.remoteVersion >= resourceType) 
                {
                    resourceResult.selection = 1;
                    break;
                }
                resourceResult.selection = -1;
            }
        }
        return resourceResult;
    }

    @Override
    public final int getRemoteVersion(final Context context, final String s, final boolean b)
    {
        return DynamiteModule.getRemoteVersion(context, s, b);
    }

    @Override
    public final w0_2 evaluateFade(final float n, final float n3, final float n2) {
        // Outside mode 27 the range is split at a, taken from CodeUtils.lerp with fraction 0.35
        // over n2 and n3. The first value runs from 255 to 0 over n3 to a, and the second from 0
        // to 255 over a to n2, both at position n.
        if (this.mode != 27) {
            final float n4 = n3;
            final float a = CodeUtils.lerp(n2, n3, 0.35f, n4);
            return new w0_2(m3.TransitionMath.lerpInt(n3, a, n, 255, 0), m3.TransitionMath.lerpInt(a, n2, n, 0, 255), 1, false);
        }
        // Mode 27 fades only the first value across the whole range n3 to n2 and keeps the second
        // at 255.
        return new w0_2(m3.TransitionMath.lerpInt(n3, n2, n, 255, 0), 255, 1, false);
    }

    @Override
    public final void applyMask(final RectF rectF, final float n, final m3.FitResult fitResult)
    {
        // Each side is inset by half the width difference times n. Widths 100 and 60 with n = 0.5
        // move left in by 10 and right in by 10.
        final float n2 = Math.abs(fitResult.endWidth - fitResult.startWidth) / 2.0f * n;
        rectF.left += n2;
        rectF.right -= n2;
    }
    public float getDefaultScale(final float n, final float a) {
        return 1.0f;
    }

    @Override
    public final Object get() {
        // Mode 8 yields EventStoreConfig.DEFAULT and mode 7 a fixed string. Any other mode builds
        // a new A1.TimeSource(0) on every call.
        int kind = this.mode;
        Object o;
        switch (kind) 
        {
            case 8:
                o = EventStoreConfig.DEFAULT;
                break;
            case 7:
                o = "com.google.android.datatransport.events";
                break;
            default:
                o = new A1.TimeSource(0);
                break;
        }
        return o;
    }

    public static Intent createOpenTreeIntent(final HostActivity activity) {
        r5.ItemUtils.checkNotNullParameter(activity, "context");
        final Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        // The initial-URI extra is null when l2.DocumentFiles cannot resolve the tree id built for
        // storage id primary.
        final androidx.documentfile.provider.c_2 document = l2.DocumentFiles.fromStorageId(activity, k1.StorageIds.buildTreeId("primary", ""));
        intent.putExtra("android.provider.extra.INITIAL_URI", document == null ? null : document.k());
        return intent;
    }

    public static String getExternalStoragePath() {
        final String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        r5.ItemUtils.checkNotNullExpressionValue(absolutePath, "getExternalStorageDirectory().absolutePath");
        return absolutePath;
    }

    public static boolean hasStoragePermissions(final Context context) {
        r5.ItemUtils.checkNotNullParameter(context, "context");
        // Both permissions must be granted; 0 is PackageManager.PERMISSION_GRANTED.
        return AppThemeHolder.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && AppThemeHolder.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0;
    }

    public PlatformHelper(int n)
    {
        mode = n;
    }    
    /**
     * Modes 14, 25 and 26 have no case of their own in any switch here, so they always take the
     * default branches.
     */
    public PlatformHelper() { mode = 14; }
    public PlatformHelper(DebugLog g) { this(25); }
    public PlatformHelper(WellelixQuery b) { this(26); }

    public static StorageType toStorageType(final String s) {
        StorageType storageType;
        if (r5.ItemUtils.areEqual(s, "primary")) {
            storageType = StorageType.EXTERNAL;
        }
        else if (r5.ItemUtils.areEqual(s, "data")) {
            storageType = StorageType.DATA;
        }
        else {
            // Any other id counts as an SD card only if it is two groups of four uppercase letters
            // or digits joined by a hyphen, such as 1A2B-3C4D. A lowercase id falls to UNKNOWN.
            final Pattern compile = Pattern.compile("[A-Z0-9]{4}-[A-Z0-9]{4}");
            r5.ItemUtils.checkNotNullExpressionValue(compile, "compile(...)");
            storageType = (compile.matcher(s).matches() ? StorageType.SD_CARD : StorageType.UNKNOWN);
        }
        return storageType;
    }
    public static void startAdOverlay(final Context context, final AdOverlayInfoParcel adOverlayInfoParcel, final boolean b) {
        // When E is 4 and w is null, no AdActivity is started. The click and f0 callbacks fire,
        // and the launch goes through AdLauncher instead.
        if (adOverlayInfoParcel.E == 4 && adOverlayInfoParcel.w == null) {
            final J1.AdClickListener clickListener = adOverlayInfoParcel.v;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            final wk overlayListener = adOverlayInfoParcel.O;
            if (overlayListener != null) {
                overlayListener.f0();
            }
            final Activity activity = adOverlayInfoParcel.x.i();
            final K1.AdLaunchInfo launchInfo = adOverlayInfoParcel.q;
            Context context2 = context;
            // The activity from x.i() replaces the given context only when the launch info asks
            // for it and that activity is non-null.
            if (launchInfo != null && launchInfo.preferActivity) {
                context2 = context;
                if (activity != null) {
                    context2 = activity;
                }
            }
            final AdLauncher adLauncher = ServiceRegistry.INSTANCE.adLauncher;
            AdLauncher.launch(context2, launchInfo, adOverlayInfoParcel.C, (launchInfo != null) ? launchInfo.launchListener : null);
            return;
        }
        final Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.G.x);
        intent.putExtra("shouldCallOnOverlayOpened", b);
        final Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when starting an activity from a
        // non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        final ServiceRegistry registry = ServiceRegistry.INSTANCE;
        final IntentLauncher bundleFactory = registry.bundleFactory;
        IntentLauncher.startActivity(context, intent);
    }
}
