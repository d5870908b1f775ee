/*
 * Static wrapper around the app's private SharedPreferences file, named after the package with a
 * "_preferences" suffix, plus a per-key listener registry. init must run before any other call,
 * because every accessor dereferences prefs. The put and remove methods write only when the stored
 * value would change, then call notifyListeners. notifyListeners stamps tvPrefsLastModified, tells
 * "*" listeners first, then the key's own listeners. getAll returns a copy that drops keys
 * starting with NO_BACKUP_.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import com.bt.tv.common.reporting.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PreferenceStore {

    /**
     * The put methods and remove are instance methods and are reached through this instance, while
     * the rest are static; all of them share the same static prefs and listener map.
     */
    public static final PreferenceStore INSTANCE = new PreferenceStore();

    public static final String TAG = "PersistedSettings";

    /**
     * Stays null until init is called, and any read or write before then throws
     * NullPointerException.
     */
    public static SharedPreferences prefs;

    /**
     * Maps a preference key to its listeners; the key "*" holds listeners told about every change.
     * Sets are created on first addListener and stay in the map once emptied.
     */
    private static final Map<String, Set<Listener>> listeners = new HashMap<>();

    private PreferenceStore() {
    }

    public interface Listener {
        void onChanged(String key, Object value);
    }

    /**
     * Only the first call opens the file; later calls, even with another Context, keep the
     * existing instance. Mode 0 is Context.MODE_PRIVATE.
     */
    public static final void init(Context context) {
        if (prefs == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
            prefs = sharedPreferences;
        }
    }

    /**
     * HashSet.add returns false for a listener that is already equal to one registered under this
     * key, so a second registration only logs and callbacks are not doubled.
     */
    public static final void addListener(String key, Listener listener) {
        Set<Listener> set = listeners.get(key);
        if (set == null) {
            set = new HashSet<>();
            listeners.put(key, set);
        }
        String tag;
        if (set.add(listener)) {
            tag = TAG;
            StringBuilder stringBuilder = new StringBuilder("Added onChangedListener for ");
            stringBuilder.append(key);
            stringBuilder.append(" with ");
            stringBuilder.append(listener);
            Log.d(tag, stringBuilder.toString());
            return;
        }
        tag = TAG;
        StringBuilder stringBuilder2 = new StringBuilder("Ignoring duplicate onChangedListener for ");
        stringBuilder2.append(key);
        stringBuilder2.append(" with ");
        stringBuilder2.append(listener);
        Log.d(tag, stringBuilder2.toString());
    }

    /**
     * The three log messages tell apart a key that never had a set, a listener not in the set, and
     * a real removal. The set is left in the map even when it becomes empty.
     */
    public static final void removeListener(String key, Listener listener) {
        Set<Listener> set = listeners.get(key);
        String tag;
        StringBuilder stringBuilder;
        if (set != null) {
            if (set.remove(listener)) {
                tag = TAG;
                stringBuilder = new StringBuilder("Removed onChangedListener for ");
                stringBuilder.append(key);
                stringBuilder.append(" with ");
                stringBuilder.append(listener);
                Log.d(tag, stringBuilder.toString());
                return;
            }
            tag = TAG;
            stringBuilder = new StringBuilder("Couldn't find onChangedListener for ");
            stringBuilder.append(key);
            stringBuilder.append(" with ");
            stringBuilder.append(listener);
            Log.d(tag, stringBuilder.toString());
            return;
        }
        tag = TAG;
        stringBuilder = new StringBuilder("Couldn't find ANY onChangedListener for ");
        stringBuilder.append(key);
        stringBuilder.append(" with ");
        stringBuilder.append(listener);
        Log.d(tag, stringBuilder.toString());
    }

    /**
     * Works on a copy so filtering never touches stored values, and loops over a second copy of
     * the keys so removing from the map cannot invalidate the iteration. Example: {volume=5,
     * NO_BACKUP_token=x} returns {volume=5}.
     */
    public static Map<String, ?> getAll() {
        Map<String, ?> hashMap = new HashMap(prefs.getAll());
        // Keys prefixed with NO_BACKUP_ are left out of the returned copy
        for (String key : new HashSet<>(hashMap.keySet())) {
            if (key.startsWith("NO_BACKUP_")) {
                Log.d(TAG, "Not backing up preference ".concat(String.valueOf(key)));
                hashMap.remove(key);
            }
        }
        return hashMap;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Edits and notifies only when the key exists, and listeners receive null as the value. An
     * absent key is just logged, so the timestamp is not updated.
     */
    public final void remove(String key) {
        if (prefs.contains(key)) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.remove(key);
            edit.apply();
            notifyListeners(key, (Object) null);
            return;
        }
        Log.v(TAG, "No need to remove ".concat(String.valueOf(key)).concat(" as it wasn't there"));
    }

    /**
     * Ready means a non-null string is stored under YV_STBID; any other type under that key would
     * make getString throw ClassCastException.
     */
    public static boolean isYouViewConfigured() {
        if (prefs.getString("YV_STBID", null) != null) {
            return true;
        }
        Log.d(TAG, "Missing YouView configuration - not ready");
        return false;
    }

    /**
     * -1 means the stamp was never written, because notifyListeners is the only writer here.
     * Otherwise the millis are rendered with Date.toString in the device's default time zone.
     */
    public static String getLastModified() {
        long lastModified = prefs.getLong("tvPrefsLastModified", -1);
        String unknown = "Unknown";
        if (lastModified == -1) {
            return unknown;
        }
        return new Date(lastModified).toString();
    }

    /**
     * Uses commit rather than apply, so the write to storage happens on the calling thread; the
     * boolean result is ignored.
     */
    public static void commit() {
        prefs.edit().commit();
    }

    /**
     * The write is skipped only when the key exists and holds an equal value; an absent key is
     * written even if value equals the false default. Returns true when a write was issued. With
     * notify false, neither the timestamp nor any listener is touched.
     */
    public final boolean putBoolean(String key, boolean value, boolean notify) {
        if (prefs.contains(key)) {
            if (prefs.getBoolean(key, false) == value) {
                Log.v(TAG, "No need to setBoolean ".concat(String.valueOf(key)).concat(" as it hasn't changed"));
                return false;
            }
        }
        prefs.edit().putBoolean(key, value).apply();
        if (notify) {
            notifyListeners(key, Boolean.valueOf(value));
        }
        return true;
    }

    /**
     * The -1 default is safe for the comparison because contains has already been checked.
     * Example: stored -1, new -1 gives no write and returns false.
     */
    public final boolean putLong(String key, long value, boolean notify) {
        if (prefs.contains(key)) {
            if (prefs.getLong(key, -1) == value) {
                Log.v(TAG, "No need to setLong ".concat(String.valueOf(key)).concat(" as it hasn't changed"));
                return false;
            }
        }
        prefs.edit().putLong(key, value).apply();
        if (notify) {
            notifyListeners(key, Long.valueOf(value));
        }
        return true;
    }

    /**
     * Intrinsics.areEqual compares with null-safety, so a stored null and a new null count as
     * equal. Passing null to Editor.putString removes the key.
     */
    public final boolean putString(String key, String value, boolean notify) {
        if (prefs.contains(key)) {
            if (Intrinsics.areEqual((Object) value, (Object) prefs.getString(key, null))) {
                Log.v(TAG, "No need to setString ".concat(String.valueOf(key)).concat(" as it hasn't changed"));
                return false;
            }
        }
        prefs.edit().putString(key, value).apply();
        if (notify) {
            notifyListeners(key, value);
        }
        return true;
    }

    public static boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * The timestamp is applied asynchronously before any callback runs, so a listener that reads
     * getLastModified may see the old stamp if apply has not finished.
     */
    public static void notifyListeners(String key, Object value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("tvPrefsLastModified", currentTimeMillis);
        edit.apply();
        // Listeners registered under "*" hear of every change, without the value
        Set<Listener> wildcardListeners = listeners.get("*");
        if (!(wildcardListeners == null || wildcardListeners.isEmpty())) {
            for (Listener listener : wildcardListeners) {
                listener.onChanged(key, null);
            }
        }
        // Key listeners get the real value, or null after remove. When a key has no listeners,
        // only a log line is written, and "*" listeners have already been told.
        Set<Listener> keyListeners = listeners.get(key);
        String tag;
        if (keyListeners != null) {
            if (!keyListeners.isEmpty()) {
                tag = TAG;
                StringBuilder stringBuilder = new StringBuilder("Notifying ");
                stringBuilder.append(keyListeners.size());
                stringBuilder.append(" listeners of change to ");
                stringBuilder.append(key);
                Log.d(tag, stringBuilder.toString());
                for (Listener listener : keyListeners) {
                    listener.onChanged(key, value);
                }
                return;
            }
        }
        tag = TAG;
        StringBuilder stringBuilder2 = new StringBuilder("No listeners for change to ");
        stringBuilder2.append(key);
        Log.d(tag, stringBuilder2.toString());
    }

    /**
     * A missing key reads as enabled, so this returns false until the flag is explicitly stored as
     * false.
     */
    public static boolean isMobileDownloadDisabled() {
        return !prefs.getBoolean("mobileDownloadingEnabled", true);
    }

    /**
     * Same default as downloads: a missing key means streaming is allowed and this returns false.
     */
    public static boolean isMobileStreamingDisabled() {
        return !prefs.getBoolean("mobileStreamingEnabled", true);
    }
}
