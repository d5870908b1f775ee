package o;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder interface that reports an outcome as an error or a result, each in a Bundle.
 */
public interface ResultCallback extends IInterface {
    void onError(Bundle bundle);

    void onResult(Bundle bundle);
}
