package app;

import java.util.concurrent.ExecutorService;

/**
 * The data of an answered ad request: the executor that ran it, and what runs once it terminates.
 */
public final class RequestData {
    public ExecutorService executor;
    public Runnable terminationCallback;
}
