package app;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** A key kept with crash reports (Crashlytics' custom keys). */
final class CrashKeys {
    private CrashKeys() {
    }

    static void set(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
