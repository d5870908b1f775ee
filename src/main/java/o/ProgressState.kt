package o

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bt.tve.otg.R
import model.ContentItem

/**
 * The state part of an episode row (o/ItemViewHolder, id progressState): the part watched, the
 * resume point of the item shown and whether the row is the selected one. It holds the row's
 * download icon (id downloadIcon).
 */
class ProgressState @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var group: ContentItem? = null
    private var item: ContentItem? = null
    private var key: String? = null

    /** True when the item shown was watched part way, so that its play resumes. */
    val hasResumePoint: Boolean
        get() = resumeSeconds > 0

    /** The watched time of the item shown, where its play resumes. */
    val resumeSeconds: Int
        get() = (item as? VodPlayable)?.watchedTimeSec ?: 0

    /** The brand or collection whose row this is. */
    fun setGroupDetails(group: ContentItem?) {
        this.group = group
    }

    /** The item the row shows, by its title. */
    fun setPackshot(item: ContentItem?, key: String?) {
        this.item = item
        this.key = key
        findViewById<TextView>(R.id.item_title)!!.text = item?.title
    }

    /** The part watched, in percent. */
    fun setProgress(percent: Int) {
        val bar = findViewById<ProgressBar>(R.id.progress)!!
        bar.progress = percent
        bar.visibility = if (percent > 0) VISIBLE else GONE
    }

    /** Only a row that shows an item can be selected; a tap on any other plays at once. */
    fun isSelectable() = item != null

    fun select() {
        isSelected = true
    }

    fun deselect() {
        isSelected = false
    }
}
