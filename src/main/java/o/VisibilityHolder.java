/*
 * Holds one ItemVisibility, fixed at construction in a final field.
 */
package o;

public final class VisibilityHolder {
    public final ItemVisibility visibility;

    public VisibilityHolder(ItemVisibility visibility) {
        this.visibility = visibility;
    }
}
