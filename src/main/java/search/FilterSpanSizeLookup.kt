package search

import androidx.recyclerview.widget.GridLayoutManager

internal class FilterSpanSizeLookup(
    private val connected: SearchFragment,
) : GridLayoutManager.SpanSizeLookup() {
    // Filter items take the whole row, every other item takes one span
    override fun getSpanSize(position: Int) =
        if (connected.searchState.getItemViewType(position) == R.layout.filter_item) {
            // Read from the layout manager on every call rather than stored here.
            connected.layoutManager.AudioAttributesCompatParcelizer
        } else {
            // Any other view type, including unknown ones, takes exactly one span.
            1
        }
}
