/*
 * Groups four view collections. They hold configuration updates keyed by view, views keyed by
 * integer id, views keyed by name, and a setPopupTheme of views. Each field is final and starts
 * empty.
 */
package o;

import android.util.SparseArray;
import android.view.View;

final class ConfigurationBundle {
    final setMenuCallbacks<View, NetworkRequestTrackingConfigUpdate> configUpdatesByView = new setMenuCallbacks<>();
    final SparseArray<View> viewsById = new SparseArray<>();
    final setPopupTheme<View> views = new setPopupTheme<>();
    final setMenuCallbacks<String, View> viewsByName = new setMenuCallbacks<>();
}
