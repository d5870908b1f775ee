package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.bt.tv.common.reporting.Log;

import app.ResourceNames;

public class ClickableGroup extends Group {
    private static final String TAG = "ClickableGroup";

    public ClickableGroup(Context context) {
        super(context);
    }

    public ClickableGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ClickableGroup(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * The listener is not set on the group itself. Each id from getReferencedIds() is looked up among the
     * parent's views, and that view gets the listener wrapped in GroupMemberClickListener. Null
     * clears them all. A missing parent or child is logged and skipped, not thrown.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        for (int i : getReferencedIds()) {
            View parent = (View) getParent();
            if (parent != null) {
                View child = parent.findViewById(i);
                if (child != null) {
                    child.setOnClickListener(onClickListener == null ? null : new GroupMemberClickListener(this, onClickListener));
                } else {
                    String tag = TAG;
                    StringBuilder message = new StringBuilder("No child found for ID ");
                    message.append(ResourceNames.entryName(getContext(), i));
                    Log.w(tag, message.toString());
                }
            } else {
                String tag = TAG;
                StringBuilder message = new StringBuilder("No parent found for ID ");
                message.append(ResourceNames.entryName(getContext(), i));
                Log.w(tag, message.toString());
            }
        }
    }
}
