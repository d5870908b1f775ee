package com.bt.tve.otg.widgets;

import static org.junit.Assert.assertEquals;

import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BTIconViewTest {

    /** A known age certificate shows its badge; an unknown or missing one hides the view and keeps the old badge. */
    @Test
    public void certificateBadgeShowsOnlyForKnownCertificates() {
        BTIconView view = new BTIconView(RuntimeEnvironment.getApplication());

        view.setCertificate("15");
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(BTIconView.Icon.CERT_15, view.getIcon());
        assertEquals(BTIconView.Icon.CERT_15.getUnicodeString(), view.getText().toString());

        view.setCertificate("R18");
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(BTIconView.Icon.CERT_15, view.getIcon());

        view.setCertificate(null);
        assertEquals(View.GONE, view.getVisibility());
    }
}
