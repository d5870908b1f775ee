package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.util.ContextInitializer;
import com.bt.tve.otg.util.GsonParser;
import com.bt.tve.otg.widgets.BTIconView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import o.ConnectivityProvider;
import o.DiscoveryFeedItem;
import o.FavouritesManager;
import o.TrackerEvent;
import o.TrackerState;
import o.VodPlayable;

/**
 * Favourites (job 20): the heart in the asset details header adds the programme to the account's
 * favourites, and a second tap takes it off again; the programme's packshot shows each change,
 * and its overflow menu's favourite entry adds it to the account's favourites as well.
 */
public class FavouriteButtonTest extends NativeBackendTestBase implements TrackerState.Listener {
    private VodPlayable programme;

    private String favourites() throws Exception {
        try (InputStream in = new URL(backend.url() + "/favourites").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Idles the main looper until the backend's favourites do or do not hold the id. */
    private void awaitFavourite(String id, boolean held) throws Exception {
        for (int i = 0; i < 200 && favourites().contains(id) != held; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(held, favourites().contains(id));
    }

    @Test
    public void theDetailsHeartAddsAndRemovesTheFavourite() throws Exception {
        ContextInitializer.init(app);
        assertEquals(0, initDevice("Pixel 8"));
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        // the programme's page as the details screen loads it
        TrackerState load = new TrackerState(this, "brand-2-s1-e2");
        load.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        for (int i = 0; i < 200 && load.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DiscoveryFeedItem asset = GsonParser.fromJson("{\"id\":\"brand-2-s1-e2\",\"type\":\"PROGRAM\"}",
                DiscoveryFeedItem.class);
        // as AssetDetailsFragment.onProgramLoaded tags it and hands it to its list
        programme.mTracking = asset.getContentType();
        AssetDetailsAdapter adapter = new AssetDetailsAdapter(null, "home");
        adapter.setProduct(asset, programme, 0);
        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(header, 0);
        IconButton heart = header.itemView.findViewById(R.id.asset_details_favourite);
        // the programme's packshot on a home rail, as HomeFragment binds it, shows the heart's changes
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PackshotCard card = (PackshotCard) LayoutInflater.from(home).inflate(R.layout.view_all_card, null);
        card.setPackshot(asset, "home-new");
        home.setContentView(card);
        View mark = card.findViewById(R.id.packshot_favourite_icon);

        heart.performClick();
        awaitFavourite("brand-2-s1-e2", true);
        assertTrue(FavouritesManager.isFavourite("brand-2-s1-e2"));
        assertEquals(BTIconView.Icon.FAVOURITE_FULL.getUnicodeString(), heart.getText().toString());
        assertEquals(View.VISIBLE, mark.getVisibility());

        heart.performClick();
        awaitFavourite("brand-2-s1-e2", false);
        assertFalse(FavouritesManager.isFavourite("brand-2-s1-e2"));
        assertEquals(BTIconView.Icon.FAVOURITE_EMPTY.getUnicodeString(), heart.getText().toString());
        assertEquals(View.GONE, mark.getVisibility());

        // the packshot's overflow menu, as HomeFragment sets it up, sends the same request
        card.setOverflowContext(card);
        card.findViewById(R.id.btn_menu).performClick();
        ArrayList<View> entries = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(entries,
                app.getString(R.string.overflow_favourite_add), View.FIND_VIEWS_WITH_TEXT);
        entries.get(0).performClick();
        awaitFavourite("brand-2-s1-e2", true);
        assertEquals(View.VISIBLE, mark.getVisibility());
    }

    @Override
    public void onProgramLoaded(VodPlayable loaded) {
        programme = loaded;
    }

    @Override
    public void onProgramError(ConnectivityProvider connectivityProvider) {
    }
}
