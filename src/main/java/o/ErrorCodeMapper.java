/*
 * Maps playback and download error keys to messages held in two static JSON-backed maps,
 * recognises output-protection failures from exception messages, and pulls error details out of
 * licence server responses. loadErrorMap turns a raw resource into a string map. downloadErrorMap
 * and playerErrorMap must be assigned before lookup needs them, because lookup throws when the map
 * it reads is still null. parseLicenceError reads a failed HTTP response body with Gson into
 * LicenceResponse and its ErrorInfo.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import androidx.media3.datasource.HttpDataSource;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ErrorCodeMapper {

    public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

    /**
     * Only needs to be set before lookups with useDownloadMap true.
     */
    static Map<String, String> downloadErrorMap;
    static final String simpleName = "ErrorMap";
    /**
     * Must be set before any lookup that reaches the player map, which includes every lookup that
     * misses the download map.
     */
    static Map<String, String> playerErrorMap;

    private ErrorCodeMapper() {
    }

    /**
     * Tries the download map with the "_HD" suffix when useDownloadMap and hd are both set, then
     * the plain key in the download map when useDownloadMap is set, and finally the player map.
     * Returns the message and the key that matched, e.g. "X" found as "X_HD" gives (message,
     * "X_HD"). Returns null when nothing matches.
     */
    static Pair<String, String> lookup(boolean useDownloadMap, boolean hd, String key) {
        Pair<String, String> pair = null;
        if (useDownloadMap && hd) {
            Map<String, String> map = downloadErrorMap;
            if (map == null) {
                // Throws when the map was never assigned, so the null assignment after it is never
                // reached; the same pattern repeats below.
                Intrinsics.throwUninitializedPropertyAccessException("");
                map = null;
            }
            if (map.containsKey(key + "_HD")) {
                StringBuilder sb = new StringBuilder();
                sb.append("Found ");
                sb.append(key);
                sb.append("_HD in download error map");
                com.bt.tv.common.reporting.Log.v(simpleName, sb.toString());
                Map<String, String> downloadMap = downloadErrorMap;
                if (downloadMap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    downloadMap = null;
                }
                String message = downloadMap.get(key + "_HD");
                // A key that is present with a null value returns null here without falling back
                // to the plain key or the player map.
                if (message != null) {
                    StringBuilder hdKey = new StringBuilder();
                    hdKey.append(key);
                    hdKey.append("_HD");
                    pair = new Pair<>(message, hdKey.toString());
                }
                return pair;
            }
        }
        if (useDownloadMap) {
            Map<String, String> map = downloadErrorMap;
            if (map == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                map = null;
            }
            if (map.containsKey(key)) {
                StringBuilder sb = new StringBuilder();
                sb.append("Found ");
                sb.append(key);
                sb.append(" in download error map");
                com.bt.tv.common.reporting.Log.v(simpleName, sb.toString());
                Map<String, String> downloadMap = downloadErrorMap;
                if (downloadMap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    downloadMap = null;
                }
                String message = downloadMap.get(key);
                if (message != null) {
                    pair = new Pair<>(message, key);
                }
                return pair;
            }
        }
        // Reached when useDownloadMap is false or when neither download key is present.
        StringBuilder sb = new StringBuilder();
        sb.append("Looking for ");
        sb.append(key);
        sb.append(" in player error map");
        com.bt.tv.common.reporting.Log.v(simpleName, sb.toString());
        Map<String, String> map = playerErrorMap;
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            map = null;
        }
        String message = map.get(key);
        if (message != null) {
            pair = new Pair<>(message, key);
        }
        return pair;
    }

    /**
     * True when the message starts with the active-protection text or contains the
     * insufficient-protection text, both matched case-sensitively. The releaseOutputBuffer state
     * message counts only when the manufacturer is Samsung, compared ignoring case. A null message
     * always gives false.
     */
    public static boolean isOutputProtectionError(String message) {
        String manufacturer = Build.MANUFACTURER;
        if (message != null && StringsKt.startsWith(message, "Required output protections are not active", false)) {
            return true;
        }
        if (message != null && StringsKt.contains((CharSequence) message, (CharSequence) "insufficient output protection", false)) {
            return true;
        }
        return (manufacturer == null || !manufacturer.equalsIgnoreCase("samsung") || message == null || !StringsKt.contains((CharSequence) message, (CharSequence) "releaseOutputBuffer() is valid only at Executing states", false)) ? false : true;
    }

    static ErrorInfo parseLicenceError(HttpDataSource.InvalidResponseCodeException invalidResponseCodeException) {
        byte[] responseBody = invalidResponseCodeException.responseBody;
        Intrinsics.checkNotNullExpressionValue(responseBody, "");
        // The body is decoded as UTF-8. A body that does not begin with "{" after trimming is
        // treated as non-JSON and gives null.
        String body = new String(responseBody, Charsets.UTF_8);
        if (!StringsKt.startsWith(StringsKt.trim((CharSequence) body).toString(), "{", false)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            TypeToken typeToken = TypeToken.get(LicenceResponse.class);
            Object json = gson.fromJson(new StringReader(body), typeToken);
            // Primitives.wrap leaves a non-primitive class unchanged, so this is a plain cast to
            // LicenceResponse.
            LicenceResponse licenceResponse = Primitives.wrap(LicenceResponse.class).cast(json);
            if (licenceResponse != null) {
                // May be null when the JSON has no error object.
                return licenceResponse.error;
            }
            return null;
        } catch (Exception e) {
            com.bt.tv.common.reporting.Log.e(simpleName, "Failed to parse licence from ".concat(body), (Throwable) e);
            // A body that starts like JSON but fails to parse comes back as an ErrorInfo with the
            // raw body as its message and no code.
            return new ErrorInfo(body);
        }
    }

    /**
     * Reads the raw resource with the platform default charset and joins its lines without
     * separators before parsing it as a string map. Any failure logs and returns an empty map.
     * This includes an empty resource, which Gson parses to null and the not-null check then
     * rejects.
     */
    static Map<String, String> loadErrorMap(Context context, int resId) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resId)));
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            Gson gson = new Gson();
            String json = sb.toString();
            TypeToken typeToken = TypeToken.get(new TypeToken<Map<String, ? extends String>>() {
            }.getType());
            Object map;
            if (json == null) {
                map = null;
            } else {
                map = gson.fromJson(new StringReader(json), typeToken);
            }
            Intrinsics.checkNotNullExpressionValue(map, "");
            return (Map) map;
        } catch (Exception e) {
            com.bt.tv.common.reporting.Log.e(simpleName, "Failed to load error map JSON", (Throwable) e);
            return MapsKt.emptyMap();
        } finally {
            // Close failures are ignored so they cannot replace the returned map or the original
            // exception.
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Gson target for a licence error body; only its error object is read.
     */
    public static final class LicenceResponse {

        ErrorInfo error;
    }

    /**
     * Holds the code and message from a licence error, or only the raw body as its message when
     * parsing failed. The no-argument constructor lets Gson create it.
     */
    public static final class ErrorInfo {

        String code;
        String message;

        public ErrorInfo(String message) {
            Intrinsics.checkNotNullParameter(message, "");
            this.message = message;
        }

        public ErrorInfo() {
        }
    }
}
