package app;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Tells the recordings list to load again after an episode list changed what the box holds. */
public class RecordingsViewModel extends ViewModel {
    public final MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();
}
