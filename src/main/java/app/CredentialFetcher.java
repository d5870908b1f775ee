/*
 * Interface for fetching a credential, either as a continuation-based call or asynchronously with
 * an executor and callback. Its nested Factory builds the default implementation from a Context.
 */
package app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialException;

import java.util.concurrent.Executor;

import org.json.JSONException;

public interface CredentialFetcher {
    /**
     * Shared Factory instance; create is static, so it can also be called without this.
     */
    public static final Factory FACTORY = Factory.INSTANCE;

    Object getCredential(Context context, CredentialQuery query, ResultContinuation<? super CredentialResult> continuation) throws PackageManager.NameNotFoundException, JSONException;

    /**
     * Takes a CancellationSignal and Executor with the callback, typed for a CredentialResult or a
     * GetCredentialException.
     */
    void fetchCredentialAsync(Context context, CredentialQuery query, CancellationSignal cancellationSignal, Executor executor, ResultCallback<CredentialResult, GetCredentialException> callback) throws PackageManager.NameNotFoundException, JSONException;

    final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {}

        public static CredentialFetcher create(Context context) {
            // Fails fast on a null context before the default fetcher is built.
            ParameterChecks.checkNotNull(context, "");
            return (CredentialFetcher) new DefaultCredentialFetcher(context);
        }
    }
}
