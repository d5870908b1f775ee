package o

import com.bt.tve.otg.reporting.Analytics

/** Reports the items picked in a details list. */
object DownloadTracker {

    /** An item picked in the list of [itemId] from [source], with the asset and anchor it opens. */
    @JvmStatic
    fun trackItemSelected(itemId: String?, source: String, detailId: String?, seasonGuid: String?, programGuid: String?,
            assetId: String?, selected: Boolean) {
        Analytics.logSourceEvent(AnalyticsEvent.DETAIL_FROMPACKSHOT, source,
            listOf(itemId, detailId, seasonGuid, programGuid, assetId, selected).joinToString(":"))
    }
}
