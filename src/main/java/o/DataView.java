package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** What the signed-in user has of an item: the time left of it to watch. */
public final class DataView extends AppCompatTextView {
    public DataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(VodPlayable item, ProductType type) {
        setText(item.getRemainingTimeText());
    }
}
