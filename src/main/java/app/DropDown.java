package app;

/** A drop-down list of strings: the one picked, and who hears of it (ItemClickListener). */
public class DropDown {
    public String selectedItem;
    public SelectionListener selectionListener;
    /** Whether a pick closes the list's popup */
    public boolean dismissOnSelect;

    public interface SelectionListener {
        void onItemSelected(String item);
    }
}
