/*
 * Immutable holder for parsed settings; every field is final and is set once by the constructor.
 */
package settings;

import entries.SegmentEntry;
import features.FeatureFlags;

/** Crash-report settings: expiry time, session limits, feature flags and upload rates. */
public final class SettingsData {
    public final long expiresAtMillis;
    public final SegmentEntry session;
    public final FeatureFlags features;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    /**
     * Arguments map in order: uploadRate to the per-minute rate, backoffBase to the backoff base,
     * and backoffStepSeconds to the step duration.
     */
    public SettingsData(long expiresAtMillis, SegmentEntry session, FeatureFlags features, double uploadRate, double backoffBase, int backoffStepSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.session = session;
        this.features = features;
        this.onDemandUploadRatePerMinute = uploadRate;
        this.onDemandBackoffBase = backoffBase;
        this.onDemandBackoffStepDurationSeconds = backoffStepSeconds;
    }

}
