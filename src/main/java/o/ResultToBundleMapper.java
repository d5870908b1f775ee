/*
 * Converts a SelectionSettings entry into a Bundle holding its index, item array and type, each
 * under the entry class's key constants.
 */
package o;

import android.os.Bundle;

public final class ResultToBundleMapper implements ValueMapper {
    @Override
    public final Object apply(Object obj) {
        // The input must be a SelectionSettings.Entry; any other object throws ClassCastException.
        SelectionSettings.Entry entry = (SelectionSettings.Entry) obj;
        Bundle bundle = new Bundle();
        bundle.putInt(SelectionSettings.Entry.KEY_INDEX, entry.index);
        bundle.putIntArray(SelectionSettings.Entry.KEY_ITEMS, entry.items);
        bundle.putInt(SelectionSettings.Entry.KEY_TYPE, entry.type);
        return bundle;
    }
}
