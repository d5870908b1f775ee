/*
 * A frame layout that inflates stream_metadata and shows a title, plus a certificate icon when an
 * id is given.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bt.tve.otg.R

class VideoInputFormatView : FrameLayout {

    companion object {
        const val MAX_WIDTH = 8000
    }

    constructor(context: Context) : this(context, null)

    /**
     * Both views are found right after inflating, so setInfo works once any constructor has run.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.stream_metadata, this)
        titleView = findViewById<TextView>(R.id.title)!!
        packshotView = findViewById<IconTextView>(R.id.packshot)!!
    }

    private lateinit var titleView: TextView
    private lateinit var packshotView: IconTextView

    /**
     * A null or empty id hides the certificate view and frees its space.
     */
    fun setInfo(id: String?, title: String) {
        titleView.text = title
        if (!id.isNullOrEmpty()) {
            packshotView.setCertificate(id)
            packshotView.visibility = View.VISIBLE
        } else {
            packshotView.visibility = View.GONE
        }
    }
}
