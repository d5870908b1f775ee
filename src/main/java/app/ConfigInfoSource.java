package app;

import o.ExtraInformation;

/**
 * Tells the debug panel the configuration that the app was started with (its config URL).
 */
public interface ConfigInfoSource {
    interface Listener {
        /** @param configInfo null when no configuration is known */
        void onConfigInfo(ExtraInformation configInfo);
    }
}
