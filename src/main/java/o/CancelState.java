package o;

/** An activity's cancelled flag, which CancelClickListener sets before the activity finishes. */
public final class CancelState {
    public boolean cancelled;
}
