/*
 * A coroutine body that asks the native library to renew an expired download's licence. It then
 * refreshes that download's state from the database and sets the outcome on the given LiveData.
 */
package o;

import androidx.lifecycle.MutableLiveData;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.model.DownloadDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Downloads an expired download again (a new licence for it), into the result; the state shown for it
 * goes from requesting to the database's.
 */
final class DownloadsViewModel$StartRequest extends Lambda implements Function2 {
    private final MutableLiveData result;
    private final String downloadId;
    private final DownloadsViewModel viewModel;

    DownloadsViewModel$StartRequest(MutableLiveData result, String downloadId, DownloadsViewModel viewModel,
            Continuation completion) {
        super(2);
        this.result = result;
        this.downloadId = downloadId;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        StringBuilder out = new StringBuilder();
        // A return code of 0 means renewed; for any other code, the text written to out is parsed
        // as the error.
        boolean renewed = Jni.bttv_download_renew_expired_license(downloadId, out) == 0;
        // This runs whether or not renewal worked, so a requesting state is always replaced.
        // setStatus creates the LiveData if the id had none, and uses setValue, so this needs the
        // main thread.
        DownloadsViewModel.setStatus(viewModel, downloadId, DownloadDatabase.getStatus(downloadId));
        result.setValue(new DownloadResult<>(renewed, null, renewed ? null : ConnectivityProvider.fromJson(out.toString())));
        return Unit.INSTANCE;
    }
}
