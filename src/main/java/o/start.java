package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public interface start {
    lambdasendANREndEvent1 getTitle();

    query getVip();

    /**
     * Fields left null are filled with defaults in build().
     */
    public final class Builder {
        final Context context;
        private setAndroidIdfa idfa;
        public notifyFailedToResumeSession<? extends query> session;
        public notifyFailedToResumeSession<? extends isUidGoogleSigned.write> resumeSession = null;
        private convertApplicationExitInfo.AudioAttributesCompatParcelizer androidEndReason = null;
        private lambdasendANREndEvent1 endEvent = null;
        private getNetworkConfigurationUpdate networkConfig = new getNetworkConfigurationUpdate((byte) 0);
        private getTrackerConfigurationUpdate trackerConfig = null;
        public notifyFailedToResumeSession<? extends ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda2> detector = null;

        public Builder(Context context) {
            // Only the application context is kept, so the builder does not hold on to the
            // caller's context.
            this.context = context.getApplicationContext();
            this.idfa = getGdprController.AudioAttributesCompatParcelizer();
        }

        // Providers left unset fall back to defaults.
        public final start build() {
            notifyFailedToResumeSession sessionProvider;
            notifyFailedToResumeSession detectorProvider;
            notifyFailedToResumeSession resumeSessionProvider;
            Context context = this.context;
            setAndroidIdfa idfa = this.idfa;
            notifyFailedToResumeSession<? extends query> configuredSession = this.session;
            // The default session provider wraps a start event bound to this builder.
            if (configuredSession == null) {
                sendANRStartEvent startEvent = new sendANRStartEvent(this);
                Intrinsics.checkNotNullParameter(startEvent, "");
                sessionProvider = (notifyFailedToResumeSession) new endCurrentSession(startEvent);
            } else {
                sessionProvider = configuredSession;
            }
            notifyFailedToResumeSession<? extends ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda2> configuredDetector = this.detector;
            if (configuredDetector == null) {
                ANRDetector1 detectorCallback = new ANRDetector1(this);
                Intrinsics.checkNotNullParameter(detectorCallback, "");
                detectorProvider = (notifyFailedToResumeSession) new endCurrentSession(detectorCallback);
            } else {
                detectorProvider = configuredDetector;
            }
            notifyFailedToResumeSession<? extends isUidGoogleSigned.write> configuredResumeSession = this.resumeSession;
            if (configuredResumeSession == null) {
                // New default providers are created on every build() call, so separate builds
                // never share them.
                Function0 supplier = NonNullApi::new;
                Intrinsics.checkNotNullParameter(supplier, "");
                resumeSessionProvider = (notifyFailedToResumeSession) new endCurrentSession(supplier);
            } else {
                resumeSessionProvider = configuredResumeSession;
            }
            // The end reason passed here is always the fixed constant, and each call gets a fresh
            // end event; only the network configuration is taken from the builder.
            return new ANRDetectorExternalSyntheticLambda6(context, idfa, sessionProvider, detectorProvider, resumeSessionProvider, convertApplicationExitInfo.AudioAttributesCompatParcelizer.AudioAttributesCompatParcelizer_3, new lambdasendANREndEvent1(), this.networkConfig, null);
        }
    }

    lambdasetAndroidIdfa0comconvivaapptrackerinternaltrackerPlatformContext getGooglePlay(SchemaRule schemaRule);
}
