package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.bt.tv.common.reporting.Log;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers for parcels, intents, bundles, files and main-thread posting. The class holds no
 * state.
 */
public final class AndroidUtils {
    private static final String TAG = "CommonUtils";

    /**
     * Write a Map of Strings to the destination Parcel
     *
     * @param dest   Parcel to write to
     * @param values Map to write to the parcel
     */
    public static void writeStringMap(Parcel dest, Map<String, String> values) {
        // A null map is written as size 0, so readStringMap returns an empty map, not null.
        // Entries are written as key, value, key, value.
        int size = values == null ? 0 : values.size();
        dest.writeInt(size);
        if (size > 0) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    /**
     * Create a Map of Strings from a Parcel
     *
     * @param source Parcel containing a Map of Strings to read from
     * @return the Map read from the Parcel
     */
    public static Map<String, String> readStringMap(Parcel source) {
        // The size must not be negative; HashMap rejects a negative initial capacity with
        // IllegalArgumentException.
        int size = source.readInt();
        Map<String, String> destMap = new HashMap<>(size);

        for (int i = 0; i < size; i++) {
            // Java evaluates arguments left to right, so the first string read is the key and the
            // second the value, matching writeStringMap.
            destMap.put(source.readString(), source.readString());
        }

        return destMap;
    }

    /**
     * Gets a Parcelable extra in an Intent in a SDK dependent manner.
     *
     * @param intent source of the extra
     * @param key    the name of the extra to look for
     * @param clazz  the Class that implements Parcelable of the object type expected
     * @param <T>    the object type expected
     * @return Retrieves a Parcelable value from the extras that match the type expected
     * null if the intent or extra doesn't exist
     */
    public static <T extends Parcelable> T getParcelableExtraCompat(Intent intent,
                                                                    String key,
                                                                    Class<T> clazz) {
        if (intent == null) {
            return null;
        }
        // API 33 adds the class-checked overload; older releases only have the untyped lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 33
            return intent.getParcelableExtra(key, clazz);
        } else {
            return intent.getParcelableExtra(key);
        }
    }

    /**
     * Reads a Parcelable value in a SDK dependent manner.
     *
     * @param in    the source of the Parcelable
     * @param clazz the Class that implements Parcelable of the object type expected
     * @param <T>   the object type expected
     * @return Retrieves a Parcelable value from the Parcel that matches the type expected,
     * null if the Parcel is null
     */
    public static <T extends Parcelable> T readParcelableCompat(Parcel in,
                                                                Class<T> clazz) {
        if (in == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 33
            // The class loader of clazz lets the Parcelable's own class be found when
            // unmarshalling.
            return in.readParcelable(clazz.getClassLoader(), clazz);
        } else {
            return in.readParcelable(clazz.getClassLoader());
        }
    }

