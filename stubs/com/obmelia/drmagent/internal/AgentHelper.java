// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's shared helpers and state (its configuration, player, connection settings), and the files it keeps.
package com.obmelia.drmagent.internal;

import android.content.Context;
import android.os.Build;

import com.obmelia.drmagent.DRMAgentConfiguration;
import com.obmelia.drmagent.HTTPConnectionHelper;
import com.obmelia.drmagent.internal.http.ConnectionSettings;
import com.obmelia.drmagent.internal.http.connection.ConnectionFactory;
import com.obmelia.drmagent.internal.logging.DRMAgentLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AgentHelper {
    public static boolean offlineMode;
    public static boolean cachingEnabled;
    public static PlayerType playerType = PlayerType.NATIVE;
    public static DRMAgentConfiguration agentConfiguration;
    public static DRMAgentConfiguration configuration;
    public static HTTPConnectionHelper httpConnectionHelper;
    public static HTTPConnectionHelper urlRewriter;
    public static ConnectionSettings.Proxy proxyConfiguration;
    public static ConnectionSettings connectionSettings = new ConnectionSettings();
    public static ConnectionFactory connectionFactory = new ConnectionFactory(connectionSettings);

    private AgentHelper() {
    }

    /** Throws IllegalArgumentException naming the argument when it is null. */
    public static <T> T checkNotNull(String name, T value) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }

    public static <T> T requireNonNull(String name, T value) {
        return checkNotNull(name, value);
    }

    public static PlayerType getPlayerType() {
        return playerType;
    }

    public static int getTargetSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** Every device property must have a name and a value. */
    public static void validateDeviceProperties(Map<String, Object> properties) {
        if (properties == null) {
            return;
        }
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            checkNotNull("device property " + property.getKey(), property.getValue());
        }
    }

    public static boolean isHttpUri(URI uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public static boolean isRemote(URI uri) {
        return isHttpUri(uri);
    }

    public static boolean isRemoteUri(URI uri) {
        return isHttpUri(uri);
    }

    /** The agent's folder in the app's files. */
    public static String getStoragePath(Context context) {
        File folder = new File(context.getFilesDir(), "drmagent");
        folder.mkdirs();
        return folder.getAbsolutePath() + File.separator;
    }

    public static String getCacheDirectory(Context context) {
        File folder = new File(context.getCacheDir(), "drmagent");
        folder.mkdirs();
        return folder.getAbsolutePath() + File.separator;
    }

    public static String getCachePath(Context context) {
        return getCacheDirectory(context);
    }

    /** Deletes the agent's DRM database (the PlayReady store), as after a key mismatch. */
    public static void deleteDatabase(Context context) {
        new File(getStoragePath(context), "playready.hds").delete();
    }

    public static void resetAgentState(Context context) {
        deleteDatabase(context);
    }

    /** The headers of a native request, "Name: value" a line. */
    public static List<String[]> parseHeaders(String headers) {
        List<String[]> parsed = new ArrayList<>();
        if (headers == null) {
            return parsed;
        }
        for (String line : headers.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                parsed.add(new String[]{line.substring(0, colon).trim(), line.substring(colon + 1).trim()});
            }
        }
        return parsed;
    }

    public static void disconnect(HttpURLConnection connection, InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // closing is all that is left to do
            }
        }
        connection.disconnect();
    }

    public static void storeLog(int level, String message, String levelName) {
        DRMAgentLogger.storeNativeLogEvent(level, "Native-" + levelName, message);
    }

    /** The charset a byte order mark names, else UTF-8. */
    public static String detectCharset(byte[] data) {
        if (data.length >= 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xfe) {
            return "UTF-16LE";
        }
        if (data.length >= 2 && (data[0] & 0xff) == 0xfe && (data[1] & 0xff) == 0xff) {
            return "UTF-16BE";
        }
        return "UTF-8";
    }

    public static String toHex(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format(Locale.ROOT, "%02x", b));
        }
        return hex.toString();
    }

    public static String toHexString(byte[] data) {
        return data == null ? "null" : toHex(data);
    }

    public static String toText(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** A byte count as people read it, e.g. 1.5 MB. */
    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format(Locale.ROOT, "%.1f %sB", bytes / (double) (1L << (unit * 10)), " KMGTPE".charAt(unit));
    }

    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    public static long bytesToLong(byte[] bytes) {
        return ByteBuffer.wrap(bytes).getLong();
    }
}
