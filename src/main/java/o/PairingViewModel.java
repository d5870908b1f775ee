package o;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

/**
 * The set-top box pairing for the settings screen: its status from the stored pairing (YV_STBID)
 * and TV region, and unpairing from the cloud on a background thread.
 */
public final class PairingViewModel extends ViewModel {

    public LiveData<PairingStatus> getPairingStatus() {
        PairingStatus.State state = PreferenceStore.isYouViewConfigured() ? PairingStatus.State.PAIRED : PairingStatus.State.NOT_PAIRED;
        String region = PreferenceStore.getString("TV_REGION", TVEApplication.getInstance().getString(R.string.default_region_name));
        return new MutableLiveData<>(new PairingStatus(state.ordinal(), region));
    }

    public LiveData<CallResult<Boolean>> unpair() {
        MutableLiveData<CallResult<Boolean>> result = new MutableLiveData<>();
        new Thread(() -> result.postValue(new CloudUnpair().unpair(false)), "PairingViewModel.unpair").start();
        return result;
    }
}
