// Stand-in for the Google Cast framework (not served): the Cast options an OptionsProvider builds.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions {
    private final String receiverApplicationId;
    private final CastMediaOptions castMediaOptions;
    private final LaunchOptions launchOptions;
    private final boolean sessionTransferEnabled;

    /**
     * Launch options and the session transfer flag are kept but never read here, so neither
     * affects a session, unlike the Cast framework, which applies them.
     */
    CastOptions(Builder builder) {
        this.receiverApplicationId = builder.receiverApplicationId;
        this.castMediaOptions = builder.castMediaOptions;
        this.launchOptions = builder.launchOptions;
        this.sessionTransferEnabled = builder.sessionTransferEnabled;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public static final class Builder {
        private String receiverApplicationId;
        private CastMediaOptions castMediaOptions;
        private LaunchOptions launchOptions = new LaunchOptions.Builder().build();
        private boolean sessionTransferEnabled = true;

        public Builder setReceiverApplicationId(String id) {
            this.receiverApplicationId = id;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions options) {
            this.castMediaOptions = options;
            return this;
        }

        public Builder setLaunchOptions(LaunchOptions options) {
            this.launchOptions = options;
            return this;
        }

        public Builder setSessionTransferEnabled(boolean enabled) {
            this.sessionTransferEnabled = enabled;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(this);
        }
    }
}
