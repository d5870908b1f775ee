package o;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/** Passes on the first value that a LiveData sends, then stops observing it. */
public final class LiveDataUtils$OnceObserver implements Observer {
    private final Observer observer;
    private final LiveData liveData;

    public LiveDataUtils$OnceObserver(Observer observer, LiveData liveData) {
        this.observer = observer;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object value) {
        liveData.removeObserver(this);
        observer.onChanged(value);
    }
}
