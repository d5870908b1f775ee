package o;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.Programme;

/** The programme that a channel shows now, for a screen that has only the channel. */
public final class ProgrammeViewModel extends ViewModel {

    /** Loads the channel's now and next; the first entry, the programme on now, is posted. */
    public LiveData<Programme> getProgrammeForChannel(int channelNumber, String invokedFrom) {
        MutableLiveData<Programme> programme = new MutableLiveData<>();
        new EPGNowNextAsyncRequest(channelNumber, invokedFrom, (entries, invoker) -> {
            if (entries.length != 0) {
                programme.setValue(entries[0]);
            }
        }).execute(AsyncTask.THREAD_POOL_EXECUTOR);
        return programme;
    }
}
