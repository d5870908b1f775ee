package o;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;
import com.google.android.material.snackbar.Snackbar;

import app.BaseFragment;

/**
 * A list screen whose rows can be swiped away: the row goes at once, and a snackbar offers to undo
 * it. The deletion is confirmed when the snackbar goes without an undo; a new swipe while one is
 * pending leaves the earlier one to the subclass (its onItemSwiped takes it).
 */
public abstract class SwipeToDeleteFragment extends BaseFragment {
    /** The back stack name of a list screen opened from another. */
    public static final String NAVIGATION_TAG = "SwipeToDeleteFragment";

    /** What the subclass does with a swipe; the subclass is the fragment itself. */
    public interface SwipeCallbacks {
        /** Takes the row out of the list; returns the id of what it showed. */
        String onItemSwiped(int position);

        void onSwipeUndone(int position);

        void onSwipeDeleteConfirmed();

        String getSwipeDeleteMessage();

        boolean dismissPendingSwipe();
    }

    private Snackbar pendingSwipe;

    /** Rows whose holder is a swipeable SwipeableHolder can be swiped either way. */
    protected final void attachSwipeHelper(final RecyclerView list) {
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                return holder instanceof SwipeableHolder && ((SwipeableHolder) holder).isSwipeable()
                        ? super.getSwipeDirs(recyclerView, holder) : 0;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                onRowSwiped(list, holder.getBindingAdapterPosition());
            }
        }).attachToRecyclerView(list);
    }

    private void onRowSwiped(View list, final int position) {
        final SwipeCallbacks callbacks = (SwipeCallbacks) this;
        Snackbar earlier = pendingSwipe;
        pendingSwipe = null;
        if (earlier != null) {
            earlier.dismiss();
        }
        callbacks.onItemSwiped(position);
        final Snackbar snackbar = Snackbar.make(list, callbacks.getSwipeDeleteMessage(), Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.snackbar_undo, view -> {
            pendingSwipe = null;
            callbacks.onSwipeUndone(position);
        });
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar dismissed, int event) {
                if (pendingSwipe == dismissed) {
                    pendingSwipe = null;
                    callbacks.onSwipeDeleteConfirmed();
                }
            }
        });
        pendingSwipe = snackbar;
        snackbar.show();
    }

    /** Closes the pending swipe's snackbar; false when none is pending. */
    public boolean dismissPendingSwipe() {
        Snackbar pending = pendingSwipe;
        pendingSwipe = null;
        if (pending == null) {
            return false;
        }
        pending.dismiss();
        return true;
    }

    /** The base has nothing of its own to close on back. */
    public boolean handleBackPressed() {
        return false;
    }
}
