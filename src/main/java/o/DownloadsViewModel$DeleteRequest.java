/*
 * A coroutine body that marks one download deleted in the native download database, then sets a
 * success result with no data and no error on the LiveData it was given.
 */
package o;

import androidx.lifecycle.MutableLiveData;

import com.bt.tve.otg.Jni;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/** Takes one download off the lists (the download service deletes its content), into the result. */
final class DownloadsViewModel$DeleteRequest extends Lambda implements Function2 {
    private final String downloadId;
    private final MutableLiveData result;

    DownloadsViewModel$DeleteRequest(String downloadId, MutableLiveData result, Continuation completion) {
        super(2);
        this.downloadId = downloadId;
        this.result = result;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Jni.bttv_download_mark_delete(downloadId);
        // setValue, unlike postValue, needs the main thread, so this body must run on it.
        result.setValue(new DownloadResult<>(true, null, null));
        return Unit.INSTANCE;
    }
}
