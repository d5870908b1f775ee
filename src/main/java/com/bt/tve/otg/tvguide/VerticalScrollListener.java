package com.bt.tve.otg.tvguide;

/** Told when the scrolling of the guide's channel column has stopped. */
public interface VerticalScrollListener {
    void onScrollStopped();
}
