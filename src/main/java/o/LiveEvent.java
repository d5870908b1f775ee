package o;

import androidx.lifecycle.MutableLiveData;

/**
 * An event the player's view model posts to whoever observes it.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
    /** Posts the event to the observers (setValue: on the main thread). */
    public final void read(T value) {
        setValue(value);
    }
}
