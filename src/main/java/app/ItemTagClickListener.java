package app;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import o.EpgEvent;
import o.EpgLayoutManager;

public final class ItemTagClickListener implements View.OnClickListener {
    private EpgLayoutManager metadata;

    public final void onClick(View view) {
        EpgLayoutManager handler = this.metadata;
        ViewInstrumentation.onClick(view);
        // A view without this tag passes null to the handler. A tag of another type throws
        // ClassCastException.
        handler.openEvent((EpgEvent) view.getTag(2131361797));
    }

    public ItemTagClickListener(EpgLayoutManager metadata) {
        this.metadata = metadata;
    }
}
