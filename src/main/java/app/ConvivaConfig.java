package app;

import analytics.AppData;

/** The native core's Conviva config. */
final class ConvivaConfig {
    private ConvivaConfig() {
    }

    /** Its answer: the app's Conviva account (AppData). */
    static final class Response extends AppData {
    }
}
