package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialException;

import org.json.JSONException;

import java.util.concurrent.Executor;

/**
 * A provider that can be asked whether it is available and for a credential.
 */
public interface CredentialProvider {

    boolean isAvailableOnDevice();

    /**
     * The outcome goes to callback; package lookup and JSON failures may be thrown straight to the
     * caller instead.
     */
    void onGetCredential(Context context, copyWindowDataInto request,
                         CancellationSignal cancellationSignal, Executor executor,
                         setSubUiVisibilityListener<copyRootViewBounds, GetCredentialException> callback) throws
            PackageManager.NameNotFoundException, JSONException;
}
