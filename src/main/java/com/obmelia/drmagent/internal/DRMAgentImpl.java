package com.obmelia.drmagent.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obmelia.drmagent.DRMAgent;
import com.obmelia.drmagent.DRMAgentConfiguration;
import com.obmelia.drmagent.DRMAgentException;
import com.obmelia.drmagent.DRMCallbackListener;
import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.DRMContentFormat;
import com.obmelia.drmagent.DRMError;
import com.obmelia.drmagent.DRMPurgeOption;
import com.obmelia.drmagent.DRMScheme;
import com.obmelia.drmagent.DomainInformation;
import com.obmelia.drmagent.HDMIControl;
import com.obmelia.drmagent.InstallEntitlementRequest;
import com.obmelia.drmagent.InstallEntitlementResponse;
import com.obmelia.drmagent.MediaManifest;
import com.obmelia.drmagent.SecureDeviceCheckCallback;
import com.obmelia.drmagent.SecureDeviceResult;
import com.obmelia.drmagent.async.DRMContentInitializationListener;
import com.obmelia.drmagent.async.UpdateRevocationDataListener;
import com.obmelia.drmagent.download.DownloadManager;
import com.obmelia.drmagent.entitlements.EntitlementDelegate;
import com.obmelia.drmagent.entitlements.EntitlementRequest;
import com.obmelia.drmagent.entitlements.EntitlementResponse;
import com.obmelia.drmagent.entitlements.PlayReadyEntitlementDelegate;
import com.obmelia.drmagent.internal.cache.HttpCacheStore;
import com.obmelia.drmagent.internal.dash.media.DashMedia;
import com.obmelia.drmagent.internal.download.DownloadManagerImpl;
import com.obmelia.drmagent.internal.entitlement.LicenseAcquirer;
import com.obmelia.drmagent.internal.hls.HeaderMediaManifest;
import com.obmelia.drmagent.internal.hls.ManifestEntry;
import com.obmelia.drmagent.internal.hls.manifest.HlsMediaManifest;
import com.obmelia.drmagent.internal.hls.mp4.PiffMediaManifest;
import com.obmelia.drmagent.internal.hls.mp4.ProgressiveMediaManifest;
import com.obmelia.drmagent.internal.hls.playlist.HlsPlaylist;
import com.obmelia.drmagent.internal.http.ConnectionSettings;
import com.obmelia.drmagent.internal.initiator.PlayReadyInitiator;
import com.obmelia.drmagent.internal.keyextensions.KeyExtensionData;
import com.obmelia.drmagent.internal.keyextensions.KeyExtensionManager;
import com.obmelia.drmagent.internal.logging.DRMAgentLogger;
import com.obmelia.drmagent.internal.monitoring.HdmiReceiver;
import com.obmelia.drmagent.internal.monitoring.SessionMonitor;
import com.obmelia.drmagent.internal.nativeplayer.Settings;
import com.obmelia.drmagent.internal.nativeplayer.mp4.MP4Manifest;
import com.obmelia.drmagent.internal.nativeplayer.mp4.MP4NativeBridge;
import com.obmelia.drmagent.internal.nativeplayer.smooth.ClientManifestAdapter;
import com.obmelia.drmagent.internal.nativeplayer.smooth.SmoothStreamingMedia;
import com.obmelia.drmagent.internal.nativeplayer.smooth.SmoothStreamingMediaManifest;
import com.obmelia.drmagent.internal.pool.ByteBufferObjectPool;
import com.obmelia.drmagent.internal.pool.ObjectPool;
import com.obmelia.drmagent.internal.pool.PoolConfiguration;
import com.obmelia.drmagent.internal.reporting.AgentReporter;
import com.obmelia.drmagent.internal.reporting.Reporter;
import com.obmelia.drmagent.internal.utils.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Class handling the interaction with the library.
 */
public final class DRMAgentImpl implements DRMAgent
{
    /**
     * The entitlement delegate.
     */
    private EntitlementDelegate entitlementDelegate;

    /**
     * Download Manager instance.
     */
    private DownloadManagerImpl downloadManager;

    /**
     * HDMI Broadcast receiver instance.
     */
    private HdmiReceiver hdmiReceiver;

    /**
     * A copy-on-write set lets the static filter methods iterate while listeners are added or
     * removed on other threads.
     */
    private Set<DRMCallbackListener> descriptorListeners = new CopyOnWriteArraySet<DRMCallbackListener>();

    /**
     * This is the default configuration for the DRM agent. This one is modified when calling setConfiguration
     */
    private DRMAgentConfiguration agentConfiguration = new DRMAgentConfiguration();

    /**
     * The boolean to know if the DRM Agent is initialized
     */
    private boolean initialized = false;

    private Lock initLock = new ReentrantLock();

    /**
     * Application Context
     */
    Context context;

    /**
     * Pointer to the native DRM Agent object instance.
     */
    private long nativeHandle;

    private String cachePath;

    /**
     * Store session monitor.
     */
    private SessionMonitor sessionMonitor;

    /**
     * Main thread's handler.
     */
    Handler mainHandler;

    /**
     * Executor service used to run some tasks.
     */
    private ExecutorService executor;

    /**
     * The DRMAgent secure device reporter instance.
     */
    private Reporter secureDeviceReporter;

