package o;

import android.view.View;
import android.view.ViewGroup;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class onRenderedFirstFrame implements View.OnClickListener {
    private onMetadata metadata;

    public onRenderedFirstFrame(onMetadata onmetadata) {
        this.metadata = onmetadata;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        onMetadata onmetadata = this.metadata;
        ViewInstrumentation.onClick(view);
        // The event is written before the selection changes.
        createProvider.write(addBasicPropertiesToPayload.EPG_NOW);
        onDrmSessionAcquired ondrmsessionacquired = onmetadata.selector;
        // Moves to the entry at index 7, through the spinner or by clicking the matching child view.
        if (ondrmsessionacquired.write) {
            if (ondrmsessionacquired.spinner.getSelectedItemPosition() != 7) {
                ondrmsessionacquired.spinner.setSelection(7);
            } else {
                // Already at 7, so setSelection would report no change; the listener is called
                // directly instead.
                ondrmsessionacquired.listener.select(ondrmsessionacquired.read);
            }
        } else {
            ViewGroup viewGroup = ondrmsessionacquired.container;
            // With no container or at most 7 children, the click does nothing.
            View childAt = (viewGroup == null || viewGroup.getChildCount() <= 7) ? null : ondrmsessionacquired.container.getChildAt(7);
            if (childAt != null) {
                childAt.performClick();
            }
        }
    }
}
