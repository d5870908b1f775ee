package app;

/**
 * A client of a remote service: the service's API once connected, and the result that a call
 * waits for.
 */
public class ServiceClient {
    private ClientApi client;
    public ResultHolder<ResultData> pendingResult;

    public ClientApi getClient() {
        return client;
    }
}
