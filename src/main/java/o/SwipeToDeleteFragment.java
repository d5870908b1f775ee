package o;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;

import app.BaseFragment;

import com.google.android.material.snackbar.Snackbar;

/**
 * A list screen whose rows can be swiped away to delete them: the row goes at once, a bar offers to
 * undo it, and the delete is confirmed when the bar goes without an undo.
 */
public abstract class SwipeToDeleteFragment extends BaseFragment {
    public static final String NAVIGATION_TAG = "SwipeToDeleteFragment";
    /** The back-stack name of the pages a list opens */
    protected final String navigationTag = NAVIGATION_TAG;

    /** The undo bar of the row swiped last, while it shows. */
    private Snackbar undoBar;

    /** What the screen does with a swiped row; the fragment itself implements it. */
    public interface SwipeCallbacks {
        String onItemSwiped(int position);

        void onSwipeUndone(int position);

        void onSwipeDeleteConfirmed();

        String getSwipeDeleteMessage();
    }

    /** Back on this screen: true when the screen handled it. */
    public boolean handleBackPressed() {
        return false;
    }

    /** Rows whose holder is a swipeable SwipeableHolder can be swiped either way. */
    protected final void attachSwipeHelper(RecyclerView list) {
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                boolean swipeable = holder instanceof SwipeableHolder && ((SwipeableHolder) holder).isSwipeable();
                return swipeable ? super.getSwipeDirs(recyclerView, holder) : 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                    RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                onRowSwiped(list, holder.getBindingAdapterPosition());
            }
        }).attachToRecyclerView(list);
    }

    private void onRowSwiped(View anchor, int position) {
        SwipeCallbacks callbacks = (SwipeCallbacks) this;
        // A bar still showing belongs to the row before: onItemSwiped takes that row over.
        undoBar = null;
        callbacks.onItemSwiped(position);
        Snackbar bar = Snackbar.make(anchor, callbacks.getSwipeDeleteMessage(), Snackbar.LENGTH_LONG);
        bar.setAction(R.string.swipe_delete_undo, view -> {
            undoBar = null;
            callbacks.onSwipeUndone(position);
        });
        bar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar dismissed, int event) {
                if (undoBar == dismissed) {
                    undoBar = null;
                    callbacks.onSwipeDeleteConfirmed();
                }
            }
        });
        undoBar = bar;
        bar.show();
    }

    /** Closes the undo bar without confirming; true when one showed, and the caller confirms. */
    public boolean dismissPendingSwipe() {
        Snackbar bar = undoBar;
        if (bar == null) {
            return false;
        }
        undoBar = null;
        bar.dismiss();
        return true;
    }
}
