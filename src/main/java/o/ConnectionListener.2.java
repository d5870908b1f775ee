package o;

/**
 * Receives connection state changes and queries, with failures and errors passed only as reason
 * text.
 */
public interface ConnectionListener {

    void onStateChanged(Connection connection, boolean connected);

    void onConnected(Connection connection);

    boolean isConnected(Connection connection);

    void onFailure(String reason);

    void onError(String reason);

}