    /**
     * Create an instance of {@link DRMAgent} using the provided factory.
     * <p>
     * One instance is required.
     * 
     * @param drmAgentInstanceCreationRequest permit control over the creation of {@link DRMAgent}. Must not be {@code null}
     * @throws DRMAgentException on any error while creating the DRMAgent
     */
    public DRMAgentImpl(DRMAgent.DRMAgentFactory.DRMAgentInstanceCreationRequest drmAgentInstanceCreationRequest)
    {
        AgentHelper.requireNonNull("drmAgentInstanceCreationRequest", drmAgentInstanceCreationRequest);

        try
        {
            // Make sure to reset the offline mode.
            AgentHelper.offlineMode = false;

            // Configure the targeted player type
            AgentHelper.playerType = PlayerType.from(drmAgentInstanceCreationRequest.getMediaPlayer());

            // Retrieve context
            context = drmAgentInstanceCreationRequest.getContext();
            // Ensure that we're dealing with the application context
            if (context != context.getApplicationContext())
            {
                // Only the application context is kept, because this object lives for the life of
                // the agent and registers receivers on it.
                context = context.getApplicationContext();
            }

            // Configure log level
            DRMAgentLogger.setLogLevel(drmAgentInstanceCreationRequest.getDRMLogLevel());

            // Initialize the connection settings
            AgentHelper.connectionSettings = new ConnectionSettings();

            // Native initialization is attempted at most twice. Only a database key mismatch
            // triggers the retry, after the database has been deleted. Any other error, or a
            // failure of the retry, propagates.
            try
            {
                // Configure the agent
                nativeHandle = DRMAgentNativeBridge.initialize(context, drmAgentInstanceCreationRequest.getRuntimeActivationData(), drmAgentInstanceCreationRequest.getDRMLogLevel(),
                        drmAgentInstanceCreationRequest.forceUseDeviceIdentifier(), DRMScheme.toSingleInteger(drmAgentInstanceCreationRequest.getDRMTechnologies()));
            } catch (DRMAgentException e)
            {
                // The database has a new encryption key... Delete it and retry.
                if (e.getDRMError() == DRMError.DRM_DATABASE_KEY_MISMATCH)
                {
                    AgentHelper.deleteDatabase(context);
                    // Retry
                    nativeHandle =
                            DRMAgentNativeBridge.initialize(context, drmAgentInstanceCreationRequest.getRuntimeActivationData(), drmAgentInstanceCreationRequest.getDRMLogLevel(),
                                    drmAgentInstanceCreationRequest.forceUseDeviceIdentifier(), DRMScheme.toSingleInteger(drmAgentInstanceCreationRequest.getDRMTechnologies()));
                } else
                {
                    // Propagate anyway
                    throw e;
                }
            }

            // Apply the configuration
            if (drmAgentInstanceCreationRequest.getDRMAgentConfiguration() != null)
            {
                // Must run after connectionSettings is created, since applyConfiguration writes
                // the helper and timeouts into it.
                applyConfiguration(drmAgentInstanceCreationRequest.getDRMAgentConfiguration());
            }

            // Update the agent configuration
            AgentHelper.configuration = AgentHelper.agentConfiguration = agentConfiguration;

            // Log system information
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            DRMAgentNativeBridge.printVersionInfo(mi);

            // Content caching
            cachePath = AgentHelper.getCachePath(context);
            agentConfiguration.setContentCachePath(cachePath + "content-cache");
            final File cacheDir = new File(agentConfiguration.getContentCachePath());
            // Create the cache directory if it does not exist
            if (!cacheDir.exists())
            {
                cacheDir.mkdirs();
            }

            // Mirrors the static flag that applyConfiguration sets; when no configuration was
            // supplied, it keeps whatever value the static already held.
            HttpCacheStore.inMemoryHttpCachingEnabled = AgentHelper.cachingEnabled;
            HttpCacheStore.cachePath = agentConfiguration.getContentCachePath();
            HttpCacheStore.persistentCaching =
                    (Boolean) Settings.get(Settings.General.Cache.PERSISTENT_CACHING);

            // Log the cryptoBackend, cryptoService and CKP prefix
            DRMAgentNativeBridge.printMiscellaneousInfo();

            // Configure default HTTP connection properties
            AgentHelper.connectionSettings.dataTimeout = 15;
            AgentHelper.connectionSettings.timeout = 15;
            AgentHelper.connectionSettings.targetSdkVersion = AgentHelper.getTargetSdkVersion();
            AgentHelper.connectionSettings.flag =
                    (Boolean) Settings.get(Settings.General.Network.CONNECTION_FLAG);

            // Initialize the session monitor
            sessionMonitor = new SessionMonitor();
            sessionMonitor.start(context, ((Integer) Settings.get(Settings.General.SESSION_MONITOR_PARAMETER)).intValue());

            // Create the handler used to communicate with the main thread
            mainHandler = new Handler(Looper.getMainLooper());

            // Create our ExecutorService
            executor = Executors.newFixedThreadPool(2);

            // Must be set before the reporter task is submitted, because performSecureDeviceCheck
            // calls ensureInitialized and would otherwise throw inside the task.
            initialized = true;

            // Initialize and use the SecureDeviceReporter unless analytics have been disabled
            if (!isNativeAnalyticsDisabled())
            {
                this.secureDeviceReporter = new AgentReporter(context);
                // The report task runs when this device has not reported yet, or when the native
                // layer asks for analytics data; sendReport and sendAnalyticsData are gated
                // separately below.
                if (!this.secureDeviceReporter.hasReported() || DRMAgentNativeBridge.nativeGetAD())
                {
                    // This task holds one of the two pool threads and then waits up to 30 seconds
                    // on a secure device check submitted to the same pool. It relies on the second
                    // thread being free; with a single-thread pool the nested check could not
                    // start and the wait would always time out.
                    executor.submit(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Synchronously perform Secure Device Check (will internally store SD result for the Reporter to fetch it)
                            try
                            {
                                // Wait for 30 sec for the secure device check to complete
                                secureDeviceReporter.setSecureDeviceResult(performSecureDeviceCheck(false, null).get(30, TimeUnit.SECONDS));
                            } catch (Exception ignored)
                            {
                            }

                            // The secure device result is fetched first, with a timeout or any
                            // failure leaving it unset. Both sends below use these same
                            // parameters, with the configured extra properties merged last so they
                            // can override the fixed keys.
                            Map<String, String> analyticsParams = new HashMap<String, String>();

                            analyticsParams.put("DAAND_version", Version.AGENT_VERSION);
                            analyticsParams.put("Player_type", AgentHelper.getPlayerType().toString());
                            analyticsParams.put("ENABLED_DRM_TECHNOLOGIES", TextUtils.join(", ", drmAgentInstanceCreationRequest.getDRMTechnologies()));

                            // Fetch the SD Report
                            byte[] sdReport = DRMAgentNativeBridge.nativeGenerateReport();
                            secureDeviceReporter.setSecureDeviceReport(sdReport);
                            analyticsParams.putAll(getAnalyticsParameters());

                            if (!secureDeviceReporter.hasReported())
                            {
                                secureDeviceReporter.sendReport(analyticsParams);
                            }
                            if (DRMAgentNativeBridge.nativeGetAD())
                            {
                                secureDeviceReporter.sendAnalyticsData(analyticsParams);
                            }
                        }
                    });
                }
            }
        } catch (DRMAgentException ae)
        {
            // A DRMAgentException from anywhere in construction, including a failed retry, deletes
            // the database again on key mismatch. It is rethrown as is, without calling
            // releaseResources.
            if (ae.getDRMError() == DRMError.DRM_DATABASE_KEY_MISMATCH)
            {
                AgentHelper.deleteDatabase(context);
            }

            // Propagate the exception
            throw ae;
        } catch (Exception e)
        {
            // Only errors other than DRMAgentException reach this branch and trigger a full
            // release before being wrapped.
            releaseResources(true);

            throw new DRMAgentException(e.getMessage(), (e instanceof DRMAgentException ? ((DRMAgentException) e).getDRMError()
                    : DRMError.GENERAL_DRM_ERROR), e);
        }
    }

    /**
     * Return the target SDK version of the hosting application.
     * 
     * @return the target SDK version, or 0 if it cannot be retrieved
     */
    private int getAppTargetSdkVersion()
    {
        try
        {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e)
        {
            // 0 stands for an unknown target SDK version.
            return 0;
        }
    }

    /**
     * Let the registered listeners filter a descriptor.
     * 
     * @param descriptor the opening/playing descriptor
     * @param url the URL of the descriptor
     * @return the changed descriptor if a listener changed it. Otherwise it returns the same descriptor
     */
    public static String filterDescriptor(String descriptor, URL url)
    {
        // Without an initialized agent, the descriptor is returned unchanged.
        if (DRMAgentFactory.isInitialized())
        {
            DRMAgentImpl agent = (DRMAgentImpl) DRMAgentFactory.getInstance();

            // Convert URL to URI
            URI uri = null;

            try
            {
                // A URL that is not a valid URI is still passed to listeners, but with a null URI.
                uri = url.toURI();
            } catch (URISyntaxException ignore)
            {
            }

            // Trigger the various registered callback
            for (DRMCallbackListener listener : agent.descriptorListeners)
            {
                // Listeners run in iteration order and each sees the previous listener's result. A
                // null return means no change, and an exception from one listener is swallowed so
                // the rest still run.
                try
                {
                    // If non null, it has changed
                    String newDescriptor = listener.mediaDescriptorReceived(descriptor, uri);
                    if (newDescriptor != null)
                    {
                        descriptor = newDescriptor;
                    }
                } catch (Exception e)
                {
                }
            }
        }

        return descriptor;
    }

    /**
     * Apply the given configuration to the DRM Agent
     * 
     * @param drmAgentConfiguration The configuration to apply
     */
    private void applyConfiguration(final DRMAgentConfiguration drmAgentConfiguration)
    {
        AgentHelper.requireNonNull("drmAgentConfiguration", drmAgentConfiguration);
        AgentHelper.validateDeviceProperties(drmAgentConfiguration.getDeviceProperties());

        agentConfiguration.setDeviceProperties(drmAgentConfiguration.getDeviceProperties());
        agentConfiguration.setHttpConnectionHelper(drmAgentConfiguration.getHttpConnectionHelper());
        agentConfiguration.setHttpConnectionTimeout(drmAgentConfiguration.getHttpConnectionTimeout());
        agentConfiguration.setHttpConnectionDataTimeout(drmAgentConfiguration.getHttpConnectionDataTimeout());
        agentConfiguration.setHttpsTrustAllSSLCertificates(drmAgentConfiguration.isHttpsTrustAllSSLCertificates());
        agentConfiguration.setUserAgent(drmAgentConfiguration.getUserAgent());
        agentConfiguration.setJoinDomainFriendlyName(drmAgentConfiguration.getJoinDomainFriendlyName());
        agentConfiguration.setOfflineMode(drmAgentConfiguration.isOfflineMode());

        // The configuration is mirrored into the static AgentHelper fields and the shared
        // connection settings that the HTTP code reads.
        AgentHelper.offlineMode = drmAgentConfiguration.isOfflineMode();
        AgentHelper.urlRewriter = AgentHelper.httpConnectionHelper = drmAgentConfiguration.getHttpConnectionHelper();
        AgentHelper.connectionSettings.httpConnectionHelper = AgentHelper.httpConnectionHelper;
        AgentHelper.connectionSettings.timeout = drmAgentConfiguration.getHttpConnectionTimeout();
        AgentHelper.connectionSettings.dataTimeout = drmAgentConfiguration.getHttpConnectionDataTimeout();
        AgentHelper.connectionSettings.targetSdkVersion = AgentHelper.getTargetSdkVersion();
        AgentHelper.connectionSettings.flag =
                (Boolean) Settings.get(Settings.General.Network.CONNECTION_FLAG);

        // Proxy
        AgentHelper.proxyConfiguration = null;
        // The proxy is cleared first and rebuilt only when both host and port are defined, so
        // removing either setting disables it.
        if (Settings.isDefined(Settings.General.Network.PROXY_HOST) && Settings.isDefined(Settings.General.Network.PROXY_PORT))
        {
            AgentHelper.proxyConfiguration =
                    new ConnectionSettings.Proxy((String) Settings.get(Settings.General.Network.PROXY_HOST),
                            (Integer) Settings.get(Settings.General.Network.PROXY_PORT));
        }

        // In memory caching
        AgentHelper.cachingEnabled = HttpCacheStore.inMemoryHttpCachingEnabled =
                (Boolean) Settings.get(Settings.General.IN_MEMORY_CACHING);

        // Resolve redirect flags
        MP4NativeBridge.retrievalFlags = (Integer) Settings.get(Settings.Mp4.RETRIEVAL_FLAGS);
        // On API 21 and above, an unset value of 0 is replaced by 3; a non-zero configured value
        // is kept.
        if (Build.VERSION.SDK_INT >= 21 && MP4NativeBridge.retrievalFlags == 0)
        {
            MP4NativeBridge.retrievalFlags = 3;
        }
        MP4NativeBridge.resolveRedirects =
                (Boolean) Settings.get(Settings.Mp4.RESOLVE_REDIRECTS);

        ByteBufferObjectPool.defaultBufferSize =
                (Integer) Settings.get(Settings.General.Pool.BUFFER_SIZE);
        PoolConfiguration.maxPoolSize =
                (Integer) Settings.get(Settings.General.Pool.POOL_SIZE);

        // Content caching
        final String drmAgentConfigurationContentCachePath = drmAgentConfiguration.getContentCachePath();
        // A null path or an unchanged path leaves the current cache path alone. A new path must
        // exist or be creatable before it is adopted, and HttpCacheStore is pointed at it too.
        if (drmAgentConfigurationContentCachePath != null && !drmAgentConfigurationContentCachePath.equals(agentConfiguration.getContentCachePath()))
        {
            // If the path has changed, make sure the path can be accessed
            final File cacheDir = new File(drmAgentConfigurationContentCachePath);
            // Create the cache directory if it does not exist
            if (!cacheDir.exists())
            {
                if (!cacheDir.mkdirs())
                {
                    throw new DRMAgentException("New path " + drmAgentConfigurationContentCachePath + " seems not writeable, could not create cache directory",
                            DRMError.IO_FILE_ACCESS_DENIED);
                }
            } else if (!cacheDir.canRead() || !cacheDir.canWrite())
            {
                throw new DRMAgentException("New path " + drmAgentConfigurationContentCachePath + " seems not writeable, could not create cache directory",
                        DRMError.IO_FILE_ACCESS_DENIED);
            }

            // Cache directory seems valid
            agentConfiguration.setContentCachePath(drmAgentConfigurationContentCachePath);
            // Ensure HTTP caching has access to it
            HttpCacheStore.cachePath = drmAgentConfigurationContentCachePath;
        }

        if (Build.VERSION.SDK_INT < 14)
        {
            PlayerType.isNexPlayer(AgentHelper.getPlayerType());
        }

        DRMAgentLogger.setLogClassMethodNames((Boolean) Settings.get(Settings.General.LOG_CLASS_METHOD_NAMES));
    }

    /**
     * Ensures that the provided DRM content format is supported.
     * 
     * @param drmContentFormat the content format
     * @throws DRMAgentException on unsupported content format
     */
    private static void checkFormatSupported(final DRMContentFormat drmContentFormat) throws DRMAgentException
    {
        // Switching on a null enum throws NullPointerException, so callers check for null first.
        switch (drmContentFormat)
        {
            case SMOOTH_STREAMING:
            case MPEG_DASH:
            case HTTP_LIVE_STREAMING:
            case MP4:
            case PIFF:
            case CFF:
                return;
            default:
                throw new DRMAgentException("Unsupported content format: " + drmContentFormat, DRMError.NOT_SUPPORTED);
        }
    }

    /**
     * Perform common property initialization for newly created DRM content objects.
     * 
     * @param drmContent the DRM content object
     */
    private void prepareContent(final DRMContentImpl drmContent)
    {
        // Attach the DRMContent
        drmContent.attach(this);

        // Pass a reference to the entitlement delegate
        drmContent.setEntitlementDelegate(entitlementDelegate);

        // Register a new session descriptor external identifier for this DRMContent instance
        drmContent.setSessionID(UUID.randomUUID());

        drmContent.setPlayerType(AgentHelper.getPlayerType());
    }

    /**
     * Ensures that the provided URI is an HTTP URI.
     * 
     * @param uri the URI to check
     * @param drmContentFormat the content format requiring an HTTP URI
     * @throws DRMAgentException if the URI is not HTTP
     */
    private static void checkHttpUri(final URI uri, final DRMContentFormat drmContentFormat)
    {
        if (!AgentHelper.isHttpUri(uri))
        {
            throw new DRMAgentException("URI specified by '" + uri + "' is not HTTP as required by " + drmContentFormat,
                    DRMError.INVALID_STATE);
        }
    }

    /**
     * Join a PlayReady Domain.
     * 
     * @param entitlementDelegate the {@link EntitlementDelegate} that will perform the http request
     * @param entitlementRequest the request received
     * @param drmRequest the PlayReady initiator
     * @return the {@link InstallEntitlementResponse} containing the result
     * @throws DRMAgentException on internal error
     */
    private InstallEntitlementResponse joinDomain(final PlayReadyEntitlementDelegate entitlementDelegate,
            final InstallEntitlementRequest entitlementRequest, final PlayReadyInitiator drmRequest)
    {
        // Custom data on the request takes precedence over custom data carried in the initiator.
        final String customData = (entitlementRequest.getCustomData() != null ? entitlementRequest.getCustomData() : drmRequest.getCustomData());

        final String customDataHeader = customData != null ? String
                .format("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body><soap:Fault><faultcode>soap:Server</faultcode><faultstring>Domain Required</faultstring><detail><Exception><StatusCode>0x8004c605</StatusCode><ServiceId>%s</ServiceId>%s<RedirectUrl>%s</RedirectUrl></Exception></detail></soap:Fault></soap:Body></soap:Envelope>",
                        customData) : "";

        final String dataSetMessage = String
                .format("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body><soap:Fault><faultcode>soap:Server</faultcode><faultstring>Domain Required</faultstring><detail><Exception><StatusCode>0x8004c605</StatusCode><ServiceId>%s</ServiceId>%s<RedirectUrl>%s</RedirectUrl></Exception></detail></soap:Fault></soap:Body></soap:Envelope>",
                        drmRequest.getServiceId(), customDataHeader, drmRequest.getDomainControllerUrl());

        // Generate challenge to send to the domain controller
        final ByteArrayInputStream responseStream = new ByteArrayInputStream(dataSetMessage.getBytes());
        final GenerateJoinDomainChallengeResponse challenge = DRMAgentNativeBridge.generateJoinDomainChallenge(
                nativeHandle, responseStream, dataSetMessage.length(), customData, null);

        final EntitlementResponse entitlementRequestResponse = new EntitlementResponse();
        final DRMError result = entitlementDelegate.joinDomain(new EntitlementRequest(challenge.mDomainControllerURL,
                challenge.mChallenge), entitlementRequestResponse);

        // Any delegate result other than SUCCESS, a missing response body, or a failed install
        // yields null rather than an exception.
        if (result == DRMError.SUCCESS && entitlementRequestResponse.getEntitlementResponseData() != null)
        {
            // The entitlement delegate returned license data
            // Perform entitlement completion
            try
            {
                // This blocks the calling thread on a new single-thread executor until the
                // join-domain response is installed.
                return installEntitlementAsync(new InstallEntitlementRequest(InstallEntitlementRequest.InstallEntitlementRequestType.PR_JOIN_DOMAIN_RESPONSE,
                        entitlementRequestResponse.getEntitlementResponseData()), null).get();
            } catch (final Exception e)
            {
                return null;
            }
        }

        return null;
    }

    /**
     * Leave a PlayReady Domain.
     * 
     * @param entitlementDelegate the {@link EntitlementDelegate} that will perform the http request
     * @param drmRequest the PlayReady initiator
     * @return the {@link InstallEntitlementResponse} containing the result
     * @throws DRMAgentException on internal error
     */
    private InstallEntitlementResponse leaveDomain(final PlayReadyEntitlementDelegate entitlementDelegate, final PlayReadyInitiator drmRequest)
    {
        // Generate new challenge
        final GenerateLeaveDomainChallengeResponse challenge = DRMAgentNativeBridge.generateLeaveDomainChallenge(nativeHandle, drmRequest.getServiceId(), drmRequest.getAccountId());

        final EntitlementResponse entitlementRequestResponse = new EntitlementResponse();
        final DRMError result = entitlementDelegate.leaveDomain(new EntitlementRequest(drmRequest.getDomainControllerUrl(), challenge.mChallenge), entitlementRequestResponse);

        // Same contract as joinDomain: null unless the delegate succeeded and the returned data
        // installed without error.
        if (result == DRMError.SUCCESS && entitlementRequestResponse.getEntitlementResponseData() != null)
        {
            // The entitlement delegate returned license data
            // Perform entitlement completion
            try
            {
                return installEntitlementAsync(new InstallEntitlementRequest(InstallEntitlementRequest.InstallEntitlementRequestType.PR_LEAVE_DOMAIN_RESPONSE,
                        entitlementRequestResponse.getEntitlementResponseData()), null).get();
            } catch (final Exception e)
            {
                return null;
            }
        }

        return null;
    }

    /**
     * Release all cached resources and tasks. Once a DRMAgent is uninitialized, it is not valid and should be considered irrevocably <em>disposed</em>.
     */
    public final void uninitialize()
    {
        // Passing the initialized flag makes a second call, or a call after a failed construction
        // path already released everything, a no-op.
        releaseResources(initialized);
    }

    /**
     * Release all cached resources and tasks
     * 
     * @param abort whether the resources should be released; nothing is done if {@code false}
     */
    private void releaseResources(boolean abort)
    {
        if (!abort)
        {
            return;
        }

        try
        {
            // The executor is drained first, waiting up to 15 seconds, so queued secure device
            // checks and the reporter task finish before the native handle they use is released
            // below. An interrupt cuts the wait short and is swallowed.
            if (executor != null)
            {
                executor.shutdown();
                executor.awaitTermination(15, TimeUnit.SECONDS);
            }
        } catch (InterruptedException ignored)
        {
        }

        // Unregister the HDMI receiver
        unregisterHdmiReceiver();

        // Cleared before native teardown so public methods guarded by ensureInitialized reject new
        // work while resources are going away.
        initialized = false;

        // Stop the session monitor
        if (sessionMonitor != null)
        {
            sessionMonitor.stop();
            sessionMonitor = null;
        }

        // Deregister and unbind the Loggers' Manager
        DRMAgentLogger.shutdownAndReleaseDRMLogManager();

        // Release the download manager
        if (downloadManager != null)
        {
            downloadManager.release();
            downloadManager = null;
        }

        // Release the SecureDevice Reporter
        if (secureDeviceReporter != null)
        {
            secureDeviceReporter.release();
            secureDeviceReporter = null;
        }

        // Uninitialize the native agent
        if (nativeHandle != 0L)
        {
            // Guarded by the zero check and reset to 0 afterwards, so the native agent is never
            // uninitialized twice through this path.
            DRMAgentNativeBridge.uninitialize(nativeHandle);
            nativeHandle = 0L;
        }

        // Release native object pool instances
        ObjectPool.releaseAllInstances();

        // No longer valid
        if (mainHandler != null)
        {
            mainHandler = null;
        }

        // Uninitialize the native
        DRMAgentNativeBridge.release();
    }

    /**
     * This method extracts a PR header from an HLS playlist. If the playlist is multi bitrate, it will only use the first one.
     * 
     * @param hlsPlaylist The playlist to parse for the PR header
     * @return The PR Header, or {@code null} if the envelope holds none
     * @throws MalformedURLException
     * @throws URISyntaxException
     */
    private static byte[] extractPrHeader(HlsPlaylist hlsPlaylist) throws MalformedURLException, URISyntaxException
    {
        byte[] prheader;
        // The media playlist to parse
        HlsPlaylist currentPlaylist = hlsPlaylist;

        // Walks down master playlists through their first variant only, until a playlist carries a
        // key entry. A media playlist without one falls back to its session key. A master playlist
        // with no variants throws from get(0).
        while (true)
        {
            final ManifestEntry manifestEntry = currentPlaylist.getKeyEntry();
            if (manifestEntry != null)
            {
                prheader = manifestEntry.getData();
                break;
            }

            // There is no key data, check for multivariant
            if (currentPlaylist.isMasterPlaylist())
            {
                // Keep looking in the first media playlist
                currentPlaylist = (HlsPlaylist) currentPlaylist.getVariants().get(0);
                continue;
            }

            if (currentPlaylist.hasSessionKey())
            {
                prheader = currentPlaylist.getSessionKey().getData();
            } else
            {
                prheader = null;
            }
            break;
        }

        // If we didn't find a PR header, throw an exception
        if (prheader == null)
        {
            // A playlist with neither a key entry nor a session key is rejected here, before any
            // byte of the envelope is read.
            throw new DRMAgentException("No data available", DRMError.MEDIA_DESCRIPTOR_PARSE_ERROR);
        }

        // Validate PlayReady header
        ensureEnvelopeRange(prheader, 0, 4);
        // Runs after the 4-byte range check, so an envelope shorter than 4 bytes fails with
        // MEDIA_DESCRIPTOR_PARSE_ERROR instead of ArrayIndexOutOfBoundsException.
        if (!(prheader[0] == 'P' && prheader[1] == 'R' && prheader[2] == 'E' && prheader[3] == 0x07))
        {
            throw new DRMAgentException("Could not find magic cookie stream, suspect it is not a PR envelope", DRMError.MEDIA_DESCRIPTOR_PARSE_ERROR);
        }

        // Length read at offset 0x2C of the envelope
        ensureEnvelopeRange(prheader, 0x2C, 2);
        // Little-endian 16-bit value, with each byte masked so values of 0x80 and above do not
        // turn negative. For example, bytes 0x10, 0x01 give 0x0110 = 272, and the object count is
        // then read at 272 + 4 + 4 + 46 = 326.
        int m_dwRecordCount =
                ((prheader[0x2C] & 0xff) + (((int) prheader[0x2D] & 0xff) << 8));

        // Skip to the object count
        int offset = m_dwRecordCount + 4 + 4 + 46;

        // Retrieve object count
        ensureEnvelopeRange(prheader, offset, 2);
        // Two bytes at offset hold the object count; the post-increments leave offset at the first
        // object record.
        int objectCount = prheader[offset++] + ((int) prheader[offset++] << 8);

        byte[] header = null;
        // Look for the PR header object in the envelope
        for (int i = 0; i < objectCount; ++i)
        {
            // Retrieve type and length
            ensureEnvelopeRange(prheader, offset, 4);
            // Each object record starts with a 16-bit little-endian type followed by a 16-bit
            // little-endian length, so a length is at most 65535. All four bytes are range-checked
            // first.
            final int messageType = (prheader[offset++] & 0xff)
                                    + (((int) prheader[offset++] & 0xff) << 8);

            final int messageLength = (prheader[offset++] & 0xff)
                                      + (((int) prheader[offset++] & 0xff) << 8);

            // Only type 1 is copied out and every other type is skipped by its length. If no
            // object has type 1, the method returns null even though the envelope itself was
            // valid.
            if (messageType == 1)
            {
                // That's the expected PR header, extract it
                ensureEnvelopeRange(prheader, offset, messageLength);
                header = new byte[messageLength];

                System.arraycopy(prheader, offset, header, 0, messageLength);
                offset += messageLength;
            } else
            {
                // Skip the object
                offset += messageLength;
            }
        }// for each object

        return header;
    }

    /**
     * Ensures that the given range lies within the PR envelope.
     * 
     * @param envelope the PR envelope
     * @param offset the start of the range
     * @param length the length of the range
     * @throws DRMAgentException if the range exceeds the envelope
     */
    private static void ensureEnvelopeRange(final byte[] envelope, final int offset, final int length)
    {
        // Written as "offset > length - len" rather than "offset + len > length" so a large offset
        // or length cannot overflow int and slip past the check. Example: a 10-byte envelope with
        // offset 8 and length 4 gives 8 > 6, so it throws.
        if (offset < 0 || length < 0 || offset > envelope.length - length)
        {
            throw new DRMAgentException("PR envelope is truncated or malformed", DRMError.MEDIA_DESCRIPTOR_PARSE_ERROR);
        }
    }

    /**
     * Let the registered listeners filter a descriptor given as bytes.
     * 
     * @param descriptor the opening/playing descriptor
     * @param url the URL of the descriptor
     * @return the changed descriptor if a listener changed it. Otherwise it returns the same descriptor
     */
    public static byte[] filterDescriptorBytes(byte[] descriptor, URL url)
    {
        if (DRMAgentFactory.isInitialized())
        {
            DRMAgentImpl agent = (DRMAgentImpl) DRMAgentFactory.getInstance();

            // Convert URL to URI
            URI uri = null;

            try
            {
                uri = url.toURI();
            } catch (URISyntaxException ignore)
            {
            }

            // Create a string version of the descriptor only if needed
            if (!agent.descriptorListeners.isEmpty())
            {
                // Decoding happens only when at least one listener exists, and a decoding failure
                // is reported as IO_ERROR rather than swallowed.
                String descriptorStr = null;
                boolean modified = false;
                String encoding = AgentHelper.detectCharset(descriptor);
                try
                {
                    descriptorStr = new String(descriptor, encoding);
                } catch (Exception e)
                {
                    throw new DRMAgentException("Error while converting descriptor into string: " + e.getMessage(), DRMError.IO_ERROR, e);
                }

                // Trigger the various registered callback
                for (DRMCallbackListener listener : agent.descriptorListeners)
                {
                    try
                    {
                        String newDescriptorStr = listener.mediaDescriptorReceived(descriptorStr, uri);
                        if (newDescriptorStr != null)
                        {
                            modified = true;
                            descriptorStr = newDescriptorStr;
                        }
                    } catch (Exception e)
                    {
                    }
                }

                // Ensure we return the correct object
                if (modified)
                {
                    // Only a descriptor changed by a listener is re-encoded; otherwise the
                    // original array is returned as is.
                    descriptor = descriptorStr.getBytes(Charset.forName(encoding));
                }
            }
        }

        return descriptor;
    }

    /**
     * Open a content that is Smooth Streaming
     * 
     * @param uri The URI from were to get the content
     * @param drmContentFormat The grand content format
     * @param drmScheme The DrmScheme to use, if null it is resolved from the manifest
     * @param listener the {@link MediaManifest.MediaManifestUpdateListener} to notify, can be null
     * @return a {@link DRMContent} instance
     * @throws DRMAgentException
     */
    private DRMContent openSmoothStreamingContent(final URI uri, final DRMContentFormat drmContentFormat, final DRMScheme drmScheme,
            final MediaManifest.MediaManifestUpdateListener listener) throws DRMAgentException
    {
        try
        {
            // Load the SmoothStreamingMedia from uri (can be remote or local)
            final SmoothStreamingMedia smoothStreamingMedia =
                    SmoothStreamingMedia.load(uri.toURL(),
                            ((Boolean) Settings.get(Settings.General.Source.NATIVE_RESOLVED_SOURCE)).booleanValue());

            ClientManifestAdapter.adaptSmoothStreamingMedia(AgentHelper.getPlayerType(), smoothStreamingMedia);

            // Compute actual DrmScheme to use
            DRMScheme actualDrmScheme = drmScheme;
            if (actualDrmScheme == null)
            {
                if (smoothStreamingMedia.isProtected())
                {
                    actualDrmScheme = DRMScheme.PLAYREADY;
                } else
                {
                    actualDrmScheme = DRMScheme.CLEARTEXT;
                }
            }

            // Final object to add to playlist entry
            final List<DRMHeaderInfo> drmHeaderInfoList = new ArrayList<DRMHeaderInfo>();

            // Only if not clear
            if (actualDrmScheme != DRMScheme.CLEARTEXT)
            {
                drmHeaderInfoList.add(new DRMHeaderInfo(smoothStreamingMedia.getProtectionHeader()));
            }

            // Create our Content object based on the initial requested URI 
            final DRMContentImpl drmContent =
                    new DRMContentImpl(uri, actualDrmScheme, drmContentFormat, drmHeaderInfoList);
            // Prepared before the manifest is attached and the listener notified, so the listener
            // sees a fully initialized content.
            prepareContent(drmContent);

            final SmoothStreamingMediaManifest mediaManifest =
                    new SmoothStreamingMediaManifest(smoothStreamingMedia);
            drmContent.setMediaManifest(mediaManifest);

            // Notify if a listener has been provided
            if (listener != null)
            {
                drmContent.setMediaManifestUpdateListener(listener);
                listener.onMediaManifestUpdate(drmContent, drmContent.getMediaManifest());
            }

            return drmContent;
        } catch (DRMAgentException e)
        {
            // Propagate
            throw e;
        } catch (Exception e)
        {
            // Non-agent errors are wrapped as a parse error and the original cause is not
            // attached.
            throw new DRMAgentException("Error while retrieving/parsing manifest: " + e.getMessage(), DRMError.MEDIA_DESCRIPTOR_PARSE_ERROR);
        }
    }

    /**
     * Return the default {@link DRMScheme} for a given {@link DRMContentFormat}.
     * 
     * @param drmContentFormat The {@link DRMContentFormat}
     * @return A {@link DRMScheme} instance or {@code null}.
     */
    private static DRMScheme defaultSchemeFor(final DRMContentFormat drmContentFormat)
    {
        // Every supported format yields null, which tells openContent to infer the scheme from the
        // content itself.
        switch (drmContentFormat)
        {
            case HTTP_LIVE_STREAMING:
            case MP4:
            case PIFF:
            case SMOOTH_STREAMING:
            case MPEG_DASH:
            case CFF:
                return null;
            default:
                throw new IllegalStateException("Unhandled content format: " + drmContentFormat); // Ensured by #checkFormatSupported(DRMContentFormat)
        }
    }

    private InstallEntitlementResponse acquireWebInitiatorLicense(PlayReadyEntitlementDelegate entitlementDelegate, InstallEntitlementRequest request,
            PlayReadyInitiator drmRequest)
    {
        try
        {
            String customData = null;

            if ((request.getCustomData() != null))
            {
                customData = request.getCustomData();
            } else
            {
                customData = drmRequest.getCustomData();
            }

            // Create a SmoothStreaming content from the initiator header to pass to the acquireLicense delegate
            byte[] decodedAddress;
            // The initiator header is passed to getDRMContent as UTF-16LE bytes, opened as Smooth
            // Streaming with PlayReady.
            decodedAddress = drmRequest.getHeader().getBytes("UTF-16LE");

            // Create the DRMContent
            DRMContent content = getDRMContent(decodedAddress, DRMContentFormat.SMOOTH_STREAMING, DRMScheme.PLAYREADY);

            content.setEntitlementDelegate(entitlementDelegate);

            // Register the new custom data
            content.setCustomData(customData);

            // Perform a licence acquisition
            LicenseAcquirer.acquire((DRMContentImpl) content, entitlementDelegate, content.getAcquireRightsContext());

        } catch (DRMAgentException e)
        {
            throw e;
        } catch (Exception e)
        {
            throw new DRMAgentException("Error while processing license acquisition web initiator", DRMError.ENTITLEMENT_PROCESSING_ERROR);
        }

        // License acquisition returns a null response on success; only failures are signalled, and
        // they are thrown.
        return null;
    }

    /**
     * Check if MPEG-DASH is available in this distribution
     */
    private static boolean isDashAvailable()
    {
        try
        {
            // Probing by class name lets the agent run without the DASH classes; openDashContent
            // refuses DASH with NOT_SUPPORTED when either class is missing.
            Class.forName("com.obmelia.drmagent.internal.dash.exoplayer.DashUtils");
            Class.forName("com.obmelia.android.exoplayer.source.dash.manifest.DashManifest");
            return true;
        } catch (ClassNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Open a content that is MPEG-DASH
     * 
     * @param uri The URI from were to get the content
     * @param drmContentFormat The grand content format
     * @param drmScheme The DrmScheme to use
     * @param listener the {@link MediaManifest.MediaManifestUpdateListener} to notify when a {@link MediaManifest} is available, can be null
     * @return a {@link DRMContent} instance
     * @throws Exception on any error while retrieving or parsing the manifest
     */
    private DRMContent openDashContent(final URI uri, final DRMContentFormat drmContentFormat, final DRMScheme drmScheme,
            final MediaManifest.MediaManifestUpdateListener listener) throws Exception
    {
        // Android NexPlayer does not support DASH at all
        if (AgentHelper.getPlayerType() == PlayerType.NEXPLAYER)
        {
            throw new DRMAgentException("NexPlayer does not support DASH content", DRMError.NOT_SUPPORTED);
        }

        if (!isDashAvailable())
        {
            throw new DRMAgentException("Could not find the necessary classes to handle MPEG-DASH, please check your configuration", DRMError.NOT_SUPPORTED);
        }

        final boolean nativeResolvedSource = (Boolean) Settings.get(Settings.General.Source.NATIVE_RESOLVED_SOURCE);

        // Load the DASH media from uri (can be remote or local)
        final DashMedia dashMedia =
                DashMedia.load(
                        uri.toURL(),
                        nativeResolvedSource,
                        drmScheme);

        // Get the list of all DrmScheme advertised
        final List<DRMScheme> drmSchemes = dashMedia.getDRMSchemes();

        // Collect the list of all the DRMHeaderInfo advertised
        final Map<DRMScheme, List<DRMHeaderInfo>> drmHeaderInfoMap = new HashMap<DRMScheme, List<DRMHeaderInfo>>();
        for (final DRMScheme drmSchemeAdvertised : drmSchemes)
        {
            // Final object to add to playlist entry
            final List<DRMHeaderInfo> drmHeaderInfoList = new ArrayList<DRMHeaderInfo>();
            // A header is fetched for every advertised scheme, but cleartext maps to an empty
            // list.
            final byte[] drmSchemeCookie = DashMedia.getProtectionHeader(uri.toURL(), nativeResolvedSource, drmSchemeAdvertised);

            // Only if not clear
            if (drmSchemeAdvertised != DRMScheme.CLEARTEXT)
            {
                if (DRMAgentLogger.isLoggableV())
                {
                    AgentHelper.toHex(drmSchemeCookie);
                    AgentHelper.toText(drmSchemeCookie);
                }

                drmHeaderInfoList.add(new DRMHeaderInfo(drmSchemeCookie));
            }

            // Add the DrmHeaderInfo list
            drmHeaderInfoMap.put(drmSchemeAdvertised, drmHeaderInfoList);
        }

        // Create our Content object based on the initial requested URI 
        final DRMContentImpl drmContent =
                new DRMContentImpl(uri, drmContentFormat, drmSchemes, drmHeaderInfoMap);

        // Create our media manifest
        final MediaManifest mediaManifest =
                DashMedia.createMediaManifest(drmContent, dashMedia);

        // Attach the MediaManifest
        drmContent.setMediaManifest(mediaManifest);

        // Notify if a listener has been provided
        if (listener != null)
        {
            drmContent.setMediaManifestUpdateListener(listener);
            listener.onMediaManifestUpdate(drmContent, drmContent.getMediaManifest());
        }

        // Here, unlike Smooth Streaming, the listener is notified before prepareContent, so at
        // that moment the content has no session ID or entitlement delegate yet.
        prepareContent(drmContent);

        return drmContent;
    }

    /**
     * Check if this agent is initialized. Otherwise an exception will be thrown
     * 
     * @throws DRMAgentException If the agent is not initialized
     */
    private void ensureInitialized()
    {
        // Fails once uninitialize has run, or if construction never reached the point where the
        // flag is set.
        if (!initialized)
        {
            throw new DRMAgentException("No longer initialized", DRMError.INVALID_STATE);
        }
    }

    /**
     * Create a {@link DRMContent} instance for the given URI and content format.
     */
    private DRMContent openContent(final URI uri, final DRMContentFormat drmContentFormat, final DRMScheme drmScheme, final MediaManifest.MediaManifestUpdateListener listener)
    {
        AgentHelper.requireNonNull("uri", uri);
        AgentHelper.requireNonNull("drmContentFormat", drmContentFormat);
        checkFormatSupported(drmContentFormat);
        if (!AgentHelper.isRemoteUri(uri))
        {
            getAppTargetSdkVersion();
        }
        ensureInitialized();
        DRMAgentNativeBridge.systemShakedown();

        try
        {
            switch (drmContentFormat)
            {
                case SMOOTH_STREAMING:
                {
                    checkHttpUri(uri, drmContentFormat);

                    final DRMScheme[] supportedSchemes = { DRMScheme.CLEARTEXT, DRMScheme.PLAYREADY };

                    return openSmoothStreamingContent(uri, drmContentFormat, drmScheme, listener);
                }

                case MPEG_DASH:
                {
                    checkHttpUri(uri, drmContentFormat);

                    final DRMScheme[] supportedSchemes = { DRMScheme.CLEARTEXT, DRMScheme.PLAYREADY, DRMScheme.WIDEVINE };

                    return openDashContent(uri, drmContentFormat, drmScheme, listener);
                }

                case MP4:
                {
                    final DRMContentImpl drmContent;

                    final DRMScheme[] supportedSchemes = { DRMScheme.CLEARTEXT };

                    // Non-HTTP MP4 must be a file URI or have no scheme, and its path must name a
                    // readable file.
                    if (!AgentHelper.isHttpUri(uri))
                    {
                        if (uri.getScheme() != null && !"file".equals(uri.getScheme()))
                        {
                            throw new DRMAgentException("URI specified by '" + uri + "' is not a valid file based URI as required by " + drmContentFormat,
                                    DRMError.INVALID_STATE);
                        }
                        // Use the path to test the file existence
                        String path = uri.getPath();
                        final File file = new File(path);
                        if (!file.exists() || !file.canRead())
                        {
                            throw new DRMAgentException("Content not found : " + uri.getPath(), DRMError.IO_FILE_NOT_FOUND);
                        }
                    }

                    // MP4 is always opened as cleartext with no DRM headers, whatever scheme was
                    // requested.
                    drmContent = new DRMContentImpl(uri, DRMScheme.CLEARTEXT, drmContentFormat, Collections.<DRMHeaderInfo> emptyList());
                    drmContent.setMediaManifest(new ProgressiveMediaManifest());
                    prepareContent(drmContent);

                    return drmContent;
                }

                case HTTP_LIVE_STREAMING:
                {
                    checkHttpUri(uri, drmContentFormat);

                    final DRMScheme[] supportedSchemes = { DRMScheme.CLEARTEXT, DRMScheme.PLAYREADY };

                    URL actualUrl;
                    URL currentUrl = uri.toURL();

                    final HlsPlaylist playlist = new HlsPlaylist(currentUrl);
                    playlist.setNativeResolvedSource(((Boolean) Settings.get(Settings.General.Source.NATIVE_RESOLVED_SOURCE)).booleanValue());

                    final KeyExtensionManager keyExtensionManager = new KeyExtensionManager();
                    final KeyExtensionData keyExtensionData = new KeyExtensionData();
                    playlist.setKeyExtensionData(keyExtensionData);

                    // Compute actual DrmScheme to use
                    DRMScheme actualDrmScheme = drmScheme;
                    // With no explicit scheme, any key in the playlist is taken to mean PlayReady.
                    if (actualDrmScheme == null)
                    {
                        // Check if we have key information, in that case we will assume PlayReady else Clear
                        if (playlist.hasKeys())
                        {
                            actualDrmScheme = DRMScheme.PLAYREADY;
                        } else
                        {
                            actualDrmScheme = DRMScheme.CLEARTEXT;
                        }
                    }

                    final DRMContentImpl drmContent;
                    // This playlist contains keys from keyExtensionTags
                    if (keyExtensionData.hasKeyEntries())
                    {
                        // Final object to add to playlist entry
                        final List<DRMHeaderInfo> drmHeaderInfoList = new ArrayList<DRMHeaderInfo>();

                        // For NexPlayer the content keeps the requested URI; for other players the
                        // playlist's actual URL is used.
                        if (PlayerType.isNexPlayer(AgentHelper.getPlayerType()))
                        {
                            // Keep original URI
                            actualUrl = null;
                        } else
                        {
                            actualUrl = playlist.getActualUrl();
                        }

                        keyExtensionManager.setKeyEntries(keyExtensionData.getKeyEntries());
                        drmContent =
                                new DRMContentImpl(actualUrl != null ? actualUrl.toURI() : uri, actualDrmScheme, drmContentFormat,
                                        drmHeaderInfoList);
                        drmContent.setKeyExtensionManager(keyExtensionManager);

                        drmContent.setMediaManifest(new HlsMediaManifest(playlist, keyExtensionManager));
                    } else
                    {
                        List<DRMHeaderInfo> drmHeaderInfoList = new ArrayList<DRMHeaderInfo>();
                        // Only the PlayReady path extracts a header from the playlist; cleartext
                        // content gets an empty header list.
                        if (actualDrmScheme != DRMScheme.CLEARTEXT)
                        {
                            byte[] prHeader = extractPrHeader(playlist);
                            drmHeaderInfoList.add(new DRMHeaderInfo(prHeader));
                        }

                        drmContent = new DRMContentImpl(uri, actualDrmScheme, drmContentFormat, drmHeaderInfoList);
                        drmContent.setMediaManifest(new HlsMediaManifest(playlist, null));
                    }

                    // Perform common property initialization
                    prepareContent(drmContent);

                    return drmContent;
                }

                case PIFF:
                case CFF:
                {
                    final DRMScheme[] supportedSchemes = { DRMScheme.CLEARTEXT, DRMScheme.PLAYREADY };

                    final boolean nativeResolvedSource = (Boolean) Settings.get(Settings.General.Source.NATIVE_RESOLVED_SOURCE);

                    // Check the player compatibility
                    if (AgentHelper.getPlayerType() == PlayerType.NEXPLAYER && drmContentFormat == DRMContentFormat.CFF)
                    {
                        throw new DRMAgentException("NexPlayer does not support Smooth-Streaming contents", DRMError.NOT_SUPPORTED);
                    }
                    final MP4Manifest mp4Manifest = MP4NativeBridge.createManifest(uri, drmContentFormat, AgentHelper.cachingEnabled, nativeResolvedSource);

                    // Compute actual DrmScheme to use
                    DRMScheme actualDrmScheme = drmScheme;
                    // With no explicit scheme, protected MP4 content is taken to be PlayReady.
                    if (actualDrmScheme == null)
                    {
                        // Protected content is assumed to be PlayReady, else Clear
                        if (mp4Manifest.isProtected())
                        {
                            actualDrmScheme = DRMScheme.PLAYREADY;
                        } else
                        {
                            actualDrmScheme = DRMScheme.CLEARTEXT;
                        }
                    }

                    // Check if the contents provides DRM information or not, the manifest for instance
                    final List<DRMHeaderInfo> drmHeaderInfoList;
                    if (actualDrmScheme != DRMScheme.CLEARTEXT)
                    {
                        drmHeaderInfoList = mp4Manifest.getDRMHeaderInfos();
                    } else
                    {
                        drmHeaderInfoList = Collections.emptyList();
                    }

                    ClientManifestAdapter.adaptClientManifest(AgentHelper.getPlayerType(), mp4Manifest.getClientManifest());

                    final DRMContentImpl drmContent;
                    drmContent = new DRMContentImpl(uri, actualDrmScheme, drmContentFormat, drmHeaderInfoList);
                    drmContent.setMediaManifest(new PiffMediaManifest(mp4Manifest));

                    // Notify if a listener has been provided
                    if (listener != null)
                    {
                        // As with DASH, the listener is notified before prepareContent runs.
                        drmContent.setMediaManifestUpdateListener(listener);
                        listener.onMediaManifestUpdate(drmContent, drmContent.getMediaManifest());
                    }

                    // Perform common property initialization
                    prepareContent(drmContent);

                    return drmContent;
                }

                default:
                    throw new DRMAgentException("Unhandled content format: " + drmContentFormat, DRMError.NOT_SUPPORTED);
            }
        } catch (DRMAgentException e)
        {
            throw e;
        } catch (Exception e)
        {
            // Any non-agent exception, including parse or index errors from the manifest code, is
            // wrapped as UNEXPECTED_CONTENT_ERROR.
            throw new DRMAgentException(e.getMessage(), DRMError.UNEXPECTED_CONTENT_ERROR, e);
        }
    }

    public final InstallEntitlementResponse installEntitlement(final InstallEntitlementRequest installEntitlementRequest, final long timeout)
    {
        AgentHelper.requireNonNull("installationEntitlementRequest", installEntitlementRequest);

        try
        {
            ensureInitialized();

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The whole request stream is buffered first because the initiator branch parses the
            // bytes and the native install needs both the bytes and their length.
            StreamUtils.copy(installEntitlementRequest.getInputStream(), byteArrayOutputStream, 0, 16192);
            byte[] responseData = byteArrayOutputStream.toByteArray();

            // The result
            InstallEntitlementResponse installEntitlementResponse = null;

            // Check for special cases
            if (installEntitlementRequest.getDRMEntitlementType() == InstallEntitlementRequest.InstallEntitlementRequestType.PR_INITIATOR)
            {
                // The actual initiator
                final PlayReadyInitiator drmInitiator =
                        new PlayReadyInitiator(responseData);
                // The used delegate
                final PlayReadyEntitlementDelegate playReadyEntitlementDelegate;

                // The delegate on the request wins over the agent-wide one. A delegate that is not
                // a PlayReadyEntitlementDelegate fails this cast, and the final catch wraps it as
                // ENTITLEMENT_PROCESSING_ERROR.
                playReadyEntitlementDelegate =
                        (PlayReadyEntitlementDelegate) (installEntitlementRequest.getEntitlementDelegate() != null ? installEntitlementRequest.getEntitlementDelegate()
                                : entitlementDelegate);

                if (playReadyEntitlementDelegate == null)
                {
                    throw new DRMAgentException("Entitlement delegate is not available", DRMError.VALIDATION_ENTITLEMENT_DELEGATE_MISSING);
                }

                // Handle the case of a PlayReady initiator
                switch (drmInitiator.getType())
                {
                    // An initiator type that matches no case leaves the response null, and null is
                    // returned without an error.
                    case PlayReadyInitiator.Type.JOIN_DOMAIN:
                        // Report join domain
                        if (secureDeviceReporter != null)
                        {
                            secureDeviceReporter.reportFeatureUse(Reporter.Feature.DOMAIN);
                        }
                        installEntitlementResponse = joinDomain(playReadyEntitlementDelegate, installEntitlementRequest, drmInitiator);
                        break;
                    case PlayReadyInitiator.Type.LEAVE_DOMAIN:
                        // Report leave domain
                        if (secureDeviceReporter != null)
                        {
                            secureDeviceReporter.reportFeatureUse(Reporter.Feature.DOMAIN);
                        }
                        installEntitlementResponse = leaveDomain(playReadyEntitlementDelegate, drmInitiator);
                        break;
                    case PlayReadyInitiator.Type.LICENSE_ACQUISITION:
                        installEntitlementResponse = acquireWebInitiatorLicense(playReadyEntitlementDelegate, installEntitlementRequest, drmInitiator);
                        break;
                }
            } else
            {
                // Not a PlayReady initiator or some other DRM just install the license
                installEntitlementResponse =
                        DRMAgentNativeBridge.installLicense(nativeHandle, timeout, new ByteArrayInputStream(responseData),
                                responseData.length, installEntitlementRequest.getDRMEntitlementType(),
                                installEntitlementRequest.getCustomData());

            }

            return installEntitlementResponse;
        } catch (InterruptedIOException e)
        {
            // InterruptedIOException is caught before IOException, its superclass, so the
            // interrupt flag is restored and the error maps to INTERRUPTED rather than IO_ERROR.
            // Keep this catch order.
            Thread.currentThread().interrupt();
            throw new DRMAgentException("Interrupted while installing entitlement: " + e.getMessage(), DRMError.INTERRUPTED);
        } catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new DRMAgentException("Interrupted while installing entitlement: " + e.getMessage(), DRMError.INTERRUPTED);
        } catch (IOException e)
        {
            throw new DRMAgentException("Error while installing entitlement: " + e.getMessage(), DRMError.IO_ERROR, e);
        } catch (DRMAgentException e)
        {
            // Propagate
            throw e;
        } catch (Exception e)
        {
            throw new DRMAgentException("Error while installing entitlement: " + e.getMessage(), DRMError.ENTITLEMENT_PROCESSING_ERROR, e);
        }
    }

    /**
     * Throws once the agent is uninitialized rather than returning a released handle.
     */
    public final long getNativeHandle()
    {
        ensureInitialized();
        return nativeHandle;
    }

    public final EntitlementDelegate getEntitlementDelegate()
    {
        return entitlementDelegate;
    }

    final Reporter getSecureDeviceReporter()
    {
        return secureDeviceReporter;
    }

    /**
     * Return the filtered analytics parameters.
     * <p>
     * Convenience method to retrieve custom analytics parameters configured through the device properties.
     */
    final Map<String, String> getAnalyticsParameters()
    {
        final HashMap<String, String> result = new HashMap<String, String>();
        final Map<String, Object> properties = this.getDRMAgentConfiguration().getDeviceProperties();
        for (final String propertyName : properties.keySet())
        {
            if (propertyName.contains("countly.event.additional-parameter"))
            {
                // The prefix tested above is 34 characters long. A key that begins with it, such
                // as the prefix followed by ".x", is stored under ".x" with the leading dot kept.
                result.put(propertyName.substring(34), properties.get(propertyName).toString());
            }
        }

        return result;
    }

    /**
     * Register the HDMI Broadcast receiver to catch connection/ disconnection status changes. {@link #unregisterHdmiReceiver} should be called in order to free resources.
     */
    public final void registerHdmiReceiver()
    {
        AgentHelper.requireNonNull("context", context);
        ensureInitialized();

        // Registering twice is a no-op, because only one receiver is kept.
        if (hdmiReceiver == null)
        {
            hdmiReceiver = new HdmiReceiver();
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.HDMI_PLUGGED");
            intentFilter.addAction("android.intent.action.HDMI_PLUG");
            intentFilter.addAction("com.motorola.intent.action.externaldisplaystate");
            intentFilter.addAction("HDMI_CONNECTED");
            intentFilter.addAction("HDMI_DISCONNECTED");
            intentFilter.addAction("android.intent.action.WIDI_TURNED");
            context.registerReceiver(hdmiReceiver, intentFilter);
        }
    }

    /**
     * @return true if the native analytics are disabled, false otherwise
     */
    public final boolean isNativeAnalyticsDisabled()
    {
        // Only a native result that maps to SUCCESS means analytics are disabled. Any other code,
        // including an error code, is treated as enabled.
        int result = nativeIsAnalyticsDisabled();
        DRMError retCode = NativeErrorMapper.map(result);
        switch (retCode)
        {
            case SUCCESS:
                return true;
            default:
                return false;
        }
    }

    /**
     * Query the native layer for whether analytics are disabled.
     * 
     * @return the native result code
     */
    private native int nativeIsAnalyticsDisabled();

    /**
     * Forward HDMI Connected information to native layer
     * 
     * @param nativeHandle The agent's native handle
     * @param hdmiState The HDMI state converted to int
     */
    private native void nativeSetHdmiControl(long nativeHandle, int hdmiState);

    /**
     * Unregister the previously registered HDMI Broadcast receiver.
     */
    public final void unregisterHdmiReceiver()
    {
        AgentHelper.requireNonNull("context", context);

        // Safe to call when nothing is registered; releaseResources relies on this.
        if (hdmiReceiver != null)
        {
            context.unregisterReceiver(hdmiReceiver);
            hdmiReceiver = null;
        }
    }

    @Override
    public final void cleanup(DRMPurgeOption drmPurgeOption)
    {
        AgentHelper.requireNonNull("drmPurgeOption", drmPurgeOption);
        ensureInitialized();

        switch (drmPurgeOption)
        {
            // ALL falls through on purpose, so pooled objects are released after the database and
            // HTTP cache are cleared.
            case ALL:
                // Database store
                DRMAgentNativeBridge.databaseStoreReset(null);
                HttpCacheStore.clear();
                // No break on purpose
            case POOLED_OBJECT_INSTANCES:
                // Object pool 
                ObjectPool.releaseAllInstances();
                break;
            case LICENSES:
                // Reset the content protection systems state and the database
                DRMAgentNativeBridge.databaseStoreReset(null);
                break;
            case EXPIRED_LICENSES:
                // Only remove expired licenses
                DRMAgentNativeBridge.databaseStoreCleanup();

                break;
            case CACHED_MEDIA:
                HttpCacheStore.clear();
                break;
        }
    }

    /**
     * Returns a fresh configuration, so changing it has no effect until it is passed to
     * setDRMAgentConfiguration. A helper set on AgentHelper takes precedence over the stored one.
     */
    @Override
    public final DRMAgentConfiguration getDRMAgentConfiguration()
    {
        // Create a new empty configuration
        final DRMAgentConfiguration newConfiguration = new DRMAgentConfiguration();

        // Copy running configuration into the newly created one
        newConfiguration.setHttpConnectionHelper(AgentHelper.httpConnectionHelper != null ? AgentHelper.httpConnectionHelper : this.agentConfiguration.getHttpConnectionHelper());
        newConfiguration.setUserAgent(this.agentConfiguration.getUserAgent());
        newConfiguration.setContentCachePath(agentConfiguration.getContentCachePath());
        newConfiguration.setNumSecondsToIgnoreSameError(agentConfiguration.getNumSecondsToIgnoreSameError());
        newConfiguration.setJoinDomainFriendlyName(agentConfiguration.getJoinDomainFriendlyName());
        newConfiguration.setDeviceProperties(agentConfiguration.getDeviceProperties());
        newConfiguration.setHttpsTrustAllSSLCertificates(agentConfiguration.isHttpsTrustAllSSLCertificates());
        newConfiguration.setOfflineMode(agentConfiguration.isOfflineMode());
        newConfiguration.setHttpConnectionDataTimeout(agentConfiguration.getHttpConnectionDataTimeout());
        newConfiguration.setHttpConnectionTimeout(agentConfiguration.getHttpConnectionTimeout());

        return newConfiguration;
    }

    /**
     * The default scheme is null for every supported format, so the scheme is inferred from the
     * content.
     */
    @Override
    public final DRMContent getDRMContent(URI uri, DRMContentFormat drmContentFormat)
    {
        // Call the full version with the default DRMScheme parameter
        return openContent(uri, drmContentFormat, defaultSchemeFor(drmContentFormat), null);
    }

    @Override
    public final DRMContent getDRMContent(URI uri, DRMContentFormat drmContentFormat, DRMScheme drmScheme)
    {
        return getDRMContent(uri, drmContentFormat, drmScheme, null);
    }

    @Override
    public final DRMContent getDRMContent(URI uri, DRMContentFormat drmContentFormat, DRMScheme drmScheme, MediaManifest.MediaManifestUpdateListener mediaManifestUpdateListener)
    {
        // This overload requires an explicit scheme; use an overload without a scheme to have it
        // inferred from the content.
        AgentHelper.requireNonNull("drmScheme", drmScheme);

        // Call the full version
        return openContent(uri, drmContentFormat, drmScheme, mediaManifestUpdateListener);
    }

    @Override
    public final DRMContent getDRMContent(URI uri, DRMContentFormat drmContentFormat, MediaManifest.MediaManifestUpdateListener mediaManifestUpdateListener)
    {
        // Call the full version
        return openContent(uri, drmContentFormat, defaultSchemeFor(drmContentFormat), mediaManifestUpdateListener);
    }

    @Override
    public final DRMContent getDRMContent(byte[] drmHeader, DRMContentFormat drmContentFormat, DRMScheme drmScheme)
    {
        AgentHelper.requireNonNull("drmHeader", drmHeader);
        AgentHelper.requireNonNull("drmContentFormat", drmContentFormat);
        AgentHelper.requireNonNull("drmScheme", drmScheme);
        checkFormatSupported(drmContentFormat);
        ensureInitialized();
        DRMAgentNativeBridge.systemShakedown();

        DRMContentImpl drmContent = new DRMContentImpl(drmContentFormat, drmScheme, drmHeader);
        drmContent.setMediaManifest(new HeaderMediaManifest());

        // Perform common property initialization
        prepareContent(drmContent);

        return drmContent;
    }

    @Override
    public final Future<DRMContent> getDRMContentAsync(final URI uri, final DRMContentFormat drmContentFormat, final DRMContentInitializationListener drmContentInitializationListener)
    {
        // Create an executor
        final ExecutorService executorService = Executors.newSingleThreadExecutor();

        // Run the callable
        final Future<DRMContent> future = executorService.submit(new Callable<DRMContent>()
        {
            @Override
            public DRMContent call()
            {

                try
                {
                    final DRMContent drmContent = openContent(uri, drmContentFormat, defaultSchemeFor(drmContentFormat), null);

                    // Notify if a listener has been provided
                    if (drmContentInitializationListener != null)
                    {
                        // Listener callbacks are posted to the main looper; the Future completes
                        // on the worker thread independently of them.
                        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

                        mainThreadHandler.post(new Runnable()
                        {
                            public void run()
                            {
                                drmContentInitializationListener.onDRMContentInstanceCreated(drmContent);
                            }
                        });
                    }

                    return drmContent;
                } catch (final DRMAgentException e)
                {
                    // Notify if a listener has been provided
                    if (drmContentInitializationListener != null)
                    {
                        // The error is both posted to the listener on the main thread and
                        // rethrown, so Future.get also fails with ExecutionException.
                        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

                        mainThreadHandler.post(new Runnable()
                        {
                            public void run()
                            {
                                drmContentInitializationListener.onError(e);
                            }
                        });
                    }

                    // Propagate exception
                    throw e;
                }
            }
        });
        executorService.shutdown();
        return future;
    }

    @Override
    public final Future<DRMContent> getDRMContentAsync(final byte[] drmHeader, final DRMContentFormat drmContentFormat, final DRMScheme drmScheme,
            final DRMContentInitializationListener drmContentInitializationListener)
    {
        // Create an executor
        final ExecutorService executorService = Executors.newSingleThreadExecutor();

        final Future<DRMContent> future = executorService.submit(new Callable<DRMContent>()
        {
            @Override
            public DRMContent call()
            {
                try
                {
                    final DRMContent drmContent = getDRMContent(drmHeader, drmContentFormat, drmScheme);

                    // Notify if a listener has been provided
                    if (drmContentInitializationListener != null)
                    {
                        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

                        mainThreadHandler.post(new Runnable()
                        {
                            public void run()
                            {
                                drmContentInitializationListener.onDRMContentInstanceCreated(drmContent);
                            }
                        });
                    }

                    return drmContent;
                } catch (final DRMAgentException e)
                {
                    // Notify if a listener has been provided
                    if (drmContentInitializationListener != null)
                    {
                        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

                        mainThreadHandler.post(new Runnable()
                        {
                            public void run()
                            {
                                drmContentInitializationListener.onError(e);
                            }
                        });
                    }

                    // Propagate exception
                    throw e;
                }
            }
        });
        executorService.shutdown();
        return future;
    }

    @Override
    public final Map<String, Object> getDRMSecureStore()
    {
        ensureInitialized();
        return new DRMSecureStoreImpl();
    }

    @Override
    public final DownloadManager getDownloadManager()
    {
        ensureInitialized();
        // Created lazily on first request and dropped again by releaseResources.
        if (downloadManager == null)
        {
            downloadManager = new DownloadManagerImpl();
        }
        return downloadManager;
    }

    @Override
    public final UUID getPlayReadyDeviceID()
    {
        return DRMAgentNativeBridge.getPlayReadyDeviceID();
    }

    @Override
    public final Future<InstallEntitlementResponse> installEntitlementAsync(final InstallEntitlementRequest installEntitlementRequest,
            final InstallEntitlementCallback installEntitlementCallback)
    {
        // A timeout of -1 is passed through to the native install unchanged.
        return installEntitlementAsync(installEntitlementRequest, installEntitlementCallback, -1);
    }

    public final Future<InstallEntitlementResponse> installEntitlementAsync(final InstallEntitlementRequest installEntitlementRequest,
            final InstallEntitlementCallback installEntitlementCallback, final long timeout)
    {
        // Create an executor
        final ExecutorService executorService = Executors.newSingleThreadExecutor();

        final Future<InstallEntitlementResponse> future = executorService.submit(new Callable<InstallEntitlementResponse>()
        {
            public InstallEntitlementResponse call()
            {
                final InstallEntitlementResponse installEntitlementResponse = installEntitlement(installEntitlementRequest, timeout);

                // The callback runs on the worker thread, not the main thread. It is skipped when
                // installEntitlement throws.
                if (installEntitlementCallback != null)
                {
                    installEntitlementCallback.installEntitlementCompleted(installEntitlementResponse);
                }

                return installEntitlementResponse;
            }
        });
        executorService.shutdown();
        return future;
    }

    @Override
    public final boolean isInitialized()
    {
        return initialized;
    }

    @Override
    public final boolean isTimeTrusted()
    {
        // Make sure to run the method on a separate thread
        // Create a boolean object that will hold the result of the method
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);

        // Runnable performing the check in the thread
        final Runnable runnable = new Runnable()
        {
            public void run()
            {
                // Call the method on the separate thread
                atomicBoolean.set(DRMAgentNativeBridge.isTimeTrusted(null));
            }
        };

        // Create a thread
        final Thread thread = new Thread(runnable);
        // The native check runs on its own thread while the caller blocks in join, so callers get
        // a synchronous result.
        thread.start();

        // If the join is interrupted, the interrupt is swallowed and the flag is returned as it
        // stands: false unless the thread had already finished.
        try
        {
            // Wait for the thread to terminate
            thread.join();
        } catch (final InterruptedException ignore)
        {
        }

        // Method has completed return the value
        return atomicBoolean.get();
    }

    @Override
    public final Future<SecureDeviceResult> performSecureDeviceCheck(final SecureDeviceCheckCallback secureDeviceCheckCallback)
    {
        ensureInitialized();
        // Preconditions are checked on the caller's thread, so failures throw here instead of
        // inside the Future.
        DRMAgentNativeBridge.ensureCanPerformSecureDeviceCheck(getNativeHandle(), context);
        // Return the Future generated by the ExecutorService
        return executor.submit(new Callable<SecureDeviceResult>()
        {
            @Override
            public SecureDeviceResult call()
            {
                // Call the DRM Agent
                final SecureDeviceResult result = DRMAgentNativeBridge.performSecureDeviceCheck(false, context);
                if (secureDeviceCheckCallback != null)
                {
                    // The callback is posted to the main thread, and the Future returns the same
                    // result independently of it.
                    mainHandler.post(new Runnable()
                    {
                        public void run()
                        {
                            secureDeviceCheckCallback.onCompleted(result);
                        }
                    });
                }
                return result;
            }
        });
    }   

    @Override
    public final Future<SecureDeviceResult> performSecureDeviceCheck(final boolean performMaliciousApplicationDetection, final SecureDeviceCheckCallback secureDeviceCheckCallback)
    {
        ensureInitialized();
        DRMAgentNativeBridge.ensureCanPerformSecureDeviceCheck(getNativeHandle(), context);
        // Return the Future generated by the ExecutorService
        return executor.submit(new Callable<SecureDeviceResult>()
        {
            @Override
            public SecureDeviceResult call()
            {
                // Call the DRM Agent
                final SecureDeviceResult result = DRMAgentNativeBridge.performSecureDeviceCheck(performMaliciousApplicationDetection, context);
                if (secureDeviceCheckCallback != null)
                {
                    mainHandler.post(new Runnable()
                    {
                        public void run()
                        {
                            secureDeviceCheckCallback.onCompleted(result);
                        }
                    });
                }
                return result;
            }
        });
    }   

    @Override
    public final List<DomainInformation> retrieveJoinedDomains()
    {
        // Report domain use
        if (secureDeviceReporter != null)
        {
            secureDeviceReporter.reportFeatureUse(Reporter.Feature.DOMAIN);
        }

        try
        {
            DomainInformation[] domainInformations = DRMAgentNativeBridge.domainsGetInfo(nativeHandle);

            // A null or empty native result becomes an empty, immutable list.
            if (domainInformations != null && domainInformations.length > 0)
            {
                return Arrays.asList(domainInformations);
            }

            return Collections.emptyList();
        } catch (DRMAgentException e)
        {
            // Native failures are rewrapped as IO_ERROR, discarding the original error code.
            throw new DRMAgentException("Error while calling domainsGetInfo: " + e.getMessage(), DRMError.IO_ERROR, e);
        }
    }

    @Override
    public final void setDRMAgentConfiguration(final DRMAgentConfiguration drmAgentConfiguration)
    {
        ensureInitialized();

        // Apply the given configuration
        applyConfiguration(drmAgentConfiguration);
    }

    /**
     * prepareContent copies the delegate into each content, so a change affects only contents
     * created afterwards.
     */
    @Override
    public final void setEntitlementDelegate(final EntitlementDelegate entitlementDelegate)
    {
        // delegate can be null
        this.entitlementDelegate = entitlementDelegate;
    }

    @Override
    public final void setHDMIControl(HDMIControl hdmiControl)
    {
        try
        {
            ensureInitialized();

            // The enum ordinal is what crosses to native code, so reordering HDMIControl constants
            // changes the values the native layer receives.
            nativeSetHdmiControl(getNativeHandle(), hdmiControl.ordinal());
        } catch (NativeLayerException e)
        {
            throw new DRMAgentException("Error while setting HDMI control", e.getDRMError());
        }
    }

    @Override
    public final void updateRevocationData(final DRMScheme drmScheme)
    {
        AgentHelper.requireNonNull("drmScheme", drmScheme);
        ensureInitialized();
        // For now only handles PlayReady
        switch (drmScheme)
        {
            // installEntitlementAsync only submits the work and is not awaited here. This method
            // returns before the revocation data is installed, and install failures never surface
            // to the caller.
            case PLAYREADY:
                // Create an InstallEntitlementRequest of the right type
                final InstallEntitlementRequest installEntitlementRequest = new InstallEntitlementRequest(InstallEntitlementRequest.InstallEntitlementRequestType.PR_REVOCATION_DATA,
                        RevocationDataProvider.get());
                // Install the new data
                installEntitlementAsync(installEntitlementRequest, null);
                break;
            default:
                throw new DRMAgentException("Only PlayReady DRM supports updating of revocation data currently", DRMError.NOT_SUPPORTED);
        }
    }

    @Override
    public final Future<Boolean> updateRevocationDataAsync(final DRMScheme drmScheme, final UpdateRevocationDataListener updateRevocationDataListener)
    {
        // Create an executor
        final ExecutorService executorService = Executors.newSingleThreadExecutor();

        final Future<Boolean> future = executorService.submit(new Callable<Boolean>()
        {
            public Boolean call()
            {
                try
                {
                    // Because updateRevocationData only queues the install, TRUE and
                    // onRevocationDataUpdated mean the request was submitted, not that
                    // installation succeeded. FALSE is returned only for errors thrown
                    // synchronously, such as an unsupported scheme or an uninitialized agent.
                    updateRevocationData(drmScheme);

                    if (updateRevocationDataListener != null)
                    {
                        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

                        mainThreadHandler.post(new Runnable()
                        {
                            public void run()
                            {
                                updateRevocationDataListener.onRevocationDataUpdated();
                            }
                        });

                    }

                    return Boolean.TRUE;
                } catch (final DRMAgentException e)
                {
                    if (updateRevocationDataListener != null)
                    {
                        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

                        mainThreadHandler.post(new Runnable()
                        {
                            public void run()
                            {
                                updateRevocationDataListener.onError(e);
                            }
                        });
                    }
                }

                return Boolean.FALSE;
            }
        });
        executorService.shutdown();
        return future;
    }
}
