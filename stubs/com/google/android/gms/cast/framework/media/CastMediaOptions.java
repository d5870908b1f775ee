// Stand-in for the Google Cast framework (not served): the media options (notification, image picker, expanded controller).
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private final NotificationOptions notificationOptions;
    private final ImagePicker imagePicker;
    private final String expandedControllerActivityClassName;

    /**
     * The notification options and image picker are stored but never read here, so neither takes
     * effect, unlike in the Cast framework.
     */
    CastMediaOptions(Builder builder) {
        this.notificationOptions = builder.notificationOptions;
        this.imagePicker = builder.imagePicker;
        this.expandedControllerActivityClassName = builder.expandedControllerActivityClassName;
    }

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public static final class Builder {
        private NotificationOptions notificationOptions;
        private ImagePicker imagePicker;
        private String expandedControllerActivityClassName;

        public Builder setNotificationOptions(NotificationOptions options) {
            this.notificationOptions = options;
            return this;
        }

        public Builder setImagePicker(ImagePicker picker) {
            this.imagePicker = picker;
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            this.expandedControllerActivityClassName = className;
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions(this);
        }
    }
}
