/*
 * A View that, after each configuration change, posts a ConfigurationChangedRunnable for the
 * fragment, so it runs after the current change handling.
 */
package search

import android.content.Context
import android.content.res.Configuration
import android.view.View
import com.bt.tve.otg.search.SearchFragment

internal class ConfigurationChangeView(
    private val connected: SearchFragment,
    context: Context,
) : View(context) {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        post(ConfigurationChangedRunnable(connected))
    }
}
