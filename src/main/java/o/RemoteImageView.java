package o;

import android.content.Context;
import android.util.AttributeSet;

import com.bt.tve.otg.widgets.BTDraweeView;

/** An image loaded from its address (BTDraweeView), as the menu's rows show them. */
public class RemoteImageView extends BTDraweeView {
    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
