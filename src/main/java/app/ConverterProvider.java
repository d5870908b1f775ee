package app;

/**
 * Reading Converter.Settings.DEFAULT here initializes that class before getConverter is first
 * called.
 */
public final class ConverterProvider {
    static {
        // Forces initialization of the default settings.
        Converter.Settings.Mode mode = Converter.Settings.DEFAULT;
    }

    public static Converter getConverter() {
        return Converter.DEFAULT;
    }
}
