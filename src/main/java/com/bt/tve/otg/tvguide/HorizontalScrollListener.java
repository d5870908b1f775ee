package com.bt.tve.otg.tvguide;

/** Told of each scroll of a guide row, and when the scrolling has stopped. */
public interface HorizontalScrollListener {
    void onScroll(int x, int y);

    void onScrollStopped();
}
