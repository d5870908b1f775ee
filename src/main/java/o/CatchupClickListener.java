package o;

import android.view.View;

import app.AssetDetailsFragment;

import com.bt.tve.otg.R;
import com.bt.tve.otg.util.GsonParser;
import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.google.gson.JsonObject;

/**
 * A past programme with catch-up: a tap plays its catch-up asset, as a link to an asset that names
 * the one to play does (its page opens and plays it).
 */
final class CatchupClickListener implements View.OnClickListener {
    private final EpgLayoutManager metadata;

    CatchupClickListener(EpgLayoutManager metadata) {
        this.metadata = metadata;
    }

    @Override
    public final void onClick(View view) {
        ViewInstrumentation.onClick(view);
        EpgEvent event = (EpgEvent) view.getTag(R.id.tag_play_now);
        JsonObject asset = new JsonObject();
        asset.addProperty("id", event.mCatchup);
        asset.addProperty("type", ProductType.PROGRAM.name());
        asset.addProperty("title", event.mTitle);
        AssetDetailsFragment.Launcher.open(GsonParser.fromJson(asset.toString(), DiscoveryFeedItem.class),
                this.metadata.sourceId, event.mCatchup, false);
    }
}
