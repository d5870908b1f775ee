package app;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Activity-scoped state of the asset details screen: set when the screen pauses. */
public class DetailsViewModel extends ViewModel {
    public final MutableLiveData<Boolean> pauseEvent = new MutableLiveData<>();
}
