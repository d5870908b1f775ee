package o;

/** The page component of type "MENU". */
public class MenuComponent extends TileItem {
}
