package core;

/**
 * What the app knows of its own start: whether start-up has run in this process.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    /** True once start-up has finished in this process */
    public boolean initialized;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
