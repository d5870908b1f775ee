/*
 * Each get call returns the SuppliedItem given to the constructor, always the same instance.
 */
package o;

public final class ItemSupplier implements ObjectProvider {
    public final SuppliedItem value;

    public ItemSupplier(SuppliedItem item) {
        this.value = item;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
