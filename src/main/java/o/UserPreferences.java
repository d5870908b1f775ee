package o;

/** The user's stored settings (PreferenceStore). */
public enum UserPreferences {
    INSTANCE;

    public String getString(String key, String defaultValue) {
        return PreferenceStore.getString(key, defaultValue);
    }
}
