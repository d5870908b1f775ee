package o;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.model.DownloadItem2;
import com.bt.tve.otg.tasks.DownloadListTask;
import com.bt.tve.otg.util.GsonParser;
import com.google.gson.annotations.SerializedName;


/**
 * The downloads that the native download database holds, which the environment switch clears:
 * downloads made in one environment do not play in another.
 */
public final class DownloadCountViewModel extends ViewModel {
    private static final String TAG = "DownloadCountViewModel";
    private final MutableLiveData<Counts> counts = new MutableLiveData<>();

    /** The number of downloads, in any state. */
    public static final class Counts {
        @SerializedName("total")
        public int total;
    }

    /** Counts the downloads off the main thread; none are counted when the database can't be read. */
    public LiveData<Counts> loadCounts() {
        new Thread(() -> {
            StringBuilder out = new StringBuilder();
            Counts read = Jni.bttv_download_get_all_counts(out) == 0 ? GsonParser.fromJson(out.toString(), Counts.class) : null;
            counts.postValue(read != null ? read : new Counts());
        }, TAG).start();
        return counts;
    }

    /** Deletes every download of the database. */
    public static void deleteAll() {
        StringBuilder out = new StringBuilder();
        if (Jni.bttv_get_download_list(out) != 0) {
            return;
        }
        for (DownloadItem2 entry : DownloadListTask.readAll(out)) {
            Log.d(TAG, "Deleting download " + entry.mId);
            Jni.bttv_download_delete(entry.mId);
        }
    }
}
