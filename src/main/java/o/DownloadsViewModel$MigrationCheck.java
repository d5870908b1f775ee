/*
 * A coroutine body that asks the native download database whether stored downloads need migrating,
 * and sets that answer on the given LiveData.
 */
package o;

import androidx.lifecycle.MutableLiveData;

import com.bt.tve.otg.Jni;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/** Asks the download database whether its downloads need downloading again, into the result. */
final class DownloadsViewModel$MigrationCheck extends Lambda implements Function2 {
    private final MutableLiveData result;

    DownloadsViewModel$MigrationCheck(MutableLiveData result, Continuation completion) {
        super(2);
        this.result = result;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // setValue needs the main thread; the answer is passed on as the native call returns it.
        result.setValue(Jni.bttv_downloads_need_migration());
        return Unit.INSTANCE;
    }
}
