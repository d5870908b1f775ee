package o;

import java.util.List;

/**
 * Makes the item of a source's entry for a foreground, at an index.
 */
public interface ItemFactory {
    Object create(ItemSource.Entry entry, Foreground foreground, int index);

    /** Handles one entry of a source for a foreground, with the list that goes with it. */
    interface Handler {
        void handle(Foreground foreground, ItemSource.Entry entry, List list);
    }
}
