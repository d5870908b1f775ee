/*
 * Each get call returns the CreatedInstance passed to the constructor, the same object every time.
 */
package o;

public final class CreatedSupplier implements ObjectProvider {
    public final CreatedInstance value;

    public CreatedSupplier(CreatedInstance created) {
        this.value = created;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
