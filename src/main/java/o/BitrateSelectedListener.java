/*
 * Reacts to a pick in the bitrate spinner by reading the chosen VideoQuality.Bitrate from the
 * adapter and starting a BitrateUpdateTask coroutine for it in the scope of the activity-scoped
 * PlaybackSettingsViewModel. SettingsFragment registers it on the bitrate spinner and supplies the
 * view model through getViewStore.
 */
package o;

import app.EnumList;

import app.RuntimeChecks;

import android.view.View;
import android.widget.AdapterView;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class BitrateSelectedListener implements AdapterView.OnItemSelectedListener {
    private SettingsFragment owner;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    BitrateSelectedListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        RuntimeChecks.checkParameterNotNull(adapterView, "");
        // The first access resolves the view model from the fragment's activity, and later calls
        // reuse the cached instance.
        PlaybackSettingsViewModel output = SettingsFragment.getViewStore(this.owner);
        // The position is one of the spinner's filtered list, so the bitrate is the adapter's item there.
        VideoQuality.Bitrate selected = (VideoQuality.Bitrate) adapterView.getItemAtPosition(position);
        RuntimeChecks.checkParameterNotNull(selected, "");
        // Running in viewModelScope ties the update to the view model rather than to this listener
        // or the spinner, so the work is cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(output), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new BitrateUpdateTask(selected, null));
    }

    public final class Values {
        public static final EnumList<VideoQuality.Bitrate> bitrateItems;

        static {
            Enum[] values = (Enum[]) VideoQuality.Bitrate.values();
            RuntimeChecks.checkParameterNotNull(values, "");
            bitrateItems = (EnumList) new EnumListImpl<>(values);
        }
    }
}
