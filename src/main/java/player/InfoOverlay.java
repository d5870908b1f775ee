package player;

import android.view.View;
import android.widget.TextView;

import app.InfoOverlayController;
import app.PlayerProvider;

import com.bt.tve.otg.R;

import model.ContentItem;
import o.OverlayPresenter;

/**
 * The programme info panel over the player: the title and description of what plays. It shows and
 * hides through the player's overlay state manager, and its close button asks the manager to hide it.
 */
public final class InfoOverlay extends InfoOverlayController {
    public final View view;
    private TextView title;
    private TextView description;
    /** The panel that fills the overlay with what a channel plays (o.LiveInfoOverlayPresenter), if any */
    public OverlayPresenter presenter;

    public InfoOverlay(View decorView, Listener listener, PlayerProvider provider) {
        super(decorView, listener, provider);
        this.view = decorView.findViewById(R.id.player_info_overlay);
    }

    @Override
    protected void setup(View decorView) {
        title = decorView.findViewById(R.id.player_info_title);
        description = decorView.findViewById(R.id.player_info_description);
    }

    @Override
    protected void bindState(Object item) {
        ContentItem content = (ContentItem) item;
        if (content != null) {
            title.setText(content.getTitle());
            description.setText(content.getDescription());
        }
    }

    public void show(ContentItem content) {
        bindState(content);
        if (presenter != null) {
            presenter.show(content);
        }
        showInfo();
    }

    @Override
    protected void hideInfo(boolean z) {
        if (presenter != null) {
            presenter.dispose();
        }
        super.hideInfo(z);
    }

    public interface Listener extends InfoOverlayController.VisibilityListener {
    }
}
