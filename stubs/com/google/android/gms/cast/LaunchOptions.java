// Stand-in for the Google Cast framework (not served): how the receiver application is launched.
package com.google.android.gms.cast;

public class LaunchOptions {
    private final boolean androidReceiverCompatible;

    LaunchOptions(boolean androidReceiverCompatible) {
        this.androidReceiverCompatible = androidReceiverCompatible;
    }

    public static final class Builder {
        private boolean androidReceiverCompatible;

        public Builder setAndroidReceiverCompatible(boolean compatible) {
            this.androidReceiverCompatible = compatible;
            return this;
        }

        public LaunchOptions build() {
            return new LaunchOptions(androidReceiverCompatible);
        }
    }
}
