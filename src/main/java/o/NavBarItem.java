package o;

/**
 * One entry of the app config's "bottom_menu" list.
 */
public final class NavBarItem {
}
