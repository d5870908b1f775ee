package o;

import android.app.Dialog;
import android.view.View;

import java.util.function.Supplier;

import app.Programme;

/**
 * The packshot tap menu as its record entry (RecordToggleAction) works on it: the menu's item, where
 * its programme on now is found, the menu's view and dialog, and the record request it sends.
 */
public final class PackshotMenuHelper {
    static final String TAG = "PackshotOnTapMenuHelper";

    /** Finds the programme on now of a menu item */
    public interface EntryLookup {
        Supplier<Programme> find(Object item, String invoker);
    }

    EntryLookup entryLookup;
    Object currentItem;
    View menuView;
    Dialog menuDialog;
    YVRecordAsyncRequest recordTask;
}
