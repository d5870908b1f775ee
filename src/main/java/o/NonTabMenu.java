package o;

import com.bt.tve.otg.data.MenuNode;

/** A MyTV menu entry that opens no tab content of its own. */
public class NonTabMenu extends MenuNode {
}
