package o;

import com.bt.tve.otg.util.GsonParser;
import com.google.gson.JsonParseException;

/**
 * A synchronous call into the native core, named for its log.
 */
public abstract class BaseNativeCall {
    protected final String name;

    protected BaseNativeCall(String name) {
        this.name = name;
    }

    /**
     * The error the native call wrote into its answer; when the answer holds none, one made from
     * the code and descriptions given.
     */
    protected final ConnectivityProvider buildError(StringBuilder answer, String errorCode, String internalDescription, String debugInfo) {
        com.bt.tv.common.reporting.Log.w(name, internalDescription + ": " + answer);
        ConnectivityProvider error = null;
        try {
            error = GsonParser.fromJson(answer.toString(), ConnectivityProvider.class);
        } catch (JsonParseException e) {
            com.bt.tv.common.reporting.Log.e(name, "Unreadable error answer", e);
        }
        return error != null ? error : ConnectivityProvider.create(errorCode, internalDescription, debugInfo, null);
    }
}
