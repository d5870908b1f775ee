package o

/** The row that ends a page of search results while more can be loaded; it holds that state. */
class StateItem(val state: SearchState<*>)
