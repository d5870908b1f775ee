package o;

/** A list row's holder that says whether the row may be swiped away now. */
public interface SwipeableHolder {
    boolean isSwipeable();
}
