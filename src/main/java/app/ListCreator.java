/*
 * Wraps a list as a creator. Each create call passes the list, target and callback to a
 * ComponentFactories helper and ignores the index argument.
 */
package app;

import java.util.List;

public final class ListCreator implements ComponentFactories.Creator {
    public final List items;

    public ListCreator(List list) {
        this.items = list;
    }

    @Override
    public final Object create(Target target, Tracking.Callback callback, int index) {
        return ComponentFactories.access$4600(this.items, target, callback);
    }
}
