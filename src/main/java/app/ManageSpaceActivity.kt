package app

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bt.tve.otg.BaseActivity
import com.bt.tve.otg.R
import com.bt.tve.otg.reporting.Analytics
import com.bt.tve.otg.reporting.ErrorReporter
import kotlinx.coroutines.launch
import o.AnalyticsEvent
import o.PreferenceStore

/**
 * The screen that Android's Settings > Storage > Manage space opens (the manifest's
 * manageSpaceActivity): the downloads' storage use, a button that deletes all downloads, one that clears
 * the cache and, while a TV box is paired, one that unpairs it.
 */
class ManageSpaceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_space)
        val viewModel = ViewModelProvider(this).get(ManageSpaceViewModel::class.java)
        val usage = findViewById<TextView>(R.id.manage_space_downloads_usage)!!
        val unpair = findViewById<View>(R.id.manage_space_unpair)!!
        viewModel.uiEvent.observe(this) { event ->
            when (event) {
                ManageSpaceEvent.UPDATE_UI -> usage.text = getString(R.string.manage_space_downloads_usage,
                        StorageUsage.formatSize(StorageUsage.getUsage(StorageUsage.Category.DOWNLOADS)))
                ManageSpaceEvent.DOWNLOAD_DELETE_COMPLETE ->
                    ErrorReporter.showMessage(getString(R.string.manage_space_downloads_deleted))
                ManageSpaceEvent.YOUVIEW_UNPAIR -> if (!PreferenceStore.isYouViewConfigured()) {
                    unpair.visibility = View.GONE
                    ErrorReporter.showMessage(getString(R.string.manage_space_unpaired))
                }
                else -> {}
            }
        }
        findViewById<TextView>(R.id.manage_space_delete_downloads)!!.setOnClickListener {
            // with no download and nothing stored, the screen says so as the downloads list does
            if (viewModel.downloadIds.value.isNullOrEmpty() && StorageUsage.getUsage(StorageUsage.Category.DOWNLOADS) == 0L) {
                ErrorReporter.showMessage(getString(R.string.downloads_empty_title))
            } else {
                viewModel.viewModelScope.launch(block = DeleteAllDownloadsTask(viewModel))
            }
        }
        // the cache is cleared once the user confirms
        findViewById<View>(R.id.manage_space_clear_cache)!!.setOnClickListener {
            Analytics.logEvent(AnalyticsEvent.MANAGE_SPACE_CLEAR_CACHE_PROMPT, "")
            AlertDialog.Builder(this).setTitle(R.string.manage_space_clear_cache_prompt)
                    .setPositiveButton(R.string.manage_space_clear_cache) { _, _ -> viewModel.clearCache() }
                    .setNegativeButton(R.string.text_no, null).show()
        }
        // offered while a TV box is paired
        unpair.visibility = if (PreferenceStore.isYouViewConfigured()) View.VISIBLE else View.GONE
        unpair.setOnClickListener { viewModel.unpairYouView() }
    }
}
