package o;

import androidx.lifecycle.MutableLiveData;

/**
 * An event the player's view model posts to whoever observes it.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
}
