package app;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

/** A collection's screen: its title and list show once a requested load is visible, unless the screen is hidden. */
public abstract class CollectionScreen {
    public boolean hidden;
    public View titleView;
    public View listView;
    public final LoadState viewModel = new LoadState();

    public abstract void reload();

    public static final class LoadState extends androidx.lifecycle.ViewModel {
        public final MutableLiveData<Boolean> loadRequested = new MutableLiveData<>(false);
    }
}
