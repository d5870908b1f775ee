package app;

import com.bt.tve.otg.data.MenuNode;

/**
 * A menu entry that opens a carousel page; its children are the carousel's entries.
 */
public class CarouselData extends MenuNode {

    /** Drops empty slots from the children before the carousel is shown. */
    public void prepare() {
        if (mChildList != null) {
            mChildList.removeIf(entry -> entry == null);
        }
    }
}
