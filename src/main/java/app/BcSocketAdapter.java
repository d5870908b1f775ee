/*
 * Adapts Bouncy Castle JSSE sockets so a caller can set and read the application protocols
 * negotiated during the TLS handshake. isAvailable depends only on BcPlatform.isSupported(), and
 * matchesSocket accepts only BCSSLSocket instances. The static factory lets a deferred adapter
 * test a socket first and build an adapter only when both checks pass. configureTlsExtensions
 * writes the protocol names into the socket's parameters before the handshake, and
 * getSelectedProtocol reads the result afterwards. Instances hold no state, so every create call
 * returns a fresh, interchangeable adapter.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BcSocketAdapter implements SslSocketAdapter {
    /**
     * Unlike the instance matchesSocket, this check also requires platform support, so no adapter
     * is built when the Bouncy Castle provider is unsupported.
     */
    private static final DeferredAdapter.Factory factory = new DeferredAdapter.Factory() {
        @Override // app.DeferredAdapter.Factory
        public SslSocketAdapter create(SSLSocket sslSocket) {
            Intrinsics.checkNotNullParameter(sslSocket, "");
            return new BcSocketAdapter();
        }

        @Override // app.DeferredAdapter.Factory
        public boolean matchesSocket(SSLSocket sslSocket) {
            Intrinsics.checkNotNullParameter(sslSocket, "");
            BcPlatform.Companion companion = BcPlatform.Companion;
            return BcPlatform.isSupported() && (sslSocket instanceof BCSSLSocket);
        }
    };
    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final DeferredAdapter.Factory getFactory() {
        return factory;
    }

    @Override // app.SslSocketAdapter
    public final boolean isAvailable() {
        BcPlatform.Companion companion = BcPlatform.Companion;
        return BcPlatform.isSupported();
    }

    @Override // app.SslSocketAdapter
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "");
        // The cast throws ClassCastException for a socket that is not a BCSSLSocket, so callers
        // are expected to check matchesSocket first.
        String applicationProtocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        // Null and the empty string both come back as null, so callers test only for null when no
        // protocol was agreed.
        if (applicationProtocol == null || Intrinsics.areEqual((Object) applicationProtocol, (Object) "")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override // app.SslSocketAdapter
    public final boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "");
        return sslSocket instanceof BCSSLSocket;
    }

    @Override // app.SslSocketAdapter
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends HttpProtocol> list) {
        Intrinsics.checkNotNullParameter(sslSocket, "");
        Intrinsics.checkNotNullParameter(list, "");
        Intrinsics.checkNotNullParameter(sslSocket, "");
        // Sockets of any other type are left unchanged, with no error.
        if (sslSocket instanceof BCSSLSocket) {
            BCSSLSocket bcSslSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters parameters = bcSslSocket.getParameters();
            TlsPlatform.Companion companion = TlsPlatform.Companion;
            // TlsPlatform.protocolNames turns the protocol list into strings, which are copied
            // into a String array for setApplicationProtocols.
            parameters.setApplicationProtocols((String[]) ((Collection) TlsPlatform.Companion.protocolNames(list)).toArray(new String[0]));
            // The edited parameters are set back on the socket, where they take effect for the
            // handshake.
            bcSslSocket.setParameters(parameters);
        }
    }
}
