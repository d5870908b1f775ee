package app;

/** A carousel row's size: its height and the extra height it gains or gives up when not expanded. */
public class CarouselItem {
    public int extraHeight;
    private int height;
    private boolean expanded;

    public int getHeight() {
        return height;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
