/*
 * Fetches a remote configuration JSON document in the background and hands it to a callback.
 * getInstance creates one shared instance, and its constructor may replace the configured endpoint
 * with a built-in path keyed by the customer key. remoteConfigFetchExecutor claims a static flag
 * so that only one fetch runs at a time. It then makes up to three attempts on the executor
 * through performRequest and passes the first parsed response to resolveRequest, which wraps it
 * with the customer key and app name. reset ends the run: it reports null to the callback unless a
 * bundle was delivered, then releases the flag.
 */
package com.conviva.apptracker.internal.remoteconfiguration;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;

import com.conviva.apptracker.configuration.RemoteConfiguration;
import com.conviva.apptracker.internal.emitter.Executor;
import com.conviva.apptracker.internal.tracker.Logger;

import java.net.URI;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import o.Api;
import o.ApiApiOptions;
import o.ApiApiOptionsHasAccountOptions;
import o.NonNullApi;
import o.getAvailableFeatures;
import o.getGoogleSignInAccount;
import o.isUidGoogleSigned;
import o.iterator;
import o.requiresAccount;
import o.setFirstVerticalStyle;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationFetcher {
    private final String TAG = ConfigurationFetcher.class.getSimpleName();
    private static final String REMOTE_CONFIG_S3_BUCKET_DOMAIN = "https://rc.analytics.example";
    private static final String REMOTE_CONFIG_FILE_NAME = "remote_config.json";
    private static final String SENSOR_NAME ="android";
    private final int MAX_RETRIES = 3;
    private final long EXPONENTIAL_BACKOFF = 5000;
    /**
     * Static, so it is shared by all instances; true while a fetch is running and cleared only by
     * reset.
     */
    private static final AtomicBoolean isFetchingActive = new AtomicBoolean(false);
    private final RemoteConfiguration remoteConfiguration;
    private final String customerKey;
    private final String appName;
    private final setFirstVerticalStyle<FetchedConfigurationBundle> onFetchCallback;
    /**
     * Holds the first instance built; getInstance returns it from then on.
     */
    private static ConfigurationFetcher sInstance;
    private ConfigurationFetcher(Context context, RemoteConfiguration remoteConfiguration, String customerKey, String appName, setFirstVerticalStyle<FetchedConfigurationBundle> onFetchCallback) {
        this.remoteConfiguration = remoteConfiguration;
        this.customerKey = customerKey;
        this.appName = appName;
        this.onFetchCallback = onFetchCallback;
        // A malformed or null endpoint only logs the exception, and the endpoint is left as given.
        try {
            URI endpointUri = new URI(remoteConfiguration.endpoint);
            String endpointHost = endpointUri.getHost();
            // A "default" host is replaced by the built-in remote config location
            if ("default".equals(endpointHost)) {
                this.remoteConfiguration.endpoint = createRemoteConfigPathForSensorCustomerKeyVersion();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Exception caught in ConfigurationFetcher :: "+e.getLocalizedMessage());
        }
    }

    /**
     * For customer key abc the result ends in /android/abc/0.9.6/remote_config.json under the
     * bucket domain.
     */
    private String createRemoteConfigPathForSensorCustomerKeyVersion() {
        return REMOTE_CONFIG_S3_BUCKET_DOMAIN + "/"+SENSOR_NAME+"/" + this.customerKey + "/" + "0.9.6" +
                "/" + REMOTE_CONFIG_FILE_NAME;

    }

    /**
     * Only the first call's arguments are used; later calls return the same instance and ignore
     * theirs, including a different callback or endpoint.
     */
    public static ConfigurationFetcher getInstance(Context context, RemoteConfiguration remoteConfiguration, String customerKey, String appName, setFirstVerticalStyle<FetchedConfigurationBundle> onFetchCallback) {
        if (sInstance == null) {
            sInstance = new ConfigurationFetcher(context, remoteConfiguration, customerKey, appName, onFetchCallback);
        }
        return sInstance;
    }

    public void remoteConfigFetchExecutor(Context context){
        // Only the caller that flips the flag from false to true starts a fetch; other calls are
        // ignored until reset clears it.
        boolean success = isFetchingActive.compareAndSet(false, true);
        if (success) {
            Logger.d(TAG, "remoteConfigFetchExecutor started as isFetchingActive = " + isFetchingActive.get());
            Executor.executeRemoteConfigFetcherExecutor("remoteConfigFetchExecutor", () -> {
                boolean valid = false;
                // Attempts stop at the first resolved response or at a resolve failure; a null
                // response or a thrown exception moves on to the next attempt, up to MAX_RETRIES =
                // 3.
                for (int count = 0; count < MAX_RETRIES; count++) {
                    try {
                        // If the flag has been cleared meanwhile, the remaining attempts do
                        // nothing.
                        if (isFetchingActive.get()) {
                            // Wait longer before each retry
                            long retryDelay = EXPONENTIAL_BACKOFF * count;
                            // The delay is 5000 ms times the attempt number: attempt 0 runs at
                            // once, attempt 1 waits 5000 ms and attempt 2 waits 10000 ms.
                            if (count > 0) {
                                // Object.wait must be called while holding the monitor of the
                                // object it waits on, or it throws IllegalMonitorStateException.
                                synchronized (isFetchingActive) {
                                    isFetchingActive.wait(retryDelay);
                                }
                            }
                            Logger.d(TAG, "performRequest for endpoint: " + remoteConfiguration.endpoint);
                            JSONObject response = performRequest(context, remoteConfiguration.endpoint);
                            if (response != null) {
                                try {
                                    resolveRequest(context, response, onFetchCallback);
                                    valid = true;
                                    break;
                                } catch (Exception e) {
                                    Logger.e(TAG, "resolveRequest :: " + e.getLocalizedMessage());
                                    // A response that fails to resolve ends the attempts without a
                                    // retry; valid stays false, so reset reports null.
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, "performRequest ::  " + e.getLocalizedMessage());
                    }
                }
                // Reports failure when no attempt delivered a bundle and frees the flag for the
                // next call; the handler passed after the task also resets as a failure.
                reset(valid);
            }, throwable -> reset(false));
        }else{
            Logger.d(TAG, "remoteConfigFetchExecutor ignored as isFetchingActive = " + isFetchingActive.get());
        }

    }

    /**
     * Builds a client with two 30-second timeouts and a GET request for the endpoint, runs the
     * call and returns the body parsed as JSON. It returns null when
     * MediaBrowserCompatItemReceiver is false or there is no body. A body that is not valid JSON
     * throws JSONException, which the retry loop catches.
     */
    private JSONObject performRequest(Context context, String endpoint) throws JSONException {
        JSONObject configData = null;

        try {
            java.util.logging.Logger.getLogger(NonNullApi.class.getName()).setLevel(Level.FINE);
            Uri configUri = Uri.parse(endpoint);
            // Round-trips the endpoint through Uri so the string handed to the request is the one
            // Uri produces.
            endpoint = configUri.buildUpon().build().toString();

            NonNullApi.AudioAttributesCompatParcelizer builder = new NonNullApi.AudioAttributesCompatParcelizer();
            TimeUnit timeoutUnit = TimeUnit.SECONDS;
            Intrinsics.checkNotNullParameter(timeoutUnit, "");
            builder.AudioAttributesImplBaseParcelizer = requiresAccount.IconCompatParcelizer("timeout", 30L, timeoutUnit);
            TimeUnit timeunit = TimeUnit.SECONDS;
            Intrinsics.checkNotNullParameter(timeunit, "");
            builder.onPlayFromMediaId = requiresAccount.IconCompatParcelizer("timeout", 30L, timeunit);
            NonNullApi client = new NonNullApi(builder);
            ApiApiOptionsHasAccountOptions.IconCompatParcelizer requestBuilder = new ApiApiOptionsHasAccountOptions.IconCompatParcelizer();
            Intrinsics.checkNotNullParameter((Object) endpoint, "");
            Api.IconCompatParcelizer urlCompanion = Api.write;
            String value = getAvailableFeatures.read(endpoint);
            Intrinsics.checkNotNullParameter((Object) value, "");
            Api.read urlBuilder = new Api.read();
            Api parsedUrl = urlBuilder.write(null, value).write();
            Intrinsics.checkNotNullParameter(parsedUrl, "");
            requestBuilder.AudioAttributesImplApi21Parcelizer = parsedUrl;
            Intrinsics.checkNotNullParameter(requestBuilder, "");
            String methodName = "GET";
            Intrinsics.checkNotNullParameter((Object) methodName, "");
            ApiApiOptionsHasAccountOptions.IconCompatParcelizer methodBuilder = getAvailableFeatures.AudioAttributesCompatParcelizer(requestBuilder, methodName, null);
            ApiApiOptionsHasAccountOptions request = new ApiApiOptionsHasAccountOptions(methodBuilder);
            int rxStatsTag = 4096;
            // Tags socket traffic from this thread so it is attributed to tag 4096 in traffic
            // statistics.
            TrafficStats.setThreadStatsTag(rxStatsTag);
            Intrinsics.checkNotNullParameter(request, "");
            isUidGoogleSigned call = new iterator(client, request, false);
            ApiApiOptions rSP = call.IconCompatParcelizer();
            getGoogleSignInAccount body = rSP.IconCompatParcelizer;
            if(rSP.MediaBrowserCompatItemReceiver && null != body){
                String responseBody = body.RemoteActionCompatParcelizer();
                configData = new JSONObject(responseBody);
            }
            // Closes the body whether or not it was parsed.
            if (body != null) {
                Logger.d(TAG, "performRequest closing body");
                body.close();
            }

        } finally {
            // Cleared in finally so the tag does not carry over to later work on the same executor
            // thread, even when the call throws.
            TrafficStats.clearThreadStatsTag();
        }

        return configData;
    }

    /**
     * Wraps the response with this instance's customer key and app name and passes the bundle to
     * the callback; an exception from the callback reaches the caller's resolve handler.
     */
    private void resolveRequest(Context context, JSONObject response, setFirstVerticalStyle<FetchedConfigurationBundle> onFetchCallback) {
        FetchedConfigurationBundle fetchedConfigBundle =
                new FetchedConfigurationBundle(this.customerKey, this.appName,  response);
        onFetchCallback.accept(fetchedConfigBundle);
    }

    /**
     * A failed run sends null so the callback still learns the outcome; the flag is cleared last,
     * so a new fetch cannot start before the callback has returned.
     */
    private void reset(boolean resolved) {
            if (!resolved) {
                onFetchCallback.accept(null);
            }
        isFetchingActive.set(false);
    }
}
