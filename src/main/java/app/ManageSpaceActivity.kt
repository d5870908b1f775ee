package app

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bt.tve.otg.BaseActivity
import com.bt.tve.otg.R
import com.bt.tve.otg.reporting.ErrorReporter
import kotlinx.coroutines.launch

/**
 * The screen that Android's Settings > Storage > Manage space opens (the manifest's
 * manageSpaceActivity): the downloads' storage use and a button that deletes all downloads.
 */
class ManageSpaceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_space)
        val viewModel = ViewModelProvider(this).get(ManageSpaceViewModel::class.java)
        val usage = findViewById<TextView>(R.id.manage_space_downloads_usage)!!
        viewModel.uiEvent.observe(this) { event ->
            when (event) {
                ManageSpaceEvent.UPDATE_UI -> usage.text = getString(R.string.manage_space_downloads_usage,
                        StorageUsage.formatSize(StorageUsage.getUsage(StorageUsage.Category.DOWNLOADS)))
                ManageSpaceEvent.DOWNLOAD_DELETE_COMPLETE ->
                    ErrorReporter.showMessage(getString(R.string.manage_space_downloads_deleted))
                else -> {}
            }
        }
        findViewById<TextView>(R.id.manage_space_delete_downloads)!!.setOnClickListener {
            viewModel.viewModelScope.launch(block = DeleteAllDownloadsTask(viewModel))
        }
    }
}
