package o;

/** A menu entry filled by a feed: the context of its page and how many entries it shows. */
public interface MenuSource {
    String getMenuContext();

    int getSize();
}
