package o

import model.ContentItem

/** Opens an item of a details list. */
object ItemNavigation {

    /** Opens the details of [item] (a collection's) from [source], through the screen router. */
    @JvmStatic
    fun open(item: ContentItem, source: String) {
        ScreenRouter.openForContent(AnalyticsEvent.ASSET_DETAILS, source, HTTPTask.COLLECTION, item, -1)
    }
}
