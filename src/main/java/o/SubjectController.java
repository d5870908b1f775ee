/*
 * Item handler that builds one item from each entry through the factory, with the foreground and
 * its fixed index, then adds it to the foreground with the given list.
 */
package o;

import java.util.List;

public final class SubjectController implements ItemFactory.Handler {
    public final ItemFactory factory;
    public final int index;

    public SubjectController(ItemFactory factory, int index) {
        this.factory = factory;
        this.index = index;
    }

    @Override // o.ItemFactory.Handler
    public final void handle(Foreground foreground, ItemSource.Entry entry, List list) {
        foreground.add(this.factory.create(entry, foreground, this.index), list);
    }
}
