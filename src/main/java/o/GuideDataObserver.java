package o;

import androidx.lifecycle.Observer;

/** Reloads the TV guide when the data of its view model changes. */
final class GuideDataObserver implements Observer<Object> {
    private final TvGuideFragment fragment;

    GuideDataObserver(TvGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        this.fragment.reloadGuide();
    }
}
