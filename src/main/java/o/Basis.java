package o;

/** The page that a menu tile opens: its menu's tabs on the tile's tab. */
public final class Basis extends app.TabContainerFragment {
}
