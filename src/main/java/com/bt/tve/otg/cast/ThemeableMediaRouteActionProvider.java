package com.bt.tve.otg.cast;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

/**
 * Allows us to use custom styles for the cast menu item
 */
public class ThemeableMediaRouteActionProvider extends MediaRouteActionProvider {

    public ThemeableMediaRouteActionProvider(final Context context) {
        super(context);
    }

    @Override
    public MediaRouteButton onCreateMediaRouteButton() {
        // Every route button this provider creates is themeable, so the custom style applies
        // wherever the provider backs a menu item.
        return new ThemeableMediaRouteButton(getContext());
    }
}
