package o;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.coroutine.AppException;
import com.bt.tve.otg.util.GsonParser;
import com.google.gson.JsonParseException;

/**
 * Reads the app config from the native core. A failed call throws the core's error (N009 when that
 * error does not parse); an answer that is no AppConfig throws N004.
 */
final class AppConfigLoader {

    AppConfig load() throws AppException {
        StringBuilder out = new StringBuilder();
        if (Jni.bt_get_app_config(out) != 0) {
            ConnectivityProvider error = parse(out, ConnectivityProvider.class);
            throw new AppException(error != null ? error
                    : ConnectivityProvider.create("N009", "Failed to parse error from JSON", out.toString(), null));
        }
        AppConfig config = parse(out, AppConfig.class);
        if (config == null) {
            throw new AppException(ConnectivityProvider.create("N004", "Failed to parse AppConfig", out.toString(), null));
        }
        return config;
    }

    private static <T> T parse(StringBuilder json, Class<T> cls) {
        try {
            return GsonParser.fromJson(json.toString(), cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
