package o;

/** The guide's name for the listener of its vertical scroll view. */
interface ViewportListener extends ScrollViewListener {
}
