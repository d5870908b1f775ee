package player;

import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.R;

import model.ContentItem;

/**
 * The programme info panel over the player: the title and description of what plays. A tap on the
 * panel closes it, and the listener is told each time it shows or hides.
 */
public final class InfoOverlay implements View.OnClickListener {
    public final View view;
    private final Listener listener;

    public InfoOverlay(View view, Listener listener) {
        this.view = view;
        this.listener = listener;
        view.setOnClickListener(this);
    }

    public void show(ContentItem content) {
        if (content != null) {
            TextView title = view.findViewById(R.id.player_info_title);
            TextView description = view.findViewById(R.id.player_info_description);
            if (title != null) {
                title.setText(content.getTitle());
            }
            if (description != null) {
                description.setText(content.getDescription());
            }
        }
        view.setVisibility(View.VISIBLE);
        listener.onVisibilityChanged(true);
    }

    @Override
    public void onClick(View clicked) {
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(clicked);
        view.setVisibility(View.GONE);
        listener.onVisibilityChanged(false);
    }

    public interface Listener {
        void onVisibilityChanged(boolean isShown);
    }
}
