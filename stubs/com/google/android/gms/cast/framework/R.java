// Stand-in for the Google Cast framework's resources (not served): its ids and dimensions are the app's resources of the same names.
package com.google.android.gms.cast.framework;

public final class R {
    public static final class id {
        public static final int icon_view = com.bt.tve.otg.R.id.icon_view;
        public static final int expanded_controller_layout = com.bt.tve.otg.R.id.expanded_controller_layout;
        public static final int background_image_view = com.bt.tve.otg.R.id.background_image_view;
        public static final int background_place_holder_image_view = com.bt.tve.otg.R.id.background_place_holder_image_view;
        public static final int loading_indicator = com.bt.tve.otg.R.id.loading_indicator;
        public static final int toolbar = com.bt.tve.otg.R.id.toolbar;
        public static final int button_play_pause_toggle = com.bt.tve.otg.R.id.button_play_pause_toggle;
    }

    public static final class dimen {
        public static final int cast_mini_controller_icon_height = com.bt.tve.otg.R.dimen.cast_mini_controller_icon_height;
    }
}
