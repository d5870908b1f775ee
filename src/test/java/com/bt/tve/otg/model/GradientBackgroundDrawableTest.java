/*
 * Checks that GradientBackgroundDrawable round-trips through a Parcel: the two colour strings come
 * back, the cached drawable does not, and equality and hash code still match, so both rest on the
 * colours rather than on the drawable.
 */
package com.bt.tve.otg.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GradientBackgroundDrawableTest {

    @Test
    public void gradientSurvivesParcellingWithoutItsCachedDrawable() {
        GradientBackgroundDrawable parsed = new GradientBackgroundDrawable("#112233", "#445566");
        parsed.drawable = new ColorDrawable(0xff112233);

        Parcel parcel = Parcel.obtain();
        parsed.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed so createFromParcel reads from the start rather than past the
        // written data.
        parcel.setDataPosition(0);
        GradientBackgroundDrawable copy = GradientBackgroundDrawable.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("#112233", copy.mStart);
        assertEquals("#445566", copy.mEnd);
        assertNull(copy.drawable);
        assertEquals(parsed, copy);
        assertEquals(parsed.hashCode(), copy.hashCode());
    }
}
