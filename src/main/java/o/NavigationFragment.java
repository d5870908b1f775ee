package o;

/** A page that the navigation opens (settings rows' pages, a menu tile's tabs): every app.BaseFragment. */
public interface NavigationFragment extends NavigableFragment {
}
