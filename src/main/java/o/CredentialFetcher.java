package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import org.json.JSONException;

public final class CredentialFetcher {
    static {
        // Touches the manager's static holder so it is initialized first.
        reset.IconCompatParcelizer ignored = reset.RemoteActionCompatParcelizer;
    }

    public static Object fetchCredential(reset manager, Context context, copyWindowDataInto request, getWidthInPixels continuation) throws PackageManager.NameNotFoundException, JSONException {
        onStartTrackingTouch pending = new onStartTrackingTouch<>(togglePlayback.AudioAttributesCompatParcelizer(continuation), 1);
        pending.AudioAttributesImplBaseParcelizer();
        onProgressChanged cancellable = (onProgressChanged) pending;
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Registered before the manager call so a cancelled continuation also cancels the signal
        // handed to the request.
        cancellable.write((getCount) new CancellationHandler(cancellationSignal));
        CredentialCallback credentialCallback = new CredentialCallback(cancellable);
        // Runnable::run delivers the callback on whichever thread the manager completes on.
        manager.Ep_(context, request, cancellationSignal, Runnable::run, (setSubUiVisibilityListener) credentialCallback);
        // Holds either the immediate result or the suspension marker when the callback has not yet
        // resumed.
        Object result = pending.AudioAttributesImplApi26Parcelizer();
        if (result == onReceiveActionForward.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "");
        }
        return result;
    }
}
