package o

/**
 * The row that ends a page of search results while more can be loaded; it holds that state. As an
 * item of a store (o/TrackerController) it has a key and the version it was stored at.
 */
class StateItem(val state: SearchState<*>, @JvmField val key: Any? = null, @JvmField val version: Int = 0)
