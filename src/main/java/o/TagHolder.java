package o;

/**
 * Base of the player's parts that log under a tag of their own.
 */
public abstract class TagHolder {
    private final String tag;

    protected TagHolder(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return this.tag;
    }
}
