// Stand-in for the Google Cast framework (not served): sets up a media route menu item or button to look for the receiver application's Cast routes.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;

public final class CastButtonFactory {
    static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private CastButtonFactory() {
    }

    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) {
            throw new IllegalArgumentException("menu has no item " + menuResourceId);
        }
        MediaRouteActionProvider provider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(item);
        if (provider != null) {
            String appId = CastContext.getSharedInstance(context).getCastOptions().getReceiverApplicationId();
            // Only the Cast category for the receiver app id is selected, while the Cast framework
            // uses the context's merged selector, which also covers the categories of additional
            // session providers.
            provider.setRouteSelector(new MediaRouteSelector.Builder().addControlCategory(CATEGORY_CAST + "/" + appId).build());
        }
        return item;
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        String appId = CastContext.getSharedInstance(context).getCastOptions().getReceiverApplicationId();
        button.setRouteSelector(new MediaRouteSelector.Builder().addControlCategory(CATEGORY_CAST + "/" + appId).build());
    }
}
