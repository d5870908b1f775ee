package com.bt.tve.otg.cast;

import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

import o.MemoryEventFactory;

/**
 * The factory of the cast route dialogs that the expanded controller's cast menu item opens, so
 * that they take the app's theme: its chooser is o.MemoryEventFactory's app.GuardedDialog.
 */
public class ThemeableMediaRouteDialogFactory extends MediaRouteDialogFactory {
    @Override
    public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        return new MemoryEventFactory();
    }
}
