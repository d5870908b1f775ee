/*
 * Factory that resolves its fixed item list against the requested target and receiver through
 * ItemResolver, ignoring the int argument.
 */
package app;

import java.util.List;

public final class ListFactory implements ItemResolver.Factory {
    public final List items;

    public ListFactory(List items) {
        this.items = items;
    }

    @Override
    public final Object create(ResolveTarget target, Receivers.Receiver receiver, int i) {
        return ItemResolver.resolve(this.items, target, receiver);
    }
}
