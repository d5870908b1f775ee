/*
 * Abstract read-only accessors for an item's count, flags, name, byte size and millisecond
 * timestamp.
 */
package o;

public abstract class ItemInfo {
    public abstract int getCount();

    public abstract int getFlags();

    public abstract String getName();

    public abstract long getSizeBytes();

    public abstract long getTimestampMs();
}
