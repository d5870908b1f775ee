package o;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The TV guide's view model: the data that TvGuideFragment observes while it is resumed. */
public final class TvGuideViewModel extends ViewModel {
    private final MutableLiveData<Object> data = new MutableLiveData<>();

    public LiveData<Object> getData() {
        return this.data;
    }
}
