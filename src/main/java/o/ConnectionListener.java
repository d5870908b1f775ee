package o;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.List;

/**
 * Callbacks for each stage of a call: proxy selection, DNS, connecting, acquiring and releasing
 * connections, exchanges and results. It also receives connection state changes and queries, with
 * failures and errors passed only as reason text.
 */
public interface ConnectionListener {
    void onCallStart();

    void onProxySelectStart(Api api);

    void onExchangeStart(HttpExchange exchange);

    void onFailed(HttpExchange exchange, IOException error);

    void onConnectionAcquired(ConnectionHandle connection);

    /**
     * Besides the event callbacks, gives access to the current socket and connection and to cancel
     * and finish state.
     */
    Socket socket();

    void onDnsStart(String host);

    void onProxySelectEnd(Api api, List<? extends Proxy> proxies);

    void onConnectionReleased(ConnectionHandle connection);

    void onCallEnd();

    ConnectionHandle connection();

    void onExchangeEnd(HttpExchange exchange);

    void onTokenReceived(BatchResultToken token);

    void onResult(PackageVerificationResult result);

    void onResultForExchange(PackageVerificationResult result, HttpExchange exchange);

    void onConnectStart(ConnectionHandle connection);

    void onDnsEnd(String host, List<? extends InetAddress> addresses);

    void onExchangeCanceled(HttpExchange exchange);

    void onResultReady(PackageVerificationResult result);

    void onConnectEnd(ConnectionHandle connection);

    boolean isCanceled();

    void onTokenSent(BatchResultToken token);

    void onConnectionClosed(ConnectionHandle connection);

    boolean isFinished();

    void onStateChanged(Connection connection, boolean connected);

    void onConnected(Connection connection);

    boolean isConnected(Connection connection);

    void onFailure(String reason);

    void onError(String reason);
}
