/*
 * A single shared ConnectionCallbacks implementation that keeps no state. Every event method hands
 * each of its object arguments to Preconditions.checkNotNull and records nothing. The query
 * methods give fixed answers: not canceled, no extensive health checks, no candidate connection
 * and no socket to release. The private constructor makes INSTANCE the only object of this class,
 * and because it has no fields it can be shared freely.
 */
package app;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.List;

// Callbacks that only check their arguments and otherwise do nothing.
public final class NoOpConnectionCallbacks implements ConnectionCallbacks {
    /**
     * The sole instance; callers use this rather than constructing one.
     */
    public static final NoOpConnectionCallbacks INSTANCE = new NoOpConnectionCallbacks();

    private NoOpConnectionCallbacks() {
    }

    @Override
    public final void connectStart(Route route) {
        Preconditions.checkNotNull(route, "");
    }

    @Override
    public final void addAttemptToCancel(ConnectAttempt attempt) {
        Preconditions.checkNotNull(attempt, "");
    }

    @Override
    public final void proxySelectStart(TargetUrl url) {
        Preconditions.checkNotNull(url, "");
    }

    @Override
    public final void proxySelectEnd(TargetUrl url, List<? extends Proxy> list) {
        Preconditions.checkNotNull(url, "");
        Preconditions.checkNotNull(list, "");
    }

    @Override
    public final void connectionAcquiredNoEvents(PooledConnection connection) {
        // The cast to Object makes the call resolve to a checkNotNull overload that takes Object.
        Preconditions.checkNotNull((Object) connection, "");
    }

    @Override
    public final void dnsStart(String str) {
        Preconditions.checkNotNull((Object) str, "");
    }

    @Override
    public final void dnsEnd(String str, List<? extends InetAddress> list) {
        // Only the host name and address list are checked; the resolved addresses are not kept.
        Preconditions.checkNotNull((Object) str, "");
        Preconditions.checkNotNull(list, "");
    }

    @Override
    public final void connectionAcquired(NetworkConnection connection) {
        Preconditions.checkNotNull(connection, "");
    }

    @Override
    public final void noNewExchanges(PooledConnection connection) {
        Preconditions.checkNotNull((Object) connection, "");
    }

    @Override
    public final void connectionConnectionAcquired(PooledConnection connection) {
        Preconditions.checkNotNull((Object) connection, "");
    }

    @Override
    public final void connectionConnectionReleased(PooledConnection connection) {
        Preconditions.checkNotNull((Object) connection, "");
    }

    @Override
    public final void connectEnd(NetworkConnection connection, Route route) {
        Preconditions.checkNotNull(connection, "");
        Preconditions.checkNotNull(route, "");
    }

    @Override
    public final void connectionReleased(NetworkConnection connection) {
        Preconditions.checkNotNull(connection, "");
    }

    @Override
    public final void routeSucceeded(Route route) {
        Preconditions.checkNotNull(route, "");
    }

    @Override
    public final void connectFailed(Route route, IOException iOException) {
        Preconditions.checkNotNull(route, "");
        // Both the route and the exception are checked, and the failure is not recorded.
        Preconditions.checkNotNull(iOException, "");
    }

    @Override
    public final void secureConnectStart(Route route) {
        Preconditions.checkNotNull(route, "");
    }

    @Override
    public final void removeAttemptToCancel(ConnectAttempt attempt) {
        Preconditions.checkNotNull(attempt, "");
    }

    @Override
    public final void connectionConnectionClosed(PooledConnection connection) {
        Preconditions.checkNotNull((Object) connection, "");
    }

    /**
     * Call start and end carry no arguments, so there is nothing to check.
     */
    @Override
    public final void onCallStart() {
    }

    @Override
    public final void onCallEnd() {
    }

    @Override
    public final boolean isCanceled() {
        // Always reports the call as not canceled.
        return false;
    }

    @Override
    public final boolean doExtensiveHealthChecks() {
        // Always answers that extensive health checks are not wanted.
        return false;
    }

    @Override
    public final PooledConnection candidateConnection() {
        // Offers no candidate connection.
        return null;
    }

    @Override
    public final Socket releaseSocket() {
        // Holds no socket, so there is none to release.
        return null;
    }
}
