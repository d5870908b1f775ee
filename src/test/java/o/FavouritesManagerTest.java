/*
 * Drives FavouritesManager's static state through a listener and isFavourite. A favourite followed
 * by an unfavourite with false as its third argument leaves the asset a favourite, and one with
 * true removes it. A forced logout then drops another asset's favourite.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.util.ContextInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Favourite changes reach the asset's listeners; a quick unfavourite after a favourite is ignored. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesManagerTest {
    @Test
    public void addAndRemoveReachTheListenersOfTheAsset() {
        ContextInitializer.init(RuntimeEnvironment.getApplication());
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        List<Boolean> heard = new ArrayList<>();
        FavouritesManager.addListener("asset-1", (assetId, favourite) -> heard.add(favourite));

        FavouritesManager.setFavourite("asset-1", true, true);
        FavouritesManager.setFavourite("asset-1", false, false);
        assertTrue(FavouritesManager.isFavourite("asset-1"));
        FavouritesManager.setFavourite("asset-1", false, true);
        assertFalse(FavouritesManager.isFavourite("asset-1"));
        // Runs what was posted to the main looper so the listener's calls arrive before the list
        // is checked; the ignored unfavourite adds nothing.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true, false), heard);

        // asset-2 is favourited just before the forced logout, so the check below shows the logout
        // clearing it.
        FavouritesManager.setFavourite("asset-2", true, false);
        LoginRepository.handleForcedLogout();
        assertFalse(FavouritesManager.isFavourite("asset-2"));
    }
}
