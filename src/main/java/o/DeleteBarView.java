/*
 * Builds in code a horizontal bar with a count label that takes the spare width, then Delete and
 * Cancel buttons. Each button hands its click to the one Listener. setCount rewrites the label and
 * enables Delete only for a positive count.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.tve.otg.R;

/** The bar of edit mode: how many rows are ticked, Delete and Cancel. */
public class DeleteBarView extends LinearLayout {
    /** What the bar's buttons do. */
    public interface Listener {
        void onDeleteClicked();

        void onCancelClicked();
    }

    private final TextView countView;
    private final Button deleteButton;
    private Listener listener;

    public DeleteBarView(Context context) {
        this(context, null);
    }

    public DeleteBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        countView = new TextView(context);
        // Width 0 with weight 1 lets the label stretch over whatever width the two buttons leave.
        addView(countView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        deleteButton = new Button(context);
        deleteButton.setText(R.string.delete_bar_delete);
        deleteButton.setOnClickListener(view -> {
            // A click before setListener, or after the listener is set to null, does nothing.
            if (listener != null) {
                listener.onDeleteClicked();
            }
        });
        addView(deleteButton);
        Button cancelButton = new Button(context);
        cancelButton.setText(R.string.delete_bar_cancel);
        cancelButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancelClicked();
            }
        });
        addView(cancelButton);
        // Fills the label at once and starts Delete disabled, before any row is ticked.
        setCount(0);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows the count ticked; Delete needs at least one. */
    public void setCount(int count) {
        countView.setText(getResources().getString(R.string.delete_bar_count, count));
        // For example, 0 disables Delete and 3 enables it; a negative count also disables it.
        deleteButton.setEnabled(count > 0);
    }
}
