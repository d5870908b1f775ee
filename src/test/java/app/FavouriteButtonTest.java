package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.util.ContextInitializer;
import com.bt.tve.otg.widgets.BTIconView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import o.FavouritesManager;

/**
 * Favourites: the heart in the details page of a brand that the account holds as a favourite
 * shows full, and a tap takes it off; a home rail's packshot menu, through its overflow button, adds
 * its brand, and the packshot shows its mark, a full heart; signed out, the backend refuses the change and the app shows
 * its error.
 */
public class FavouriteButtonTest extends NativeBackendTestBase {

    private String favourites() throws Exception {
        try (InputStream in = new URL(backend.url() + "/favourites").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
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
    public void aFavouriteBrandsHeartShowsFullAndATapRemovesIt() throws Exception {
        ContextInitializer.init(app);
        assertEquals(0, initDevice("Pixel 8"));
        Jni.bt_get_app_config(new StringBuilder());
        LoginRepository.updateLoginType(LoginRepository.LoginType.NOT_LOGGED_IN, "test");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = o.HomeMenuTest.home(main);
        // logged out, the account's favourite Garden Hour shows no mark; on a login the home loads its feeds again, and it shows
        assertEquals(View.GONE, o.HomeMenuTest.packshots(home, 0).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.packshot_favourite_icon).getVisibility());
        // logged out, a packshot menu's Add favourite is refused (the favourites are the account's): the error shows
        o.HomeMenuTest.packshots(home, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.packshot_menu_favourite).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("fragment_error") != null);
        androidx.fragment.app.DialogFragment refusal = (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("fragment_error");
        assertEquals("A005", ((o.ConnectivityProvider) refusal.requireArguments().getParcelable("param_errorresponse")).getErrorCode());
        refusal.dismissNow();
        assertFalse(favourites().contains("brand-1"));
        assertFalse(FavouritesManager.isFavourite("brand-1"));
        signInOnThisDevice();
        o.HomeMenuTest.home(main);
        BTIconView gardenHour = o.HomeMenuTest.packshots(home, 0).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.packshot_favourite_icon);
        assertEquals(BTIconView.Icon.FAVOURITE_FULL.getUnicodeString(), gardenHour.getText().toString());
        assertEquals(View.VISIBLE, gardenHour.getVisibility());

        // the first packshot of the home's first carousel, Harbour Lights: its menu adds it
        RecyclerView packshots = o.HomeMenuTest.packshots(home, 0);
        View card = packshots.findViewHolderForAdapterPosition(0).itemView;
        BTIconView mark = card.findViewById(R.id.packshot_favourite_icon);
        assertEquals(View.GONE, mark.getVisibility());
        // its menu button shows the overflow icon, and can be seen and tapped
        BTIconView menu = card.findViewById(R.id.btn_menu);
        assertEquals(BTIconView.Icon.OVERFLOW, menu.getIcon());
        assertTrue(menu.isShown() && menu.getWidth() > 0);
        menu.performClick();
        View favourite = ShadowDialog.getLatestDialog().findViewById(R.id.packshot_menu_favourite);
        assertEquals("Add favourite", ((TextView) favourite.findViewById(R.id.packshot_menu_option_label)).getText().toString());
        favourite.performClick();
        awaitFavourite("brand-1", true);
        // the card's mark: the full heart
        layOut(packshots);
        assertEquals(BTIconView.Icon.FAVOURITE_FULL.getUnicodeString(), mark.getText().toString());
        assertTrue(mark.isShown() && mark.getWidth() > 0);

        // Garden Hour, a favourite already: its page, past onCreate's hidden-string check, in the window, shows its heart full
        View root = AssetDetailsTest.openBrandPage(home, "brand-2");
        main.addContentView((View) root.getParent(), new android.view.ViewGroup.LayoutParams(-1, -1));
        waitFor(() -> {
            layOut(root);
            return root.findViewById(R.id.asset_details_favourite) != null && FavouritesManager.isFavourite("brand-2");
        });
        IconButton heart = root.findViewById(R.id.asset_details_favourite);
        assertEquals(BTIconView.Icon.FAVOURITE_FULL.getUnicodeString(), heart.getText().toString());

        heart.performClick();
        awaitFavourite("brand-2", false);
        assertFalse(FavouritesManager.isFavourite("brand-2"));
        assertEquals(BTIconView.Icon.FAVOURITE_EMPTY.getUnicodeString(), heart.getText().toString());
    }

    /** Signed in, a heart given a programme while out of any window hears nothing of its favouriting. */
    @Test
    public void aDetachedHeartHearsNoFavouriteChange() {
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        IconButton heart = new IconButton(app);
        heart.setFavourite(com.bt.tve.otg.util.GsonParser.fromJson("{\"id\":\"prog-7\"}", o.VodPlayable.class), null, null);
        FavouritesManager.setFavourite("prog-7", true, false);
        shadowOf(Looper.getMainLooper()).idle();
        LoginRepository.updateLoginType(LoginRepository.LoginType.NOT_LOGGED_IN, "test");
        assertEquals(BTIconView.Icon.FAVOURITE_EMPTY.getUnicodeString(), heart.getText().toString());
    }

    @Test
    public void signedOutAHeartWithNoContentStartsLogin() {
        LoginRepository.updateLoginType(LoginRepository.LoginType.NOT_LOGGED_IN, "test");
        IconButton heart = new IconButton(app);
        heart.setFavourite(null, null, null);
        heart.performClick();
        assertEquals("com.bt.tve.otg.LoginActivity", shadowOf((android.app.Application) app).getNextStartedActivity().getComponent().getClassName());
    }
}
