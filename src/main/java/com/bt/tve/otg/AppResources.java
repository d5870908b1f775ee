package com.bt.tve.otg;

/** The attribute sets the app's own widgets read from their layout tags (declared in res/values/widgets_and_screens.xml). */
public final class AppResources {

    private AppResources() {
    }

    public static final class Styleable {
        public static final int[] BTIconView = R.styleable.BTIconView;
        public static final int[] BTErrorView = R.styleable.BTErrorView;
        public static final int[] HeaderBar = R.styleable.HeaderBar;
        public static final int[] DownloadsPackshotView = R.styleable.DownloadsPackshotView;
        public static final int[] PackshotView = R.styleable.PackshotView;

        private Styleable() {
        }
    }
}
