package app;

/** A menu entry that can be locked: a locked tab asks for a login before it opens. */
public interface LockableItem {
    boolean isLocked();
}
