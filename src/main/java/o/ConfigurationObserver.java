/*
 * Declares a pair of calls that add and remove listeners taking an Android Configuration.
 */
package o;

import android.content.res.Configuration;

public interface ConfigurationObserver {
    void addOnConfigurationChangedListener(Listener<Configuration> listener);
    void removeOnConfigurationChangedListener(Listener<Configuration> listener);
}
