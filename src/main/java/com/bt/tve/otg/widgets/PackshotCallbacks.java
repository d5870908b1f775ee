package com.bt.tve.otg.widgets;

import android.view.View;

/** What a packshot card offers the lists that show it. */
public interface PackshotCallbacks {
    /** The listener hears a tap anywhere on the card, with the card as its view */
    void setOnPackshotClickListener(View.OnClickListener listener);
}
