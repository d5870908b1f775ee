package o;

/** Takes the item that a tapped view carries (the guide opens its programme). */
public interface ItemSelectionHandler<T extends ListItem> {
    boolean onItemSelected(T item);
}