    /**
     * Get the app metadata.
     *
     * @param context - used to get the PackageManager
     * @return A bundle containing the application meta-data
     */
    public static Bundle getAppMetaData(Context context) {
        try {
            // API 33 takes the flags wrapped in ApplicationInfoFlags; older releases take a plain
            // int.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 33
                return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA)).metaData;
            } else {
                return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to find app", e);
        }
        // Reached only when the package lookup fails; callers get an empty Bundle instead of an
        // exception.
        return new Bundle();
    }

    /**
     * @param context    the usual context
     * @param resourceId the resource id to lookup
     * @return resource name if available, 'no-name'
     */
    public static String getResourceName(Context context, int resourceId) {
        String resName;
        try {
            resName = context.getResources().getResourceName(resourceId);
            // Resource names have the form "package:type/entry"; keeping the part after the last
            // slash turns "pkg:id/title" into "title".
            int ix = resName.lastIndexOf("/");
            if (ix >= 0) {
                resName = resName.substring(ix + 1);
            }
        } catch (Resources.NotFoundException e) {
            // Unknown ids still give a readable label, e.g. "no-name (42)".
            resName = "no-name (" + resourceId + ")";
        }
        return resName;
    }

    /**
     * Describe an Intent in a String including its components, extras and data.
     *
     * @param caller The caller of this function.
     * @param intent The Intent to be described.
     * @return A String representation of the Intent.
     */
    public static String describeIntent(String caller, Intent intent) {
        if (intent == null) {
            return "intent to log is null";
        }

        // The component is shown as "undefined" when the intent has no explicit target.
        return String.format(Locale.getDefault(), "Caller: %s\nClass: %s\nUri %s\n%s\n%s",
                caller,
                intent.getComponent() == null ? "undefined" : intent.getComponent(),
                intent.getData(),
                intent,
                bundleToString(intent.getExtras()));
    }

    /**
     * Convert a Bundle to a string including the contents.
     *
     * @param bundle Bundle to be converted to a string.
     * @return a String representation of the Bundle.
     */
    public static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        sb.append("Bundle[");
        if (bundle == null) {
            sb.append("null");
        } else {
            boolean first = true;

            for (String key : bundle.keySet()) {
                if (!first) {
                    sb.append(", ");
                }
                sb.append(key);
                sb.append('=');
                Object value = bundle.get(key);
                // Arrays would otherwise print as a type and hash code, so each primitive and
                // object array type is expanded with Arrays.toString.
                if (value instanceof int[]) {
                    sb.append(Arrays.toString((int[]) value));
                } else if (value instanceof byte[]) {
                    sb.append(Arrays.toString((byte[]) value));
                } else if (value instanceof boolean[]) {
                    sb.append(Arrays.toString((boolean[]) value));
                } else if (value instanceof short[]) {
                    sb.append(Arrays.toString((short[]) value));
                } else if (value instanceof long[]) {
                    sb.append(Arrays.toString((long[]) value));
                } else if (value instanceof float[]) {
                    sb.append(Arrays.toString((float[]) value));
                } else if (value instanceof double[]) {
                    sb.append(Arrays.toString((double[]) value));
                } else if (value instanceof String[]) {
                    sb.append(Arrays.toString((String[]) value));
                } else if (value instanceof CharSequence[]) {
                    sb.append(Arrays.toString((CharSequence[]) value));
                } else if (value instanceof Parcelable[]) {
                    sb.append(Arrays.toString((Parcelable[]) value));
                } else if (value instanceof Bundle) {
                    // recurse
                    sb.append(bundleToString((Bundle) value));
                } else {
                    sb.append(value);
                }
                // Set after the first entry so separators go only between entries, e.g.
                // "Bundle[a=1, b=[2, 3]]".
                first = false;
            }
        }

        sb.append("]");
        return sb.toString();
    }

    /**
     * Returns the calculated directory contents size, or 0 if the directory doesn't exist.
     *
     * @param directory        The directory to calculate the size of.
     * @param exclusionDirPath Exclude the directory from the calculation. Can be null.
     * @return the size of the directory, or 0 if the directory doesn't exist
     */
    public static long getDirectorySize(File directory, String exclusionDirPath) {
        // A missing directory counts as 0.
        if (!directory.exists()) {
            return 0;
        }

        long size = 0;
        File[] files = directory.listFiles();
        // listFiles returns null for a plain file or on an I/O error, so a file passed here also
        // counts as 0.
        if (files == null) {
            return size;
        }

        for (File file : files) {
            if (file != null) {
                if (file.isDirectory()) {
                    try {
                        // Subdirectories are compared by canonical path, so exclusionDirPath only
                        // matches when given in canonical form; null never matches.
                        if (file.getCanonicalPath().equals(exclusionDirPath)) {
                            continue;
                        }
                        size += getDirectorySize(file, exclusionDirPath);
                    } catch (IOException ioe) {
                        // A subdirectory whose canonical path cannot be resolved is left out of
                        // the total.
                        Log.e(TAG, "Error getting directory size", ioe);
                    }
                } else if (file.isFile()) {
                    size += file.length();
                }
            }
        }

        return size;
    }

    /**
     * Utility method to recursively delete files and folders to start from a fresh state.
     *
     * @param pathToDelete Path to delete
     * @return True if successful, false otherwise.
     */
    public static boolean deleteRecursively(File pathToDelete) {
        boolean success = true;
        // Children are deleted before the directory because File.delete fails on a non-empty
        // directory.
        if (pathToDelete != null && pathToDelete.isDirectory()) {
            String[] children = pathToDelete.list();
            if (children != null) {
                for (String file : children) {
                    // A failed child does not stop the loop; the rest are still tried and the
                    // result becomes false.
                    if (!deleteRecursively(new File(pathToDelete, file))) {
                        success = false;
                    }
                }
            }

            if (pathToDelete.delete()) {
                Log.v(TAG, "Deleted directory " + pathToDelete.getAbsolutePath());
            } else {
                Log.e(TAG, "Failed to delete directory " + pathToDelete.getAbsolutePath());
                success = false;
            }
        } else if (pathToDelete != null && pathToDelete.isFile()) {
            if (pathToDelete.delete()) {
                Log.v(TAG, "Deleted file " + pathToDelete.getAbsolutePath());
            } else {
                Log.e(TAG, "Failed to delete file " + pathToDelete.getAbsolutePath());
                success = false;
            }
        } else {
            // Neither an existing directory nor a file
            success = false;
        }
        return success;
    }

    /**
     * Log the Intent if the Log is enabled.
     *
     * @param caller The caller of this function. This information is also logged.
     * @param intent The Intent to be logged.
     */
    public static void logIntent(String caller, Intent intent) {
        if (Log.enabled()) {
            // The description is built only when logging is enabled, so intent extras are not
            // formatted otherwise.
            String logString = describeIntent(caller, intent);
            Log.d(TAG, logString);
        } else {
            Log.d(TAG, "Logging disabled - not outputting intent contents");
        }
    }

    /**
     * Always posts to the main looper, even from the main thread, so the runnable never runs
     * synchronously inside this call.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            // Here the current looper is the main one, so the no-argument Handler binds to it.
            new Handler().post(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
