/*
 * Wraps a plain HttpURLConnection so that each call is forwarded to it while one network event per
 * connection is gathered and broadcast. The constructor seeds a shared extras map with the target
 * URL, copies the request headers and creates a Timer. getInputStream and getOutputStream hand
 * that same map to instrumented stream wrappers, and the input wrapper also gets the headers and
 * timer. connect, getResponseCode and getResponseMessage run the real call through
 * wrapWithTryCatch with a handler that passes a failure to sendEvent. sendEvent ends the timer,
 * fills in missing fields, broadcasts the map and then clears shouldReport, so later calls
 * broadcast nothing.
 */
package com.conviva.instrumentation.tracker;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import o.getSkipPrevDrawableResId;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import support.Callback;
import support.ErrorCallback;
import support.Helper;
import support.Producer;

/**
 * One instance per wrapped connection. The fields below are the state that sendEvent and the
 * stream wrappers share.
 */
class InstrumentedHttpURLConnectionImpl implements InstrumentedURLConnection {

    /**
     * The real connection. Every forwarding method delegates to it, and it is never replaced.
     */
    private final HttpURLConnection urlConn;

    /**
     * Event payload keyed by field name. The same map instance is passed to both stream wrappers,
     * so any entries they add appear in the broadcast from sendEvent.
     */
    private final HashMap<String, Object> extras;

    /**
     * Request headers in insertion order, copied from the connection once at construction and then
     * updated by setRequestProperty. Only InstrumentedInputStream receives them.
     */
    private final Map<String, List<String>> headers;

    /**
     * Timing source for the event. sendEvent ends it and reads the duration, and the input stream
     * wrapper receives the same instance.
     */
    private final Timer timer;

    /**
     * Gate for sendEvent. It is true from construction until the first sendEvent call, after which
     * this instance broadcasts no further event.
     */
    private boolean shouldReport;

    /**
     * Constant true, so the block in sendEvent guarded by its negation is skipped. The broadcast
     * then carries targetUrl, responseStatusCode, duration and whatever else other holders of
     * extras put in.
     */
    private final boolean stopCollectingExtraInformation = true;

