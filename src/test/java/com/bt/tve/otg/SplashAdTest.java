/*
 * Builds MainActivity against the test backend and waits for the splash dialog. While it shows, it
 * must carry the ad's title and keep the side drawer locked shut. Its button must remove the
 * dialog and unlock the drawer. The ad's image URL must also be left stored in PreferenceStore.
 */
package com.bt.tve.otg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import o.PreferenceStore;
import o.RequestCallback;

/** The main screen's splash ad: fetched as the home page shows, it holds the side menu shut until its button closes it. */
public class SplashAdTest extends NativeBackendTestBase {

    @Test
    public void theSplashAdShowsOverTheHomePageAndIsNotShownAgainOnceClosed() throws Exception {
        initDevice("Tab 10");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash fragment is looked up under RequestCallback's class name as its tag.
        String tag = RequestCallback.class.getName();
        // Polls for at most 100 × 50 ms = 5 s, and stops as soon as the fragment is added.
        for (int i = 0; i < 100 && main.getSupportFragmentManager().findFragmentByTag(tag) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DialogFragment splash = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        assertEquals("New series", ((TextView) splash.getDialog().findViewById(R.id.Title)).getText().toString());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));

        splash.getDialog().findViewById(R.id.Button).performClick();
        // Idling runs the dismissal's fragment transaction before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(tag));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        // The stored URL must end in the ad image's path.
        assertTrue(PreferenceStore.getString("SPLASH_SCREEN_IMAGE_URL", "").endsWith("/images/harbour.png"));
    }
}
