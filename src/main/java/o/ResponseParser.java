/*
 * Parses JSON from a StringBuilder into a requested type with GsonParser, logging the raw body and
 * result under the tag when logging is enabled. A syntax error is logged and sent to
 * ErrorReporter, and the caller gets null. parseError uses this to produce a ConnectivityProvider
 * error object. key() pairs the tag with the version.
 */
package o;

import com.bt.tve.otg.reporting.ErrorReporter;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.GsonParser;
import com.google.gson.JsonSyntaxException;

public class ResponseParser {

    final String tag;
    private int version;

    public ResponseParser(String tag) {
        this.tag = tag;
    }

    public final String key() {
        // With tag "auth" and the version at its default 0, this gives "auth-0".
        return this.tag + '-' + this.version;
    }

    public final <T> T parse(StringBuilder sb, Class<T> cls) {
        try {
            if (Log.enabled()) {
                Log.v(this.tag, sb.toString());
            }
            Object t = GsonParser.fromJson(sb.toString(), cls);
            if (Log.enabled()) {
                if (t == null) {
                    Log.e(this.tag, "NULL response when parsing JSON:" + sb);
                } else if (t instanceof ConnectivityProvider) {
                    Log.d(this.tag, "Error result: " + t);
                } else {
                    Log.d(this.tag, "Success result: " + t);
                }
            }
            if (t != null) {
                // The cast is checked against cls, so a mismatched result throws here.
                return cls.cast(t);
            }
            return null;
        } catch (JsonSyntaxException e) {
            if (Log.enabled()) {
                Log.e(this.tag, "Exception parsing response [" + sb + "] into " + cls.getName(), e);
            }
            ErrorReporter.report("JSON_PARSE_" + cls.getSimpleName(), "Failed to parse into " + cls.getName(), sb.toString(), e);
        }

        return null;
    }

    /**
     * Falls back to building a provider from the three strings when sb is null or the parsed
     * provider carries no error code.
     */
    public final ConnectivityProvider parseError(StringBuilder sb, String errorCode, String internalDescription, String debugInfo) {
        ConnectivityProvider connectivityProvider = null;
        if (sb != null) {
            ConnectivityProvider connectivityProvider2 = parse(sb, ConnectivityProvider.class);
            // A parsed provider is kept only when it carries an error code.
            if (!(connectivityProvider2 == null || connectivityProvider2.getErrorCode() == null)) {
                connectivityProvider = connectivityProvider2;
            }
            if (connectivityProvider == null) {
                connectivityProvider = ConnectivityProvider.create(errorCode, internalDescription, debugInfo, null);
            }
            if (connectivityProvider != null) {
                return connectivityProvider;
            }
        }
        // Reached when sb is null or when create returned null.
        return ConnectivityProvider.create(errorCode, internalDescription, debugInfo, null);
    }
}
