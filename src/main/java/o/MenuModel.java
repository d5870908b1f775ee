package o;

import java.util.List;

/** A menu entry as its tiles show it: its title, the context of its page and the entries beneath it. */
public interface MenuModel {
    List<? extends MenuItem> getChildren();

    String getMenuContext();

    String getTitle();
}
