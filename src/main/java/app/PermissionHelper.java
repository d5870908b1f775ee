/*
 * Keeps a static map from each Android permission name to its listeners and routes runtime
 * permission checks and request results to those listeners. requestPermissions notifies the
 * listeners of permissions already held right away and asks the system for the rest under request
 * code 103. The activity must forward that result to onRequestPermissionsResult, and
 * isPermissionRequestCode lets it recognise the code. The map is a plain HashMap shared by all
 * calls. Adds take effect at once, while removals are posted to a Handler and happen later.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PermissionHelper {
    private static final String TAG = "PermissionHelper";

    /**
     * Each key gets its own ArrayList, created when addListener first sees that key; shown code
     * removes listeners from these lists but never removes keys from the map.
     */
    private static final Map<String, List<PermissionListener>> listenersByPermission = new HashMap<>();

    /**
     * The listener is added for every permission in the array. Adding a listener twice means it is
     * notified twice.
     */
    public static void addListener(String[] permissions, PermissionListener listener) {
        // Every permission of the array is registered.
        for (String permission : permissions) {
            // Creating the list first means the get below finds a list for this key.
            if (!listenersByPermission.containsKey(permission)) {
                listenersByPermission.put(permission, new ArrayList<>());
            }
            List<PermissionListener> listeners = listenersByPermission.get(permission);
            if (listeners != null && listeners.add(listener)) {
                com.bt.tv.common.reporting.Log.d(TAG, "Added listener for permission: " + permission);
            }
        }
    }

    /**
     * Uses a Handler tied to the calling thread's looper, so that thread needs a looper and the
     * removal runs on a later turn of it. When called from a listener callback, this keeps the
     * list from changing while notifyGranted is looping over it. List.remove drops only the first
     * occurrence, so a listener added twice stays registered once.
     */
    public static void removeListener(final PermissionListener listener) {
        new Handler().post(new Runnable() {
            @Override
            public final void run() {
                for (String permission : PermissionHelper.listenersByPermission.keySet()) {
                    if (PermissionHelper.listenersByPermission.containsKey(permission)) {
                        List<PermissionListener> listeners = PermissionHelper.listenersByPermission.get(permission);
                        if (listeners != null && listeners.remove(listener)) {
                            com.bt.tv.common.reporting.Log.d(PermissionHelper.TAG, "Removed listener for permission: " + permission);
                        }
                    }
                }
            }
        });
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        // When every permission is already held, the method returns without asking the system and
        // without calling any listener.
        if (allGranted(activity, permissions)) {
            checkListeners(permissions);
            return;
        }
        List<String> permissionsToRequest = new ArrayList<>();
        // Every permission of the array is checked.
        for (String permission : permissions) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED. For [CAMERA, RECORD_AUDIO] with
            // only CAMERA held, CAMERA listeners get onPermissionGranted now and only RECORD_AUDIO
            // is requested.
            if (ActivityCompat.checkSelfPermission(activity, permission) == 0) {
                notifyGranted(permission);
            } else {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            // Sends code 103, which isPermissionRequestCode matches when the result returns.
            ActivityCompat.requestPermissions(activity, permissionsToRequest.toArray(new String[0]), 103);
        }
    }

    /**
     * Calls onPermissionGranted on the permission's listeners in the order they were added and
     * does nothing for an unknown permission. A listener that calls addListener for the same
     * permission during this loop would make the ArrayList iterator throw
     * ConcurrentModificationException.
     */
    private static void notifyGranted(String permission) {
        List<PermissionListener> listeners;
        if (listenersByPermission.containsKey(permission)) {
            listeners = listenersByPermission.get(permission);
            if (listeners != null) {
                for (PermissionListener listener : listeners) {
                    listener.onPermissionGranted(permission);
                }
                return;
            }
            return;
        }
    }

    // Looks up the listeners without notifying them.
    private static void checkListeners(String[] permissions) {
        for (String permission : permissions) {
            List<PermissionListener> listeners;
            if (listenersByPermission.containsKey(permission)) {
                listeners = listenersByPermission.get(permission);
                if (listeners != null) {
                    for (PermissionListener listener : listeners) {
                    }
                }
            }
        }
    }

    /**
     * Same as notifyGranted, but calls onPermissionDenied.
     */
    private static void notifyDenied(String permission) {
        List<PermissionListener> listeners;
        if (listenersByPermission.containsKey(permission)) {
            listeners = listenersByPermission.get(permission);
            if (listeners != null) {
                for (PermissionListener listener : listeners) {
                    listener.onPermissionDenied(permission);
                }
                return;
            }
            return;
        }
    }

    /**
     * Any result other than 0 (PERMISSION_GRANTED) counts as not granted.
     */
    public static boolean isGranted(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == 0;
    }

    /**
     * Stops at the first permission that is not held; an empty array returns true because the loop
     * never runs.
     */
    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the negation of the platform's rationale answer, and a null activity gives false.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * A single-permission result is decided by grantResults[0] alone. For several permissions that
     * are now all held, it returns without calling listeners. An empty permissions array also
     * returns at that check without reading grantResults.
     */
    public static void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        if (permissions.length == 1) {
            if (grantResults[0] == 0) {
                notifyGranted(permissions[0]);
                return;
            }
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0]);
            notifyDenied(permissions[0]);
            return;
        }
        if (allGranted(activity, permissions)) {
            checkListeners(permissions);
            return;
        }
        boolean anyGranted = false;
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) == 0) {
                anyGranted = true;
                break;
            }
        }
        if (!anyGranted) {
            List<PermissionListener> listeners;
            for (String permission1 : permissions) {
                if (listenersByPermission.containsKey(permission1)) {
                    listeners = listenersByPermission.get(permission1);
                    if (listeners != null) {
                        for (PermissionListener listener : listeners) {
                        }
                    }
                }
            }
        }
        // Reads grantResults at the same index as permissions, so a shorter grantResults throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < permissions.length; index++) {
            if (grantResults[index] == 0) {
                notifyGranted(permissions[index]);
            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[index]);
                notifyDenied(permissions[index]);
            }
        }
    }

    public static boolean isPermissionRequestCode(int requestCode) {
        return requestCode == 103;
    }
}
