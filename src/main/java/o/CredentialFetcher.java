/*
 * Forwards a get-credential request to a provider that reports back through a callback, or through
 * a suspended coroutine waiting on that callback. On API 34 and newer the platform source is
 * always used. On 33 and older, this app's own services are scanned for metadata naming provider
 * classes, and a finder picks a provider from those names. With no provider, the callback gets a
 * configuration error. The static fetchCredential ties a cancellable pending object, a
 * CancellationSignal and a CredentialCallback together, so that cancelling the coroutine cancels
 * the signal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class CredentialFetcher implements CredentialClient {
    private final Context context;

    static {
        // Touches the manager's static holder so it is initialized first.
        reset.IconCompatParcelizer ignored = reset.RemoteActionCompatParcelizer;
    }

    /**
     * Suspending bridge. Control runs from the pending object to the signal's handler, then to the
     * manager, and the callback resumes the continuation.
     */
    public static Object fetchCredential(reset manager, Context context, copyWindowDataInto request, Continuation continuation) throws PackageManager.NameNotFoundException, JSONException {
        onStartTrackingTouch pending = new onStartTrackingTouch<>(togglePlayback.AudioAttributesCompatParcelizer(continuation), 1);
        pending.AudioAttributesImplBaseParcelizer();
        onProgressChanged cancellable = (onProgressChanged) pending;
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Cancelling the pending object invokes CancellationHandler, which cancels the same signal
        // that is passed to the manager below.
        cancellable.write((Function1) new CancellationHandler(cancellationSignal));
        CredentialCallback credentialCallback = new CredentialCallback(cancellable);
        // Runnable::run runs each callback at once on whichever thread calls the executor, with no
        // thread hop.
        manager.Ep_(context, request, cancellationSignal, Runnable::run, (setSubUiVisibilityListener) credentialCallback);
        // The result is either a value or COROUTINE_SUSPENDED. Both are returned unchanged.
        Object result = pending.AudioAttributesImplApi26Parcelizer();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "");
        }
        return result;
    }

    static {
        new ConstructorMarker((byte) 0);
    }

    /**
     * The stored context, not the per-call one, is what fetchCredentialAsync uses to find a
     * provider.
     */
    public CredentialFetcher(Context context) {
        NullChecks.checkParameterNotNull(context, "");
        this.context = context;
    }

    @Override // o.CredentialClient
    public final Object fetchCredential(Context context, CredentialRequest request, ResultContinuation continuation) throws PackageManager.NameNotFoundException, JSONException {
        // Delegates the coroutine form to CredentialCoroutines, passing this instance along.
        return CredentialCoroutines.fetch(this, context, request, continuation);
    }

    @Override // o.CredentialClient
    public final void fetchCredentialAsync(Context context, CredentialRequest request, CancellationSignal cancellationSignal, Executor executor, ResultCallback<CredentialResponse, GetCredentialException> callback) throws PackageManager.NameNotFoundException, JSONException {
        NullChecks.checkParameterNotNull(context, "");
        NullChecks.checkParameterNotNull(request, "");
        NullChecks.checkParameterNotNull(executor, "");
        NullChecks.checkParameterNotNull(callback, "");
        ProviderLookup.Finder finder = ProviderLookup.FINDER;
        Context appContext = this.context;
        NullChecks.checkParameterNotNull(appContext, "");
        CredentialSource provider = null;
        // API 34 and newer always get the platform source. Only older levels scan the manifest.
        if (Build.VERSION.SDK_INT >= 34) {
            provider = new PlatformCredentialSource(appContext);
        } else if (Build.VERSION.SDK_INT <= 33) {
            // 132 = GET_SERVICES | GET_META_DATA
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 132);
            List providerClasses = new ArrayList();
            // services is null when the package declares none. The list then stays empty and no
            // provider is found.
            if (packageInfo.services != null) {
                ServiceInfo[] serviceInfoArr = packageInfo.services;
                NullChecks.checkValueNotNull(serviceInfoArr, "");
                for (ServiceInfo serviceInfo : serviceInfoArr) {
                    if (serviceInfo.metaData != null) {
                        // Services without metadata, or without this key, add no class name.
                        String string = serviceInfo.metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY");
                        if (string != null) {
                            providerClasses.add(string);
                        }
                    }
                }
            }
            List classNames = CollectionUtils.toList((Iterable) providerClasses);
            // No names means provider stays null and the error path below runs.
            if (!classNames.isEmpty()) {
                provider = ProviderLookup.Finder.findProvider(classNames, appContext);
            }
        }
        if (provider != null) {
            // The callback goes to the provider, and the early return skips the error path.
            provider.onGetCredential(context, request, cancellationSignal, executor, callback);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added");
        // Reached when no provider was resolved. The error is delivered directly, not through the
        // executor.
        callback.onError(new GetCredentialProviderConfigurationException(sb.toString()));
    }

    /**
     * Instantiated only by the static block above, through the byte constructor. It holds no
     * state.
     */
    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
