// Stand-in for Play Core's ReviewManager: requests a review through the local review service stand-in.
package app.review;

import android.content.Context;

import app.logging.PlayLogger;
import app.review.service.ReviewServiceClient;

public class ReviewManager {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");
    public final String packageName;
    /** The review service connection; a stand-in that always answers here. */
    public final ReviewServiceClient service;

    public ReviewManager(Context context) {
        this.packageName = context.getPackageName();
        this.service = new ReviewServiceClient(LOGGER);
    }
}
