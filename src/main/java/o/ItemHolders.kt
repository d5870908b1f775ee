package o

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// The rows of the details list that o/ItemViewHolder holds for their view types; it binds none of them.
class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view)
class PosterViewHolder(view: View) : RecyclerView.ViewHolder(view)
class LoggerViewHolder(view: View) : RecyclerView.ViewHolder(view)
class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view)
