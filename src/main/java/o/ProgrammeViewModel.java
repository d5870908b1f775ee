package o;

import android.os.AsyncTask;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.Programme;

/**
 * The programmes that a channel shows now and next, for a screen that has only the channel. The
 * programme on now is kept per channel, so a later caller reads it at once until it ends.
 */
public final class ProgrammeViewModel extends ViewModel {
    final SparseArray<MutableLiveData<Programme>> onNowByChannel = new SparseArray<>();
    /** The channels whose programme on now is still loading */
    final SparseArray<MutableLiveData<Programme>> pendingByChannel = new SparseArray<>();

    /** Loads the channel's now and next unless the programme on now is known and still on; the first entry is posted. */
    public LiveData<Programme> getProgrammeForChannel(int channelNumber, String invokedFrom) {
        MutableLiveData<Programme> programme = onNowByChannel.get(channelNumber);
        if (programme == null) {
            programme = new MutableLiveData<>();
            onNowByChannel.put(channelNumber, programme);
        }
        if (programme.getValue() == null || !programme.getValue().isOnNow()) {
            pendingByChannel.put(channelNumber, programme);
            load(channelNumber, invokedFrom, 0, programme);
        }
        return programme;
    }

    /** Drops the channels that no one observes any more. */
    public void clearUnused() {
        for (int i = onNowByChannel.size() - 1; i >= 0; i--) {
            if (!onNowByChannel.valueAt(i).hasObservers()) {
                onNowByChannel.removeAt(i);
            }
        }
        for (int i = pendingByChannel.size() - 1; i >= 0; i--) {
            if (!pendingByChannel.valueAt(i).hasObservers()) {
                pendingByChannel.removeAt(i);
            }
        }
    }

    /** Loads the channel's now and next; the second entry, or null when the guide has none, is posted. */
    public LiveData<Programme> getNextProgrammeForChannel(int channelNumber, String invokedFrom) {
        MutableLiveData<Programme> programme = new MutableLiveData<>();
        load(channelNumber, invokedFrom, 1, programme);
        return programme;
    }

    private void load(int channelNumber, String invokedFrom, int index, MutableLiveData<Programme> programme) {
        new EPGNowNextAsyncRequest(channelNumber, invokedFrom, (entries, invoker) -> {
            if (index == 0 && pendingByChannel.get(channelNumber) == programme) {
                pendingByChannel.remove(channelNumber);
            }
            if (entries.length > index) {
                programme.setValue(entries[index]);
            } else if (index > 0) {
                programme.setValue(null);
            }
        }).execute(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
