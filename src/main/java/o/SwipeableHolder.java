package o;

/** A list row that SwipeToDeleteFragment's swipe helper asks before it lets the row be swiped. */
public interface SwipeableHolder {
    boolean isSwipeable();
}
