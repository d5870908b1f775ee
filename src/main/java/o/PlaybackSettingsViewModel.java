package o;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The playback settings the settings screen shows, shared by the host activity's screens: the
 * selected bitrate, kept in step with the stored BITRATE_SETTING_KEY.
 */
public final class PlaybackSettingsViewModel extends ViewModel implements PreferenceStore.Listener {
    private final MutableLiveData<VideoQuality.Bitrate> selectedBitrate = new MutableLiveData<>(VideoQuality.Companion.currentBitrate());

    public PlaybackSettingsViewModel() {
        PreferenceStore.addListener("BITRATE_SETTING_KEY", this);
    }

    public LiveData<VideoQuality.Bitrate> getSelectedBitrate() {
        return selectedBitrate;
    }

    @Override
    public void onChanged(String key, Object value) {
        selectedBitrate.postValue(VideoQuality.Companion.currentBitrate());
    }

    @Override
    protected void onCleared() {
        PreferenceStore.removeListener("BITRATE_SETTING_KEY", this);
    }
}
