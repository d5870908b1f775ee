package o;

/** The search query panel; o.SearchQueryHint names its callback. */
public final class QueryPanel {
    public interface Callback {
    }
}
