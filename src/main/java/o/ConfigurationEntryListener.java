package o;

/** Told of each key and value of a fetched configuration. */
public interface ConfigurationEntryListener {
    void onEntry(String key, String value);
}