    /**
     * Captures state from conn before any connection is made. conn must be non-null, because
     * getRequestProperties is called on it outside the try.
     */
    public InstrumentedHttpURLConnectionImpl(HttpURLConnection conn) {
        this.urlConn = conn;
        shouldReport = true;
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Reading the URL is guarded, so a failure only leaves targetUrl out. sendEvent adds it
        // later if it is still missing.
        try {
            map.put("targetUrl", conn.getURL().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.extras = map;
        // A copy, not a view. Later addRequestProperty calls change only the connection, while
        // setRequestProperty updates both.
        this.headers = new LinkedHashMap<String, List<String>>(conn.getRequestProperties());
        timer = new Timer();
    }

    protected final boolean getShouldReport() {
        return shouldReport;
    }

    /**
     * Lets code in the package or a subclass suppress or re-enable the single report before
     * sendEvent runs.
     */
    protected final void setShouldReport(boolean shouldReport) {
        this.shouldReport = shouldReport;
    }

    @Override
    public String getContentEncoding() {
        return urlConn.getContentEncoding();
    }

    @Override
    public String getHeaderField(String key) {
        return urlConn.getHeaderField(key);
    }

    @Override
    public int getReadTimeout() {
        return urlConn.getReadTimeout();
    }

    /**
     * Opens the real connection through wrapWithTryCatch. If it fails, the handler passes the
     * exception to sendEvent, so a failed connect can produce this instance's one event.
     */
    @Override
    public void connect() {
        // reports a failed connect through sendEvent
        final class ConnectErrorHandler extends getSkipPrevDrawableResId implements Callback {
            /**
             * The arguments give an arity of one, the receiver, its class, and sendEvent's name
             * and JVM signature. Only the receiver is read back, in invoke below.
             */
            ConnectErrorHandler(InstrumentedHttpURLConnectionImpl impl) {
                super(1, impl, InstrumentedHttpURLConnectionImpl.class, "sendEvent",
                        "sendEvent(Ljava/lang/Exception;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                // The generic entry point casts its argument to Exception, so any other value
                // fails with ClassCastException. It returns Unit.INSTANCE as the no-value result.
                this.invoke((Exception) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Exception p1) {
                ((InstrumentedHttpURLConnectionImpl) super.receiver).sendEvent(p1);
            }
        }
        // Zero-argument producer that performs the real connect. As an inner class, it reaches
        // urlConn through the enclosing instance.
        final class ConnectAction extends Lambda implements Producer {
            ConnectAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                try {
                    InstrumentedHttpURLConnectionImpl.this.urlConn.connect();
                } catch (Throwable thrown) {
                    // An IOException from connect is rethrown unchanged rather than wrapped, so
                    // wrapWithTryCatch and the caller see the original type.
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }

            // rethrows checked exceptions without declaring them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased at run time, so the original throwable
                // propagates as it is. The declared RuntimeException result is never produced; it
                // only lets callers write throw.
                throw (T) thrown;
            }
        }
        // The handler comes first and the action second. The Unit result is discarded.
        UrlConnectionInstrumentationKt.wrapWithTryCatch(
                (ErrorCallback) new ConnectErrorHandler(this),
                (Producer) new ConnectAction());
    }

    /**
     * Broadcasts the collected extras at most once. The exception may be null and is read only in
     * the extra-information block. Any exception while building or sending is swallowed.
     */
    protected final void sendEvent(Exception exception) {
        if (shouldReport) {
            try {
                // Ended first so that the duration read below covers the time up to this call.
                timer.end();

                EventBroadcaster eventBroadcaster = EventBroadcaster.INSTANCE;
                HashMap map = extras;
                // Needed only when the constructor could not read the URL.
                if (!map.containsKey("targetUrl")) {
                    map.put("targetUrl", urlConn.getURL().toString());
                }
                // If nothing has put a status into the shared map, for example after a connect
                // that failed before any response, the event carries 0.
                if (!map.containsKey("responseStatusCode")) {
                    map.put("responseStatusCode", 0);
                }
                // Always overwritten, unlike the keys above, so the value comes from this call's
                // timer reading.
                map.put("duration", timer.getDurationInMillis());

                if (!stopCollectingExtraInformation) {
                    map.put("responseStatusText", exception == null ? null : exception.getMessage());
                    map.put("requestTimestamp", timer.getStartTimeMillis());
                    map.put("responseTimestamp", timer.getEndTimeMillis());
                    if (!map.containsKey("requestSize")) {
                        map.put("requestSize", 0);
                    }
                    if (!map.containsKey("responseSize")) {
                        map.put("responseSize", 0);
                    }
                }

                // Sends the live extras map itself, not a copy, under the network-event action
                // name.
                eventBroadcaster.sendBroadCast("com.conviva.network.NETWORK_EVENT", map);
            } catch (Exception e) {
                // reporting failures are ignored
            }
        }

        // Set outside the if, so even a suppressed or failed broadcast ends reporting for this
        // connection.
        shouldReport = false;
    }

    @Override
    public boolean getUseCaches() {
        return urlConn.getUseCaches();
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        urlConn.setConnectTimeout(timeoutMillis);
    }

    @Override
    public long getDate() {
        return urlConn.getDate();
    }

    @Override
    public long getExpiration() {
        return urlConn.getExpiration();
    }

    /**
     * Returns the instrumented input stream itself instead of delegating, so reading content goes
     * through the same path as getInputStream.
     */
    @Override
    public Object getContent() throws IOException {
        InputStream stream = getInputStream();
        return stream;
    }

    /**
     * Delegates directly, so content read this way bypasses the instrumented stream.
     */
    @Override
    public Object getContent(Class<Object>[] classes) throws IOException {
        return urlConn.getContent(classes);
    }

    @Override
    public long getContentLengthLong() {
        return urlConn.getContentLengthLong();
    }

    @Override
    public int getHeaderFieldInt(String name, int Default) {
        return urlConn.getHeaderFieldInt(name, Default);
    }

    @Override
    public void setUseCaches(boolean usecaches) {
        urlConn.setUseCaches(usecaches);
    }

    @Override
    public long getIfModifiedSince() {
        return urlConn.getIfModifiedSince();
    }

    @Override
    public void setIfModifiedSince(long ifmodifiedsince) {
        urlConn.setIfModifiedSince(ifmodifiedsince);
    }

    @Override
    public boolean getDoInput() {
        return urlConn.getDoInput();
    }

    @Override
    public long getLastModified() {
        return urlConn.getLastModified();
    }

    @Override
    public void setDefaultUseCaches(boolean defaultusecaches) {
        urlConn.setDefaultUseCaches(defaultusecaches);
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        urlConn.setDoOutput(doOutput);
    }

    @Override
    public boolean getDefaultUseCaches() {
        return urlConn.getDefaultUseCaches();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        Map<String, List<String>> result = urlConn.getRequestProperties();
        Helper.checkValueNotNull(result, "");
        return result;
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        urlConn.setReadTimeout(timeoutMillis);
    }

    @Override
    public boolean getDoOutput() {
        return urlConn.getDoOutput();
    }

    @Override
    public void addRequestProperty(String key, String value) {
        urlConn.addRequestProperty(key, value);
    }

    @Override
    public int getConnectTimeout() {
        return urlConn.getConnectTimeout();
    }

    @Override
    public void setDoInput(boolean doinput) {
        urlConn.setDoInput(doinput);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        Map<String, List<String>> result = urlConn.getHeaderFields();
        Helper.checkValueNotNull(result, "");
        return result;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Creates a new wrapper on each call, and every wrapper shares the same headers, timer and
        // extras.
        InputStream inputStream = new InstrumentedInputStream(urlConn, headers, timer, extras);
        return inputStream;
    }

    @Override
    public boolean getAllowUserInteraction() {
        return urlConn.getAllowUserInteraction();
    }

    @Override
    public URL getURL() {
        URL result = urlConn.getURL();
        Helper.checkValueNotNull(result, "");
        return result;
    }

    @Override
    public void setRequestProperty(String key, String value) {
        urlConn.setRequestProperty(key, value);

        // Stores only the new value as a one-element list, replacing earlier values for the key,
        // as the set call on the connection does.
        headers.put(key, Collections.singletonList(value));
    }

    @Override
    public void setAllowUserInteraction(boolean allowuserinteraction) {
        urlConn.setAllowUserInteraction(allowuserinteraction);
    }

    @Override
    public int getContentLength() {
        return urlConn.getContentLength();
    }

    @Override
    public String getContentType() {
        return urlConn.getContentType();
    }

    @Override
    public String getRequestProperty(String key) {
        return urlConn.getRequestProperty(key);
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        // The output wrapper gets only the extras map, not the timer or the headers.
        OutputStream result = new InstrumentedOutputStream(urlConn, extras);
        return result;
    }

    @Override
    public long getHeaderFieldLong(String name, long Default) {
        return urlConn.getHeaderFieldLong(name, Default);
    }

    @Override
    public String getHeaderField(int n) {
        String result = urlConn.getHeaderField(n);
        return result;
    }

    @Override
    public boolean usingProxy() {
        return urlConn.usingProxy();
    }

    @Override
    public String getHeaderFieldKey(int n) {
        return urlConn.getHeaderFieldKey(n);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        urlConn.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public long getHeaderFieldDate(String name, long Default) {
        return urlConn.getHeaderFieldDate(name, Default);
    }

    @Override
    public void setChunkedStreamingMode(int chunklen) {
        urlConn.setChunkedStreamingMode(chunklen);
    }

    @Override
    public Permission getPermission() throws IOException {
        Permission result = urlConn.getPermission();
        Helper.checkValueNotNull(result, "");
        return result;
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return urlConn.getInstanceFollowRedirects();
    }

    @Override
    public String getRequestMethod() {
        String result = urlConn.getRequestMethod();
        Helper.checkValueNotNull(result, "");
        return result;
    }

    @Override
    public InputStream getErrorStream() {
        return urlConn.getErrorStream();
    }

    /**
     * Follows the same pattern as connect: a failed read of the message is sent to sendEvent by
     * the handler. The String result is cast from the Object that wrapWithTryCatch returns.
     */
    @Override
    public String getResponseMessage() {
        // reports a failed response message read through sendEvent
        final class ResponseMessageErrorHandler extends getSkipPrevDrawableResId implements Callback {
            ResponseMessageErrorHandler(InstrumentedHttpURLConnectionImpl impl) {
                super(1, impl, InstrumentedHttpURLConnectionImpl.class, "sendEvent",
                        "sendEvent(Ljava/lang/Exception;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                this.invoke((Exception) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Exception p1) {
                ((InstrumentedHttpURLConnectionImpl) super.receiver).sendEvent(p1);
            }
        }
        final class ResponseMessageAction extends Lambda<String> implements Producer<String> {
            ResponseMessageAction() {
                super(0);
            }

            @Override
            public String invoke() {
                try {
                    // getResponseMessage can throw IOException, which rethrow passes on with its
                    // original type.
                    return InstrumentedHttpURLConnectionImpl.this.urlConn.getResponseMessage();
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // rethrows checked exceptions without declaring them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return (String) UrlConnectionInstrumentationKt.wrapWithTryCatch(
                (ErrorCallback) new ResponseMessageErrorHandler(this),
                (Producer) new ResponseMessageAction());
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        urlConn.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        urlConn.setFixedLengthStreamingMode(contentLength);
    }

    /**
     * Only closes the real connection. It does not call sendEvent.
     */
    @Override
    public void disconnect() {
        urlConn.disconnect();
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        urlConn.setRequestMethod(method);
    }

    /**
     * Runs the real status read under wrapWithTryCatch. The int is boxed by the action and unboxed
     * from the Integer cast on return.
     */
    @Override
    public int getResponseCode() {
        // reports a failed response code read through sendEvent
        final class ResponseCodeErrorHandler extends getSkipPrevDrawableResId implements Callback {
            ResponseCodeErrorHandler(InstrumentedHttpURLConnectionImpl impl) {
                super(1, impl, InstrumentedHttpURLConnectionImpl.class, "sendEvent",
                        "sendEvent(Ljava/lang/Exception;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                this.invoke((Exception) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Exception p1) {
                ((InstrumentedHttpURLConnectionImpl) super.receiver).sendEvent(p1);
            }
        }
        final class ResponseCodeAction extends Lambda implements Producer {
            ResponseCodeAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                try {
                    // Boxed to Integer on return, because invoke's declared result is Object.
                    int result = InstrumentedHttpURLConnectionImpl.this.urlConn.getResponseCode();
                    return result;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // rethrows checked exceptions without declaring them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return (Integer) UrlConnectionInstrumentationKt.wrapWithTryCatch(
                (ErrorCallback) new ResponseCodeErrorHandler(this),
                (Producer) new ResponseCodeAction());
    }

    /**
     * This and every HTTPS-specific method below throws through newNotAnHttpsException, so this
     * wrapper exposes no TLS details.
     */
    @Override
    public Principal getLocalPrincipal() {
        throw newNotAnHttpsException();
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        throw newNotAnHttpsException();
    }

    @Override
    public Certificate[] getServerCertificates() {
        throw newNotAnHttpsException();
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        throw newNotAnHttpsException();
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory factory) {
        throw newNotAnHttpsException();
    }

    @Override
    public Principal getPeerPrincipal() {
        throw newNotAnHttpsException();
    }

    @Override
    public String getCipherSuite() {
        throw newNotAnHttpsException();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        throw newNotAnHttpsException();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        throw newNotAnHttpsException();
    }

    /**
     * Declared to return the exception but throws it itself, so the throw at each call site is
     * never reached. The caller gets a RuntimeException with the fixed message.
     */
    private final RuntimeException newNotAnHttpsException() {
        throw new RuntimeException("This is not an HTTPS connection");
    }
}
