/*
 * Maps a ListSource to a frozen copy of its snapshot items, each converted through
 * ItemOwner::access$3700. The transformed view type depends on whether the items implement
 * RandomAccess.
 */
package o;

import java.util.RandomAccess;

public final class ListWrapFunction implements MappingFunction {
    @Override
    public final Object apply(Object obj) {
        FrozenList items = ((ListSource) obj).snapshot().items;
        MappingFunction mapper = (MappingFunction<ListItem, Integer>) ItemOwner::access$3700;
        return FrozenList.copyOf(items instanceof RandomAccess ? new TransformedLists.RandomAccessList(items, mapper)
                : new TransformedLists.SequentialList(items, mapper));
    }
}
