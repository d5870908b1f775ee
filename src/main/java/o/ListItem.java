package o;

/** An item that a view of a list or grid carries in its tag (a guide programme). */
public interface ListItem {
}
