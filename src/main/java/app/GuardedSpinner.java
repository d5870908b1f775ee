/*
 * A spinner that passes only user-made selections on to the client listener, and reports when its
 * popup opens and closes. setSelectionProgrammatically raises ignoreSelections, posts
 * clearFlagRunnable 100 ms later and tags the view with "Selected<position>". The listener wrapped
 * in setOnItemSelectedListener drops any callback whose position matches that tag or that arrives
 * while ignoreSelections is true, and clears the tag after every callback. Popup state is tracked
 * separately: performClick marks it open, and it counts as closed when window focus comes back.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.bt.tv.common.reporting.Log;

public class GuardedSpinner extends AppCompatSpinner {
    private static final String TAG = "Spinner";
    private SpinnerEventsListener spinnerEventsListener;
    private boolean popupOpened;
    /**
     * Starts true in every constructor, so selection callbacks are dropped until something clears
     * it; within this class only setSelectionProgrammatically sets it again.
     */
    boolean ignoreSelections;
    /**
     * A single runnable instance per spinner, reused by every postDelayed call.
     */
    private final Runnable clearFlagRunnable;

    public GuardedSpinner(Context context) {
        super(context);
        this.popupOpened = false;
        this.ignoreSelections = true;
        this.clearFlagRunnable = new EnableSelectionsRunnable(this);
    }

    public GuardedSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.popupOpened = false;
        this.ignoreSelections = true;
        this.clearFlagRunnable = new EnableSelectionsRunnable(this);
    }

    public GuardedSpinner(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.popupOpened = false;
        this.ignoreSelections = true;
        this.clearFlagRunnable = new EnableSelectionsRunnable(this);
    }

    public void setSpinnerEventsListener(SpinnerEventsListener spinnerEventsListener) {
        this.spinnerEventsListener = spinnerEventsListener;
    }

    public void setSelectionProgrammatically(int position) {
        setSelectionProgrammatically(position, false);
    }

    public void setSelectionProgrammatically(int position, boolean animate) {
        if (Log.enabled()) {
            Log.v(logTag(), new StringBuilder("Programmatic selection of position ").append(position).toString());
        }
        // Suppress the listener briefly and tag the position so onItemSelected ignores this selection.
        this.ignoreSelections = true;
        postDelayed(this.clearFlagRunnable, 100);
        // The tag encodes the position, so position 3 gives "Selected3". Each call overwrites it,
        // so only the latest programmatic position is matched in onItemSelected.
        setTag(new StringBuilder("Selected").append(position).toString());
        setSelection(position, animate);
    }

    public void setSelection(int position) {
        setSelection(position, false);
    }

    public void setSelection(int position, boolean animate) {
        // With a SelectionAdapter, the adapter records the position and refreshes its views before
        // the base spinner moves. This covers programmatic calls and direct setSelection calls
        // alike.
        if (getAdapter() instanceof SelectionAdapter) {
            SelectionAdapter pieMenuAdapter = (SelectionAdapter) getAdapter();
            pieMenuAdapter.selectedPosition = position;
            pieMenuAdapter.notifyDataSetChanged();
        }
        Log.v(logTag(), new StringBuilder("Call to setSelection ").append(position).toString());
        super.setSelection(position, animate);
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener onItemSelectedListener) {
        // A null listener clears the base listener instead of being wrapped.
        if (onItemSelectedListener == null) {
            Log.e(logTag(), "No listener set");
            super.setOnItemSelectedListener(null);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (Log.enabled()) {
                    Log.v(GuardedSpinner.this.logTag(), new StringBuilder("onItemSelected of position ").append(position).append(" with tag ").append(GuardedSpinner.this.getTag()).toString());
                }
                // The tag is checked before the flag. After setSelectionProgrammatically(3), a
                // callback for 3 is dropped by the first branch, and a callback for 5 is dropped
                // by the second while ignoreSelections is still true.
                if (new StringBuilder("Selected").append(position).toString().equals(GuardedSpinner.this.getTag())) {
                    Log.d(GuardedSpinner.this.logTag(), "Ignoring programmatic selection");
                } else if (GuardedSpinner.this.ignoreSelections) {
                    Log.d(GuardedSpinner.this.logTag(), "Ignoring selection when listener disabled");
                } else {
                    onItemSelectedListener.onItemSelected(adapterView, view, position, id);
                }
                // The tag is reset after every callback, whichever branch ran, so a later user
                // pick of the same position reaches the listener.
                GuardedSpinner.this.setTag(null);
            }

            // Nothing-selected events are not forwarded to the client listener.
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public boolean performClick() {
        // The flag is set and the listener notified before the base class shows the popup.
        this.popupOpened = true;
        if (this.spinnerEventsListener != null) {
            this.spinnerEventsListener.onPopupOpened();
        }
        return super.performClick();
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The popup takes focus from the window; focus returning while popupOpened is true is read
        // as the popup closing. Clearing the flag stops later focus gains from reporting another
        // close.
        if (this.popupOpened && hasWindowFocus) {
            this.popupOpened = false;
            if (this.spinnerEventsListener != null) {
                this.spinnerEventsListener.onPopupClosed();
            }
        }
    }

    final String logTag() {
        // Builds a tag such as "Spinner-<entry name of this view's id>" via ResourceNames.
        return new StringBuilder().append(TAG).append("-").append(ResourceNames.entryName(getContext(), getId())).toString();
    }

    public interface SpinnerEventsListener {
        void onPopupClosed();

        void onPopupOpened();
    }
}
