package o;

/** The state the carousel adapter keeps for one row; a transient row is dropped before a refresh. */
public class RowHolder {
    public boolean mIsTransient;
}
