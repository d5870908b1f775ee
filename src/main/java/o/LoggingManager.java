/*
 * Manages debug logging settings and log files under the app cache directory. The settings are a
 * JSON object stored in the LOG_LEVEL preference. They are written from a named preset or removed,
 * and every query such as isAppLogging or getPlayerLogLevel parses them again into LogLevels. init
 * must run first, because it records the cache directory that getLogDir and getZipDir build on; it
 * also starts core logging when the build or the settings ask for it, and starts background
 * threads that prune old logs and delete all zips. Log files are named Type_<yy-MM-dd-HHmmss>.log,
 * and that stamp drives both expiry and the newest-first order of getLogFiles.
 */
package o;

import android.content.Context;
import android.text.TextUtils;

import com.bt.tv.common.reporting.Log;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public final class LoggingManager {
    private static final String LOG_TAG;
    /**
     * Set only by init; the securelogs and zips folders are resolved inside it on every call.
     */
    private static File cacheDir;
    /**
     * Each row pairs a preset name with the JSON text it stores. setLogLevelPreset looks rows up
     * from name to JSON, and getCurrentPresetName looks them up from the stored JSON text back to
     * the name.
     */
    private static final String[][] PRESETS;
    /**
     * SimpleDateFormat keeps mutable state, so every parse and format call below locks this
     * instance; the cleanup threads use it at the same time as callers on other threads.
     */
    private static final SimpleDateFormat DATE_FORMAT;

    static {
        LOG_TAG = "LoggingManager";
        String[][] logmgrpreset = new String[14][];
        logmgrpreset[0] = new String[]{"CP4S", "{\"core\":true, \"player\":4, \"silent\": true}"};
        logmgrpreset[1] = new String[]{"CP6S", "{\"core\":true, \"player\":6, \"silent\": true}"};
        logmgrpreset[2] = new String[]{"CAP1", "{\"app\":true, \"core\":true, \"player\":1, \"silent\": true, \"logcat\": true}"};
        logmgrpreset[3] = new String[]{"CAP6", "{\"app\":true, \"core\":true, \"player\":6, \"silent\": true}"};
        logmgrpreset[4] = new String[]{"LP6X", "{\"logcat\":true, \"player\":6}"};
        logmgrpreset[5] = new String[]{"LALL", "{\"app\":true,\"core\":true,\"msal\":true,\"logcat\":true,\"player\":6}"};
        logmgrpreset[6] = new String[]{"LCAX", "{\"app\":true,\"core\":true,\"msal\":true,\"logcat\":true}"};
        logmgrpreset[7] = new String[]{"ALLS", "{\"app\":true,\"core\":true,\"msal\":true,\"silent\":true,\"player\":6}"};
        logmgrpreset[8] = new String[]{"XYVS", "{\"youview\":true, \"silent\": true}"};
        logmgrpreset[9] = new String[]{"DP1S", "{\"player\":1, \"silent\": true}"};
        logmgrpreset[10] = new String[]{"XCXX", "{\"core\": true}"};
        logmgrpreset[11] = new String[]{"LDAI", "{\"logcat\":true, \"core\":true, \"player\":1}"};
        logmgrpreset[12] = new String[]{"DAIX", "{\"core\":true, \"player\":1}"};
        logmgrpreset[13] = new String[]{"CAP4", "{\"core\":true,\"app\":true,\"player\":4}"};
        PRESETS = logmgrpreset;
        DATE_FORMAT = new SimpleDateFormat("yy-MM-dd-HHmmss", Locale.UK);
    }

    public static void init(Context context) {
        LoggingManager.cacheDir = context.getCacheDir();
        LogLevels logLevels;
        // Short-circuit: on a logging build the stored settings are not read at all; otherwise
        // core logging starts only if the settings parse and have core set.
        if (Log.isLoggingBuild() || (logLevels = LoggingManager.loadLogLevels()) != null && logLevels.mCore) {
            // The null check means a second init call starts no second controller and registers no
            // second listener while the instance is kept.
            if (SubjectControllerImpl.instance == null) {
                SubjectControllerImpl.instance = new SubjectControllerImpl();
                SubjectControllerImpl.instance.run();
                LoggerRegistry.register(new CoreLoggerListener());
            }
        }
        // Remove log files older than a day
        new Thread(() -> {
            // Runs on its own thread, so init returns before any file is deleted.
            File logDir = LoggingManager.getLogDir();
            if (logDir == null) {
                Log.d(LOG_TAG, "No log directory to tidy");
                return;
            }
            File[] files = logDir.listFiles();
            if (files != null && files.length != 0) {
                for (File file : files) {
                    // For a name like Core_<stamp>.log, the split gives Core and <stamp>.log.
                    // DateFormat.parse reads only the leading date and ignores the trailing .log,
                    // so the age check still works. A name with no underscore, such as
                    // deviceDetails.txt, is deleted outright.
                    String[] parts = file.getName().split("_");
                    // 86400 seconds is one day; a stamp that cannot be parsed also counts as
                    // expired, so that file is deleted too.
                    if (parts.length < 2 || LoggingManager.isExpired(86400, parts[1])) {
                        if (file.delete()) {
                            Log.d(LOG_TAG, new StringBuilder("Deleted expired log ").append(file.getName()).toString());
                        } else {
                            Log.w(LOG_TAG, new StringBuilder("Failed to delete expired log ").append(file.getName()).toString());
                        }
                    }
                }
                return;
            }
            Log.d(LOG_TAG, "No logs to tidy");
        }).start();
        // Remove all zip files
        new Thread(() -> {
            // Unlike logs, every zip is deleted whatever its age.
            File zipDir = LoggingManager.getZipDir();
            if (zipDir == null) {
                Log.d(LOG_TAG, "No zip directory to tidy");
                return;
            }
            File[] files = zipDir.listFiles();
            if (files != null && files.length != 0) {
                for (File file : files) {
                    if (file.delete()) {
                        Log.d(LOG_TAG, new StringBuilder("Deleted zip ").append(file.getName()).toString());
                    } else {
                        Log.w(LOG_TAG, new StringBuilder("Failed to delete zip ").append(file.getName()).toString());
                    }
                }
                return;
            }
            Log.d(LOG_TAG, "No zips to tidy");
        }).start();
    }

    public static LogFile[] getLogFiles() {
        File file = LoggingManager.getLogDir();
        if (file == null) {
            Log.d(LOG_TAG, "No logs found - dir missing");
            return new LogFile[0];
        }
        File[] files = file.listFiles();
        if (files != null && files.length != 0) {
            int n = files.length;
            // The array is sized from the raw directory listing, not from the number of entries
            // kept.
            LogFile[] arrlogFile = new LogFile[n];
            int n4 = 0;
            for (File entry : files) {
                LogFile logFile;
                if (entry.getName().length() > 0) {
                    logFile = new LogFile(entry);
                } else {
                    logFile = null;
                }
                if (logFile != null) {
                    arrlogFile[n4] = logFile;
                    ++n4;
                }
            }
            // n is the number of directory entries listed, which includes files such as
            // deviceDetails.txt.
            Log.d(LOG_TAG, new StringBuilder("Found ").append(n).append(" logs").toString());
            // Newest first
            Arrays.sort(arrlogFile, (first, second) -> Long.compare(second.timestamp, first.timestamp));
            return arrlogFile;
        }
        Log.d(LOG_TAG, "No logs found");
        return new LogFile[0];
    }

    /**
     * Matches the preset name ignoring case and stores that preset's JSON. An unknown name returns
     * false and leaves the stored setting unchanged.
     */
    public static boolean setLogLevelPreset(String presetName) {
        for (String[] preset : PRESETS) {
            if (!presetName.equalsIgnoreCase(preset[0])) continue;
            PreferenceStore.INSTANCE.putString("LOG_LEVEL", preset[1], true);
            return true;
        }
        return false;
    }

    /**
     * Stored JSON that fails to parse counts as no config here.
     */
    public static boolean hasLogConfig() {
        return LoggingManager.loadLogLevels() != null;
    }

    /**
     * The preference is removed before the reset, so later queries find no config while the files
     * are being deleted.
     */
    public static void clearLogLevel() {
        PreferenceStore.INSTANCE.remove("LOG_LEVEL");
        LoggingManager.resetLogging();
    }

    public static void resetLogging() {
        // Logcat capture and file logging stop first. The deletions then run on separate threads
        // and may still be running when this method returns.
        SubjectControllerImpl.stopLogcat();
        Log.stopLoggingToFile();
        // Remove all log files
        new Thread(() -> {
            File logDir = LoggingManager.getLogDir();
            if (logDir == null) {
                Log.d(LOG_TAG, "No log directory to tidy");
                return;
            }
            File[] files = logDir.listFiles();
            if (files != null && files.length != 0) {
                for (File file : files) {
                    String[] parts = file.getName().split("_");
                    // With a limit of 0, a log is deleted once its stamp is at least one whole
                    // second old, because elapsed time is truncated to seconds. A file created
                    // within the current second survives.
                    if (parts.length < 2 || LoggingManager.isExpired(0, parts[1])) {
                        if (file.delete()) {
                            Log.d(LOG_TAG, new StringBuilder("Deleted expired log ").append(file.getName()).toString());
                        } else {
                            Log.w(LOG_TAG, new StringBuilder("Failed to delete expired log ").append(file.getName()).toString());
                        }
                    }
                }
                return;
            }
            Log.d(LOG_TAG, "No logs to tidy");
        }).start();
        // Remove all zip files
        new Thread(() -> {
            File zipDir = LoggingManager.getZipDir();
            if (zipDir == null) {
                Log.d(LOG_TAG, "No zip directory to tidy");
                return;
            }
            File[] files = zipDir.listFiles();
            if (files != null && files.length != 0) {
                for (File file : files) {
                    if (file.delete()) {
                        Log.d(LOG_TAG, new StringBuilder("Deleted zip ").append(file.getName()).toString());
                    } else {
                        Log.w(LOG_TAG, new StringBuilder("Failed to delete zip ").append(file.getName()).toString());
                    }
                }
                return;
            }
            Log.d(LOG_TAG, "No zips to tidy");
        }).start();
    }

    public static boolean isAppLogging() {
        LogLevels logLevels = LoggingManager.loadLogLevels();
        return logLevels != null && logLevels.mApp;
    }

    /**
     * A logging build always gets 4. Otherwise the stored player value is used; mPlayer is an
     * Integer, so a missing key stays null and gives -1, while an explicit 0 is returned as 0.
     */
    public static int getPlayerLogLevel() {
        if (Log.isLoggingBuild()) {
            return 4;
        }
        LogLevels logLevels = LoggingManager.loadLogLevels();
        if (logLevels != null && logLevels.mPlayer != null) {
            return logLevels.mPlayer;
        }
        return -1;
    }

    public static boolean isYouviewLogging() {
        if (Log.isLoggingBuild()) {
            return true;
        }
        LogLevels logLevels = LoggingManager.loadLogLevels();
        return logLevels != null && logLevels.mYouview;
    }

    /**
     * Same rule as isYouviewLogging: a logging build always gets true, and otherwise the stored
     * msal flag decides, with false when no config parses.
     */
    public static boolean isMsalLogging() {
        boolean bl = Log.isLoggingBuild();
        boolean bl2 = true;
        if (bl) {
            return true;
        }
        LogLevels logLevels = LoggingManager.loadLogLevels();
        if (!(logLevels != null && logLevels.mMsal)) {
            bl2 = false;
        }
        return bl2;
    }

    public static boolean isRatingEnabled() {
        return false;
    }

    public static boolean isSendSilent() {
        LogLevels logLevels = LoggingManager.loadLogLevels();
        return logLevels != null && logLevels.mSendSilent;
    }

    /**
     * The name is resolved inside the zips folder, which is created on demand.
     */
    public static String getLogFilePath(String string) {
        return new File(LoggingManager.getZipDir(), string).getAbsolutePath();
    }

    /**
     * This file sits in securelogs but has no underscore, so the pruning in init and resetLogging
     * deletes it.
     */
    public static String getDeviceDetailsPath() {
        return new File(LoggingManager.getLogDir(), "deviceDetails.txt").getAbsolutePath();
    }

    /**
     * Each call builds a new name from the current second, so two calls within the same second
     * return the same path.
     */
    public static String getCoreLogPath() {
        return LoggingManager.createLogFilePath("Core");
    }

    public static String getAppLogPath() {
        return LoggingManager.createLogFilePath("App");
    }

    public static String getYouViewLogPath() {
        return LoggingManager.createLogFilePath("YouView");
    }

    /**
     * Reads and parses the preference again on every call, with no caching. It returns null when
     * the key is absent or the JSON fails to parse. Keys missing from the JSON leave the booleans
     * false and mPlayer null.
     */
    private static LogLevels loadLogLevels() {
        PreferenceStore settingsStore = PreferenceStore.INSTANCE;
        LogLevels logLevels = null;
        String string = PreferenceStore.getString("LOG_LEVEL", null);
        if (string != null) {
            try {
                Log.v(LOG_TAG, new StringBuilder("Parsing log config from ").append(string).toString());
                Gson gson = new Gson();
                TypeToken<LogLevels> typeReference = TypeToken.get(LogLevels.class);
                Object object = string == null ? null : gson.fromJson(new StringReader(string), typeReference);
                // Primitives.wrap returns a non-primitive class unchanged, so this is a checked
                // cast to LogLevels.
                logLevels = Primitives.wrap(LogLevels.class).cast(object);
                Log.v(LOG_TAG, new StringBuilder("Using log config ").append(logLevels.toString()).toString());
            }
            catch (JsonParseException jsonParseException) {
                // Only Gson parse failures are caught here; the method then returns null, so
                // callers treat the settings as absent.
                Log.e(LOG_TAG, new StringBuilder("Failed to parse logging config ").append(string).toString());
            }
        } else {
            Log.v(LOG_TAG, "No log config found");
        }
        return logLevels;
    }

    /**
     * Compares the stored text with each preset's JSON ignoring case only. Text written by
     * setLogLevelPreset matches, but equal JSON with different spacing or key order returns null.
     */
    public static String getCurrentPresetName() {
        PreferenceStore settingsStore = PreferenceStore.INSTANCE;
        String string = PreferenceStore.getString("LOG_LEVEL", null);
        if (!TextUtils.isEmpty(string)) {
            for (String[] preset : PRESETS) {
                if (!string.equalsIgnoreCase(preset[1])) continue;
                return preset[0];
            }
        }
        return null;
    }

    /**
     * Creates the folder on demand. mkdir creates only the last level of the path, and the method
     * returns null when that fails. An existing path is returned without checking that it is a
     * directory.
     */
    private static File getLogDir() {
        File file = new File(cacheDir, "securelogs");
        File file2 = file;
        if (!file.exists()) {
            file2 = file;
            if (!file.mkdir()) {
                Log.e(LOG_TAG, new StringBuilder("Cannot create client log folder (").append(file.getAbsolutePath()).append(") ").toString());
                file2 = null;
            }
        }
        return file2;
    }

    private static File getZipDir() {
        File file = new File(cacheDir, "zips");
        File file2 = file;
        if (!file.exists()) {
            file2 = file;
            if (!file.mkdir()) {
                Log.e(LOG_TAG, new StringBuilder("Cannot create zips folder (").append(file.getAbsolutePath()).append(") ").toString());
                file2 = null;
            }
        }
        return file2;
    }

    // True when the date is more than the given number of seconds ago or cannot be parsed
    private static boolean isExpired(int n, String string) {
        long l;
        try {
            Date date;
            synchronized (DATE_FORMAT) {
                date = DATE_FORMAT.parse(string);
            }
            if (date == null) {
                throw new java.text.ParseException("", 0);
            }
            l = date.getTime();
        }
        catch (java.text.ParseException parseException) {
            Log.e(LOG_TAG, new StringBuilder("Failed to parse date from ").append(string).toString());
            return true;
        }
        // Elapsed milliseconds are cut to whole seconds before the strict comparison. With n =
        // 86400, a file 86400.9 seconds old is kept and one 86401 seconds old is deleted.
        return (System.currentTimeMillis() - l) / 1000L > (long) n;
    }

    private static String createLogFilePath(String type) {
        String path = new File(LoggingManager.getLogDir(), LoggingManager.fileName(type)).getAbsolutePath();
        Log.d(LOG_TAG, new StringBuilder("Generated new ").append(type).append(" Logging file: ").append(path).toString());
        return path;
    }

    /**
     * For example, App becomes App_<yy-MM-dd-HHmmss>.log. The stamp has no underscore or dot,
     * which the splitting in parseTimestamp and the cleanup relies on.
     */
    private static String fileName(String string) {
        String stamp;
        synchronized (DATE_FORMAT) {
            stamp = DATE_FORMAT.format(new Date());
        }
        return String.format("%s_%s.log", string, stamp);
    }

    /**
     * Takes the text between the first underscore and the first dot, so Core_<stamp>.log yields
     * <stamp>. An unparseable stamp returns 0.
     */
    private static long parseTimestamp(String name) {
        String dateText = name.substring(name.indexOf("_") + 1, name.indexOf("."));
        try {
            Date date;
            synchronized (DATE_FORMAT) {
                date = DATE_FORMAT.parse(dateText);
            }
            if (date != null) return date.getTime();
            return 0L;
        }
        catch (java.text.ParseException parseException) {
            Log.e(LOG_TAG, new StringBuilder("Failed to parse time from ").append(name).append("( ").append(dateText).append(")").toString());
            return 0L;
        }
    }

    /**
     * Describes one file in the log folder. type is the text before the first underscore, or
     * Unknown with the current time as the timestamp when the name has none.
     */
    public static final class LogFile {
        public final File file;
        public final String type;
        public final long timestamp;

        LogFile(File file) {
            this.file = file;
            String string = file.getName();
            int n = string.indexOf("_");
            if (n >= 0) {
                this.type = string.substring(0, n);
                this.timestamp = LoggingManager.parseTimestamp(string);
                return;
            }
            this.type = "Unknown";
            this.timestamp = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return new StringBuilder("LogFile{mFile=").append(this.file.getName()).append(", mType='").append(this.type).append('\'').append(", mTimestamp=").append(this.timestamp).append('}').toString();
        }
    }

    /**
     * Gson fills these fields from the JSON keys named in the annotations. For the preset text
     * {"core": true}, mCore is true, every other flag is false and mPlayer is null, so
     * getPlayerLogLevel returns -1 outside a logging build.
     */
    public static class LogLevels {
        @SerializedName("app")
        boolean mApp;
        @SerializedName("core")
        boolean mCore;
        @SerializedName("logcat")
        boolean mLogcat;
        @SerializedName("msal")
        boolean mMsal;
        @SerializedName("player")
        java.lang.Integer mPlayer;
        @SerializedName("silent")
        boolean mSendSilent;
        @SerializedName("youview")
        boolean mYouview;

        @Override
        public String toString() {
            return new StringBuilder("LogLevels{mCore=").append(this.mCore).append(", mLogcat=").append(this.mLogcat).append(", mApp=").append(this.mApp).append(", mPlayer=").append(this.mPlayer).append(", mYouview=").append(this.mYouview).append(", mSendSilent=").append(this.mSendSilent).append(", mMsal=").append(this.mMsal).append('}').toString();
        }
    }
}
