package app;

public final class FailureDispatch implements Runnable {

    public final FailureHandler.Request state;
    public final FailureHandler target;
    public final Exception error;

    @Override
    public void run() {
        final FailureHandler.Request request = state;
        final FailureHandler transport = target;
        final Exception e = error;
        // The request's origin and details are read when this runs, not when it is built. A null
        // request or handler throws NullPointerException here.
        transport.onFailure(request.origin, request.details, e);
    }

    /**
     * Passes the error of a request to its handler when run.
     * @param state - request
     * @param target - handler
     * @param error - error
     */
    public FailureDispatch(final FailureHandler.Request state,
                           final FailureHandler target,
                           final Exception error) {
        this.state = state;
        this.target = target;
        this.error = error;
    }
}
