package com.bt.tve.otg.cast;

import androidx.mediarouter.app.MediaRouteDialogFactory;

/**
 * The factory of the cast route dialogs that the expanded controller's cast menu item opens, so
 * that they take the app's theme.
 */
public class ThemeableMediaRouteDialogFactory extends MediaRouteDialogFactory {
}
