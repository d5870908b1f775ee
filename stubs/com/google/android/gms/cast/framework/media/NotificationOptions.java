// Stand-in for the Google Cast framework (not served): the media notification's icons and the activity it opens.
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
    private final int smallIconDrawableResId;
    private final int disconnectDrawableResId;
    private final int pauseDrawableResId;
    private final int playDrawableResId;
    private final int stopLiveStreamDrawableResId;
    private final String targetActivityClassName;

    /**
     * The icons and target activity are only stored: nothing here reads them, so no media
     * notification is built, unlike the Cast framework; unset ids stay 0 rather than taking its
     * default drawables.
     */
    NotificationOptions(Builder builder) {
        this.smallIconDrawableResId = builder.smallIconDrawableResId;
        this.disconnectDrawableResId = builder.disconnectDrawableResId;
        this.pauseDrawableResId = builder.pauseDrawableResId;
        this.playDrawableResId = builder.playDrawableResId;
        this.stopLiveStreamDrawableResId = builder.stopLiveStreamDrawableResId;
        this.targetActivityClassName = builder.targetActivityClassName;
    }

    public static final class Builder {
        private int smallIconDrawableResId;
        private int disconnectDrawableResId;
        private int pauseDrawableResId;
        private int playDrawableResId;
        private int stopLiveStreamDrawableResId;
        private String targetActivityClassName;

        public Builder setSmallIconDrawableResId(int resId) {
            this.smallIconDrawableResId = resId;
            return this;
        }

        public Builder setDisconnectDrawableResId(int resId) {
            this.disconnectDrawableResId = resId;
            return this;
        }

        public Builder setPauseDrawableResId(int resId) {
            this.pauseDrawableResId = resId;
            return this;
        }

        public Builder setPlayDrawableResId(int resId) {
            this.playDrawableResId = resId;
            return this;
        }

        public Builder setStopLiveStreamDrawableResId(int resId) {
            this.stopLiveStreamDrawableResId = resId;
            return this;
        }

        public Builder setTargetActivityClassName(String className) {
            this.targetActivityClassName = className;
            return this;
        }

        public NotificationOptions build() {
            return new NotificationOptions(this);
        }
    }
}
