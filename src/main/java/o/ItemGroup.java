/*
 * Immutable item list plus a timestamp, convertible to and from a Bundle. Because toBundle filters
 * out items that carry a payload, a round trip through fromBundle can return fewer items than were
 * saved. A missing list key reads back as an empty list, and a missing timestamp reads back as 0.
 */
package o;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ItemGroup {
    public static final ItemGroup EMPTY = new ItemGroup(FrozenList.of(), 0L);
    private static final String LIST_KEY = BundleKeys.keyOf(0);
    private static final String TIMESTAMP_KEY = BundleKeys.keyOf(1);
    public final FrozenList<Item> items;
    public final long timestamp;

    public ItemGroup(List<Item> list, long timestamp) {
        this.items = FrozenList.copyOf(list);
        this.timestamp = timestamp;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        String listKey = LIST_KEY;
        List list = this.items;
        FrozenList.Builder builder = FrozenList.builder();
        // Only items without a payload are written to the bundle
        for (int i = 0; i < list.size(); i++) {
            if (((Item) list.get(i)).payload == null) {
                builder.add((Item) list.get(i));
            }
        }
        builder.copyOnBuild = true;
        // The filtered items are turned into bundles by ItemBundler and stored as one parcelable
        // list under the list key.
        bundle.putParcelableArrayList(listKey, BundleLists.toBundleList(FrozenList.asList(builder.contents, builder.size), new ItemBundler()));
        bundle.putLong(TIMESTAMP_KEY, this.timestamp);
        return bundle;
    }

    public static ItemGroup fromBundle(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(LIST_KEY);
        // Each stored bundle is rebuilt into an Item through Item.fromBundle.
        FrozenList list = parcelableArrayList == null ? FrozenList.of() : BundleLists.fromBundleList(Item::fromBundle, parcelableArrayList);
        long timestamp = bundle.getLong(TIMESTAMP_KEY);
        return new ItemGroup(list, timestamp);
    }
}
