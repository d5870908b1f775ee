package app;

/**
 * An activity's fully drawn reporter, with the token that records are dispatched under.
 */
public final class ReporterState {
    public final Object token;

    public ReporterState(Object token) {
        this.token = token;
    }
}
