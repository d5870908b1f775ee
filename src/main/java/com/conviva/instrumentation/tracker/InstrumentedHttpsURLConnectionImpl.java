/*
 * Wraps an HttpsURLConnection so the HTTPS-only calls reach the wrapped connection, while
 * InstrumentedHttpURLConnectionImpl, which receives the same object, supplies the inherited HTTP
 * behaviour. Most methods forward straight to urlConn, and those whose result must not be null
 * check it and throw instead of returning null. The two reads that need a verified peer,
 * getServerCertificates and getPeerPrincipal, work differently. Each pairs a call object that
 * performs the read with a handler bound to sendEvent, and passes both to
 * UrlConnectionInstrumentationKt.wrapWithTryCatch, so an exception from the read is handed to
 * sendEvent.
 */
package com.conviva.instrumentation.tracker;

import kotlin.jvm.internal.Intrinsics;

import java.net.HttpURLConnection;
import java.security.Principal;
import java.security.cert.Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import o.ExceptionAction;
import o.ExceptionHandler;
import o.FunctionRefBase;
import kotlin.jvm.internal.Lambda;
import o.ResultAction;
import kotlin.Unit;

final class InstrumentedHttpsURLConnectionImpl extends InstrumentedHttpURLConnectionImpl {

    /**
     * The same object the superclass was given, kept with its HTTPS type so the HTTPS-only methods
     * can be called without casting.
     */
    private final HttpsURLConnection urlConn;

    public InstrumentedHttpsURLConnectionImpl(final HttpsURLConnection urlConnection) {
        // The superclass is built before the null check below runs, so a null argument reaches the
        // superclass constructor first.
        super((HttpURLConnection) urlConnection);
        Intrinsics.checkNotNullParameter(urlConnection, "");
        urlConn = urlConnection;
    }

    @Override
    public final Principal getLocalPrincipal() {
        // No null check: the platform result is passed through as is, including null.
        return urlConn.getLocalPrincipal();
    }

    @Override
    public final HostnameVerifier getHostnameVerifier() {
        final HostnameVerifier hostnameVerifier = urlConn.getHostnameVerifier();
        // Throws if the platform returns no verifier, instead of handing null to the caller.
        Intrinsics.checkNotNullExpressionValue(hostnameVerifier, "");
        return hostnameVerifier;
    }

    @Override
    public final Certificate[] getServerCertificates() {
        // Reference to sendEvent, called when reading the certificates fails
        final class ServerCertificatesErrorHandler extends FunctionRefBase implements ExceptionAction {
            @Override
            public final Object invoke(Object argument) {
                // This is the generic entry point. It casts the argument to Exception, forwards
                // it, and returns Unit.INSTANCE because sendEvent returns nothing.
                invoke((Exception) argument);
                return Unit.INSTANCE;
            }

            /**
             * Casts the bound receiver back to this connection wrapper and reports the exception
             * through its sendEvent.
             */
            public final void invoke(Exception e) {
                ((InstrumentedHttpsURLConnectionImpl) receiver).sendEvent(e);
            }

            ServerCertificatesErrorHandler(InstrumentedHttpsURLConnectionImpl impl) {
                // Arity 1 and receiver impl bind the handler to sendEvent on that instance; the
                // name and JVM signature identify the referenced method.
                super(1, impl, InstrumentedHttpsURLConnectionImpl.class, "sendEvent",
                        "sendEvent(Ljava/lang/Exception;)V", 0);
            }
        }
        // Nothing is read when this object is created; the certificates are fetched only when
        // invoke is called.
        final class ServerCertificatesCall extends Lambda<Certificate[]> implements ResultAction<Certificate[]> {
            @Override
            public final Certificate[] invoke() {
                try {
                    // HttpsURLConnection throws the checked SSLPeerUnverifiedException when the
                    // peer was not verified, and invoke cannot declare it, hence the catch.
                    return urlConn.getServerCertificates();
                } catch (Throwable th) {
                    // rethrow never returns; its RuntimeException return type only lets this be
                    // written as a throw, so no return is needed after the catch.
                    throw rethrow(th);
                }
            }

            ServerCertificatesCall() {
                super(0);
            }

            // Rethrows a checked exception without declaring it
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // At the call site T is inferred as RuntimeException, so the cast is unchecked and
                // the original throwable, checked or not, propagates unchanged.
                throw (T) thrown;
            }
        }
        // A new handler and call are created on every invocation, with the handler bound to this
        // instance.
        final Object certificateArr = UrlConnectionInstrumentationKt.wrapWithTryCatch(
                (ExceptionHandler) new ServerCertificatesErrorHandler(this),
                (ResultAction) new ServerCertificatesCall());
        // The value returned by wrapWithTryCatch must be non-null or this line throws; the cast
        // then assumes it is the certificate array.
        Intrinsics.checkNotNullExpressionValue(certificateArr, "");
        return (Certificate[]) certificateArr;
    }

    @Override
    public final void setHostnameVerifier(final HostnameVerifier hostnameVerifier) {
        urlConn.setHostnameVerifier(hostnameVerifier);
    }

    @Override
    public final void setSSLSocketFactory(final SSLSocketFactory sSLSocketFactory) {
        urlConn.setSSLSocketFactory(sSLSocketFactory);
    }

    @Override
    public final Principal getPeerPrincipal() {
        // Reference to sendEvent, called when reading the peer principal fails
        final class PeerPrincipalErrorHandler extends FunctionRefBase implements ExceptionAction {
            @Override
            public final Object invoke(Object argument) {
                invoke((Exception) argument);
                return Unit.INSTANCE;
            }

            public final void invoke(Exception e) {
                ((InstrumentedHttpsURLConnectionImpl) receiver).sendEvent(e);
            }

            PeerPrincipalErrorHandler(InstrumentedHttpsURLConnectionImpl impl) {
                super(1, impl, InstrumentedHttpsURLConnectionImpl.class, "sendEvent",
                        "sendEvent(Ljava/lang/Exception;)V", 0);
            }
        }
        final class PeerPrincipalCall extends Lambda<Principal> implements ResultAction<Principal> {
            @Override
            public final Principal invoke() {
                try {
                    // getPeerPrincipal also throws SSLPeerUnverifiedException when the peer
                    // identity was not established.
                    return urlConn.getPeerPrincipal();
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            PeerPrincipalCall() {
                super(0);
            }

            // Rethrows a checked exception without declaring it
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        final Object principal = UrlConnectionInstrumentationKt.wrapWithTryCatch(
                (ExceptionHandler) new PeerPrincipalErrorHandler(this),
                (ResultAction) new PeerPrincipalCall());
        // A null result, from the platform or from wrapWithTryCatch, throws here instead of being
        // returned.
        Intrinsics.checkNotNullExpressionValue(principal, "");
        return (Principal) principal;
    }

    @Override
    public final String getCipherSuite() {
        final String cipherSuite = urlConn.getCipherSuite();
        Intrinsics.checkNotNullExpressionValue(cipherSuite, "");
        return cipherSuite;

    }

    @Override
    public final Certificate[] getLocalCertificates() {
        // No null check: HttpsURLConnection returns null when no local certificates were sent, and
        // that null reaches the caller.
        final Certificate[] certificateArr = urlConn.getLocalCertificates();
        return certificateArr;
    }

    @Override
    public final SSLSocketFactory getSSLSocketFactory() {
        final SSLSocketFactory sSLSocketFactory = urlConn.getSSLSocketFactory();
        Intrinsics.checkNotNullExpressionValue(sSLSocketFactory, "");
        return sSLSocketFactory;
    }
}
