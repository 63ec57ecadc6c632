/*
 * Handles two callbacks for the share layer: an activity result carrying labels, and the load of a
 * native ad. A successful result replaces the host's labels with those parsed from the returned
 * text extra, and a loaded ad is stored and drawn into the activity's ad container.
 */
package app.share;

import model.ItemTag;
import billing.BillingState;
import androidx.activity.result.ActivityResult;
import result.ActivityResultCallback;

import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import app.ads.NativeAdListener;
import app.map.tile.CommonUtils;
import it.wellelix.R;

import it.wellelix.ui.share.ShareActivity;

public final class ShareResultListener
implements NativeAdListener,
ActivityResultCallback {
    public final ShareDispatchLayer host;

    public ShareResultListener(ShareDispatchLayer shareDispatchLayer) {
        this.host = shareDispatchLayer;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult)obj;
        ShareDispatchLayer shareDispatchLayer = this.host;
        int resultCode = activityResult.resultCode;
        // -1 is Activity.RESULT_OK, and on any other code the labels and their text stay as they
        // were. With RESULT_OK but no data, the labels are kept but still refreshed.
        if (resultCode == -1) {
            Intent intent = activityResult.data;
            if (intent != null) {
                String text = intent.getStringExtra("android.intent.extra.TEXT");
                shareDispatchLayer.labels = CommonUtils.deserializeLabels(text);
                for (ItemTag tag : (java.util.List<ItemTag>) shareDispatchLayer.labels) {
                    Log.e("LABELS", "result : " + tag.getName());
                }
            }
            shareDispatchLayer.refreshLabelsText();
        }
    }

    @Override
    public final void onNativeAdLoaded(BillingState billingState) {
        ViewGroup container;
        ShareDispatchLayer shareDispatchLayer = this.host;
        // Stored even when null, so a missing ad clears the previous reference before the
        // container is checked.
        shareDispatchLayer.sheetController = billingState;
        if (billingState != null && (container = ((ShareActivity)shareDispatchLayer).adContainer) != null) {
            // Clearing first keeps an earlier ad view from stacking under the new one.
            container.removeAllViews();
            ((ShareActivity)shareDispatchLayer).adLoader.populateNativeAdView(billingState, ((ShareActivity)shareDispatchLayer).adContainer, R.layout.ad_native_small);
        }
    }
}
