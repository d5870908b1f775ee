package app;

import android.view.View;
import android.widget.TextView;

/** An image's row: its text and the placeholder shown until it loads. */
public class ImageViewHolder {
    public TextView textView;
    public View placeholder;
}
