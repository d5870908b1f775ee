package com.bt.tve.otg.playback;

import androidx.fragment.app.Fragment;

/**
 * A main screen that can hold the downloads list; TVEApplication asks whether it is the one on
 * show before treating the downloads as visible.
 */
public class PlaybackFragment extends Fragment {
    /** @return true while this screen is resumed and not hidden behind another */
    public boolean isDisplayed() {
        return isResumed() && !isHidden();
    }
}
