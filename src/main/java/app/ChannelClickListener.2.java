package app;

import android.view.View;
import android.widget.TextView;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

/**
 * Bound to one label and the channel name it was created for.
 */
public final class ChannelClickListener implements View.OnClickListener {
    private String channel;
    private ChannelFilterController owner;

    public final void onClick(View view) {
        ChannelFilterController controller = this.owner;
        String str = this.channel;
        ViewInstrumentation.onClick(view);
        String str2 = controller.selectedChannel;
        // Tapping the label that is already selected does nothing. A null selection always leads
        // to a new selection.
        if (str2 == null || !str2.equals(((TextView) view).getText().toString())) {
            controller.selectChannel((TextView) view, str);
            controller.scrollToChannel(view);
        }
    }

    public ChannelClickListener(ChannelFilterController controller, String str) {
        this.owner = controller;
        this.channel = str;
    }
}
