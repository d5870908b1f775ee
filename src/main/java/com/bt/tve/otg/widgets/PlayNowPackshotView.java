/*
 * A packshot card with a centred play-now image laid over the packshot container; unlike the base
 * card, it drops the listeners that setPackshot registers.
 */
package com.bt.tve.otg.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bt.tve.otg.R;
import com.bt.tve.otg.data.Content;

public class PlayNowPackshotView extends PackshotView {

    private static final String TAG4 = "PlayNowPackshotView";

    public PlayNowPackshotView(final Context context) {
        super(context);
    }

    public PlayNowPackshotView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final int padding = getResources().getDimensionPixelSize(R.dimen.playnow_btn_size);
        final View playNowButton = new View(context);
        final FrameLayout.LayoutParams wrap = new FrameLayout.LayoutParams(padding, padding);
        wrap.gravity = Gravity.CENTER;
        playNowButton.setTag(Integer.valueOf(-1));
        playNowButton.setLayoutParams(wrap);
        playNowButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_play_now));
        addToContainer(playNowButton);
    }

    @Override
    public void setPackshot(Content packshot) {
        super.setPackshot(packshot);
        // Removes the favourites and entitlement listeners that super just registered, so the card
        // ignores those updates until it is attached again, which registers them anew.
        unregisterListeners();
    }
}
