package o;

import java.util.Set;

public interface ItemSource extends BaseItemSource {
    /**
     * The only member this interface adds to what BaseItemSource declares.
     */
    Set<Item> items();

    /** One entry of the source, from which an item is made. */
    interface Entry {
    }
}
