/*
 * Routes URL and URLConnection traffic through network instrumentation. Static entry points
 * delegate to the Companion, which first adds a traceparent header to HTTP and HTTPS connections
 * and then wraps them in instrumented subclasses, while blocked URLs and other connection types
 * are left as they are. The openStream, getContent and instrument paths run their work inside
 * UrlConnectionInstrumentationKt.wrapWithTryCatch with a lambda class. If that work throws,
 * sendEvent broadcasts a network event carrying the URL and status code 0, and the exception is
 * then rethrown to the caller.
 */
package com.conviva.instrumentation.tracker;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UrlConnectionInstrumentation {
    private static final String TAG;
    private static final boolean stopCollectingExtraInformation = true;
    /**
     * The marker argument is ignored, and this constructor forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);
    public static final int EOF = -1;

    static {
        // TAG is the simple class name, and every Logger call in the Companion uses it as its log
        // tag.
        String name = UrlConnectionInstrumentation.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(name, "");
        TAG = name;
    }

    /**
     * These static forwarders let Java callers reach the Companion methods without going through
     * the Companion field.
     */
    public static final InputStream openStream(URL url) {
        return Companion.openStream(url);
    }

    public static final URLConnection openConnection(URLConnection urlConnection) {
        return Companion.openConnection(urlConnection);
    }

    public static final URLConnection instrument(URLConnection urlConnection) {
        return Companion.instrument(urlConnection);
    }

    public static final Object getContent(URL url, Class<Object>[] classes) {
        return Companion.getContent(url, classes);
    }

    public static final Object getContent(URL url) {
        return Companion.getContent(url);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final String getTAG() {
            return UrlConnectionInstrumentation.TAG;
        }

        /**
         * Returns openConnection's result for the connection, run inside wrapWithTryCatch so that
         * any exception is first reported by sendEvent with this connection's URL string and then
         * rethrown.
         */
        public final URLConnection instrument(URLConnection urlConnection) {
            Intrinsics.checkNotNullParameter(urlConnection, "");
            // Bound function reference of arity 2 to sendEvent. wrapWithTryCatch casts it to
            // Function2 and calls the Object-typed invoke, which casts the exception and returns
            // Unit. The other methods below follow the same pattern.
            final class InstrumentSendEvent extends FunctionReference implements Function2 {
                InstrumentSendEvent(Companion companion) {
                    super(2, companion, Companion.class, "sendEvent", "sendEvent(Ljava/lang/Object;Ljava/lang/Exception;)V", 0);
                }

                public final void invoke(Object url, Exception exc) {
                    ((Companion) this.receiver).sendEvent(url, exc);
                }

                @Override
                public final Object invoke(Object url, Object exc) {
                    invoke(url, (Exception) exc);
                    return Unit.INSTANCE;
                }
            }
            // This is read before wrapWithTryCatch runs, so a failure in getURL or toString here
            // is thrown without a network event.
            String url = urlConnection.getURL().toString();
            return (URLConnection) UrlConnectionInstrumentationKt.wrapWithTryCatch(url, new InstrumentSendEvent(this), new UrlConnectionInstrumentation$Companion$instrument$2(urlConnection));
        }

        /**
         * Decides whether to wrap conn. A blocked URL is logged and returned as is, an https URL
         * becomes an InstrumentedHttpsURLConnection, and a non-HTTP connection such as a file URL
         * is returned unchanged. Exceptions from the block lookup or from wrapping fall back to
         * returning conn.
         */
        public final URLConnection openConnection(URLConnection conn) {
            Intrinsics.checkNotNullParameter(conn, "");
            URL url = conn.getURL();
            try {
                NetworkRequestConfig.Companion requestConfig = NetworkRequestConfig.Companion;
                String urlString = url.toString();
                Intrinsics.checkNotNullExpressionValue(urlString, "");
                // Blocked URLs get no traceparent header and no wrapper.
                if (requestConfig.isBlocked(urlString)) {
                    Logger.log(getTAG(), Intrinsics.stringPlus("Blocked : ", url));
                    return conn;
                }
            } catch (Exception e) {
                return conn;
            }

            try {
                // HTTPS must be tested first: HttpsURLConnection extends HttpURLConnection, so the
                // second test would also match and the HTTPS wrapper would never be chosen.
                if (conn instanceof HttpsURLConnection) {
                    // The header is set on the original connection before it is wrapped.
                    validateAndGenerateTraceparent(conn);
                    Intrinsics.checkNotNullExpressionValue(url, "");
                    return new InstrumentedHttpsURLConnection(url, (HttpsURLConnection) conn);
                }
                if (conn instanceof HttpURLConnection) {
                    validateAndGenerateTraceparent(conn);
                    Intrinsics.checkNotNullExpressionValue(url, "");
                    return new InstrumentedHttpURLConnection(url, (HttpURLConnection) conn);
                }
            } catch (Exception e) {
            }
            return conn;
        }

        // Adds a traceparent header unless one is already set or the URL is not allowed to carry it.
        private void validateAndGenerateTraceparent(URLConnection conn) {
            try {
                // The shared NetworkRequestConfig lock is held while checking and setting the
                // header, so this check-then-set does not interleave with other code that locks
                // the same object.
                synchronized (NetworkRequestConfig.Companion.getNetworkRequestLock()) {
                    String requestURI = conn.getURL().toString();
                    Intrinsics.checkNotNullExpressionValue(requestURI, "");

                    // getRequestProperties throws IllegalStateException once the connection is
                    // connected. That exception, like any other here, is caught below and only
                    // printed, and the connection then goes ahead without the header.
                    Map requestProperties = new LinkedHashMap<>(conn.getRequestProperties());
                    // An existing traceparent entry is kept whatever its value.
                    if ( (List) requestProperties.get("traceparent") == null) {
                        if (NetworkRequestConfig.Companion.isAllowedToAddTraceparentHeader(requestURI)) {
                            String tpheader = Utils.generateTraceparent(0, 0);
                            Logger.log(UrlConnectionInstrumentation.Companion.getTAG(), "urlConnection tpheader : " + tpheader + " for url=" + requestURI);
                            // A null result from generateTraceparent leaves the connection without
                            // the header.
                            if (tpheader != null) {
                                conn.setRequestProperty("traceparent", tpheader);
                                requestProperties.put("traceparent", Collections.singletonList(tpheader));
                            }
                        } else {
                            Logger.log(UrlConnectionInstrumentation.Companion.getTAG(), "urlConnection validateAndGenerateTraceparent : not allowed to add traceparent header : "+requestURI);
                        }
                    } else {
                        Logger.log(UrlConnectionInstrumentation.Companion.getTAG(), "urlConnection validateAndGenerateTraceparent : already traceparent header is available : "+requestURI);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Opens the URL's input stream through an instrumented connection. An exception while
         * opening or reading triggers sendEvent with the URL object and is then rethrown. The
         * result is null-checked, so a null stream throws instead of being returned.
         */
        public final InputStream openStream(URL url) {
            Intrinsics.checkNotNullParameter(url, "");
            final class OpenStreamSendEvent extends FunctionReference implements Function2 {
                OpenStreamSendEvent(Companion companion) {
                    super(2, companion, Companion.class, "sendEvent", "sendEvent(Ljava/lang/Object;Ljava/lang/Exception;)V", 0);
                }

                public final void invoke(Object url, Exception exc) {
                    ((Companion) this.receiver).sendEvent(url, exc);
                }

                @Override
                public final Object invoke(Object url, Object exc) {
                    invoke(url, (Exception) exc);
                    return Unit.INSTANCE;
                }
            }
            Object stream = UrlConnectionInstrumentationKt.wrapWithTryCatch(url, new OpenStreamSendEvent(this), new UrlConnectionInstrumentation$Companion$openStream$2(url));
            Intrinsics.checkNotNullExpressionValue(stream, "");
            return (InputStream) stream;
        }

        /**
         * Same flow as openStream but returns URLConnection.getContent of the instrumented
         * connection, and unlike openStream the result is not null-checked.
         */
        public final Object getContent(URL url) {
            Intrinsics.checkNotNullParameter(url, "");
            final class GetContentSendEvent extends FunctionReference implements Function2 {
                GetContentSendEvent(Companion companion) {
                    super(2, companion, Companion.class, "sendEvent", "sendEvent(Ljava/lang/Object;Ljava/lang/Exception;)V", 0);
                }

                public final void invoke(Object url, Exception exc) {
                    ((Companion) this.receiver).sendEvent(url, exc);
                }

                @Override
                public final Object invoke(Object url, Object exc) {
                    invoke(url, (Exception) exc);
                    return Unit.INSTANCE;
                }
            }
            return UrlConnectionInstrumentationKt.wrapWithTryCatch(url, new GetContentSendEvent(this), new UrlConnectionInstrumentation$Companion$getContent$2(url));
        }

        /**
         * Variant that passes classes on to getContent(Class[]), so the result is content of the
         * first supported listed type, or null.
         */
        public final Object getContent(URL url, Class<Object>[] classes) {
            Intrinsics.checkNotNullParameter(url, "");
            final class GetContentWithClassesSendEvent extends FunctionReference implements Function2 {
                GetContentWithClassesSendEvent(Companion companion) {
                    super(2, companion, Companion.class, "sendEvent", "sendEvent(Ljava/lang/Object;Ljava/lang/Exception;)V", 0);
                }

                public final void invoke(Object url, Exception exc) {
                    ((Companion) this.receiver).sendEvent(url, exc);
                }

                @Override
                public final Object invoke(Object url, Object exc) {
                    invoke(url, (Exception) exc);
                    return Unit.INSTANCE;
                }
            }
            return UrlConnectionInstrumentationKt.wrapWithTryCatch(url, new GetContentWithClassesSendEvent(this), new UrlConnectionInstrumentation$Companion$getContent$4(url, classes));
        }

        /**
         * Broadcasts a failure event holding targetUrl as String.valueOf(url), duration from a
         * Timer created and ended in this method, and responseStatusCode 0. For example, a failed
         * openStream reports targetUrl as that URL's text. Every exception is swallowed so that
         * reporting cannot replace the exception that wrapWithTryCatch rethrows.
         */
        private final void sendEvent(Object url, Exception exc) {
            try {
                Timer timer = new Timer();
                EventBroadcaster eventBroadcaster = EventBroadcaster.INSTANCE;
                HashMap<String, Object> attributes = new HashMap<>();
                timer.end();
                if(!attributes.containsKey("targetUrl"))
                attributes.put("targetUrl", String.valueOf(url));
                attributes.put("duration", timer.getDurationInMillis());
                if(!attributes.containsKey("responseStatusCode"))
                attributes.put("responseStatusCode", 0);
                Unit unit = Unit.INSTANCE;
                eventBroadcaster.sendBroadCast("com.conviva.network.NETWORK_EVENT", attributes);
            } catch (Exception e) {
            }
        }
    }
}
