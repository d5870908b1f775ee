package o;

/** Holds the listener that ItemClickForwarder hands the position of a tapped list item. */
public class ItemListHost {
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClicked(int position);
    }
}
