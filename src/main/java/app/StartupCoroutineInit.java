/*
 * Runs the app's startup initialisation as a coroutine body. It checks CA certificates, sets the
 * environment, and gathers device identity plus HDR, audio and AVC decoder capabilities, all of
 * which go to the native init call. It then initialises a component loaded by reflection, records
 * the native version and session id, and applies tracking config read from native code. The
 * StartupCoroutine supplies the activity, environment and log method, and the scope set by create
 * is checked for an active Job between stages so that cancellation stops the sequence. It returns
 * null on success, or a StartupError when certificates are missing or native init reports an
 * error; any other failure is thrown.
 */
package app;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.display.DisplayManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.bt.tve.otg.util.GsonParser;

import java.lang.reflect.Method;
import java.util.Locale;

import core.AppSettings;
import shared.LogSettings;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Coroutine body of arity two (scope and continuation). It must be entered through invoke or
 * create, because the body reads the scope that create stores.
 */
public final class StartupCoroutineInit extends SuspendLambda implements Function2<Object, Object, Object> {
    private int state;
    /**
     * Receiver scope set by create; the body looks up its Job between stages. It stays null on an
     * instance built only by the constructor.
     */
    private Object scope;
    /**
     * Source of the activity, environment and log method used throughout; each instance built by
     * create shares the same one.
     */
    private StartupCoroutine startup;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // When resumed with a failed result, the stored exception is rethrown before any
            // startup work is done.
            if (result instanceof kotlin.Result.Failure) {
                throw ((kotlin.Result.Failure) result).exception;
            }
            // Cast once here and used for every cancellation check below.
            CoroutineScope coroutineScope = (CoroutineScope) scope;
            startup.log("AppInitialisation Starting");
            // Missing certificates end startup at once with code S005, before the environment or
            // any native code is touched.
            if (!startup.environment.hasCaCertificates()) {
                return StartupError.create("S005", "CA certificates missing", null, null);
            }
            // Stop if the coroutine was cancelled
            Job job = (Job) coroutineScope.getCoroutineContext()
                    .get((CoroutineContext.Key) Job.Key);
            // A Job that is no longer active makes this stage throw its CancellationException,
            // which the outer catch passes on, so no later stage runs. A scope without a Job skips
            // the check. The same check follows each later stage.
            if (job != null && !job.isActive()) {
                throw job.getCancellationException();
            }
            startup.log("initialising environment");
            // The stored ENVIRONMENT setting, or "default" when none is stored, becomes
            // Environment.current, which both the startup log and native init read afterwards.
            String environmentName = AppSettings.getString("ENVIRONMENT", "default");
            Environment.current = environmentName;
            job = (Job) coroutineScope.getCoroutineContext()
                    .get((CoroutineContext.Key) Job.Key);
            if (job != null && !job.isActive()) {
                throw job.getCancellationException();
            }
            job = (Job) coroutineScope.getCoroutineContext()
                    .get((CoroutineContext.Key) Job.Key);
            if (job != null && !job.isActive()) {
                throw job.getCancellationException();
            }
            startup.log("init c-lib");
            // Region falls back to "London"; the two YV_ settings may be null and are passed to
            // native init as they are.
            String region = AppSettings.getString("TV_REGION", "London");
            String stbId = AppSettings.getString("YV_STBID", null);
            String recordingListId = AppSettings.getString("YV_RECORDING_LIST_ID", null);
            String deviceId = DeviceIdentity.INSTANCE.getDeviceId(true);
            // A null pair gives null for both ids; otherwise the first two elements are used.
            String[] idPair = DeviceIdentity.INSTANCE.getIdPair();
            String firstId = idPair != null ? idPair[0] : null;
            String secondId = idPair != null ? idPair[1] : null;
            // Absolute path of the activity's private files directory; it is logged and passed to
            // native init.
            String filesPath = startup.activity.getFilesDir().getAbsolutePath();
            // The long description string is only built when logging is enabled.
            if (Log.enabled()) {
                startup.log("Starting Streambox app with " + Environment.current + " | " + filesPath + " | " + deviceId
                        + " | " + TvApp.appVersion + " | " + TvApp.appBuild + " | " + TvApp.appVariant + " | "
                        + Build.MANUFACTURER + " | " + Build.MODEL + " | fingerprint " + Build.FINGERPRINT
                        + ", loggingLevel: " + LogSettings.getLoggingLevel());
            }
            // Applies the configured native logging level; this happens before the native init
            // call below.
            if (LogSettings.isYouViewLoggingEnabled()) {
                startup.log("YouView logging enabled");
                com.bt.tve.otg.Jni.bttv_youview_setlogging(LogSettings.getYouViewLoggingLevel());
            }
            startup.log("Shim init request starting");
            // Filled by native init with error text, which is parsed only when init returns
            // non-zero.
            StringBuilder initError = new StringBuilder();
            // Form factor code: 1 when the isPhone resource is true, 2 otherwise.
            int formFactor = TvApp.getInstance().getContext().getResources().getBoolean(R.bool.isPhone) ? 1 : 2;
            String currentEnvironment = Environment.current;
            String appVersion = TvApp.appVersion;
            String appBuild = TvApp.appBuild;
            String appVariant = TvApp.appVariant;
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // Friendly name for Amazon devices, the plain model elsewhere
            String deviceName;
            // Only a manufacturer of AMAZON (any case) gets a lookup. A listed model code sets a
            // fixed name and leaves the block. An unlisted code starting with KF gets the generic
            // name below, and any other model keeps Build.MODEL. For example, KFDOWI maps through
            // the table, while an unlisted KF code such as KFZZWI gets the generic name.
            deviceLookup: {
                if ("AMAZON".equalsIgnoreCase(Build.MANUFACTURER)) {
                    String amazonModel = Build.MODEL;
                    if (amazonModel != null) {
                        switch (amazonModel) {
                            case "KFAPWA":
                            case "KFAPWI":
                                deviceName = "Kindle Fire HDX 8.9 (2013)";
                                break deviceLookup;
                            case "KFARWI":
                                deviceName = "Fire HD 6 (2014)";
                                break deviceLookup;
                            case "KFASWI":
                                deviceName = "Fire HD 7 (2014)";
                                break deviceLookup;
                            case "KFAUWI":
                                deviceName = "Fire (2017)";
                                break deviceLookup;
                            case "KFDOWI":
                                deviceName = "Fire HD 8 (2017)";
                                break deviceLookup;
                            case "KFFOWI":
                                deviceName = "Fire (2015)";
                                break deviceLookup;
                            case "KFGIWI":
                                deviceName = "Fire HD 8 (2016)";
                                break deviceLookup;
                            case "KFKAWI":
                                deviceName = "Fire HD 8 (2018)";
                                break deviceLookup;
                            case "KFMEWI":
                                deviceName = "Fire HD 8 (2015)";
                                break deviceLookup;
                            case "KFSAWA":
                            case "KFSAWI":
                                deviceName = "Fire HDX 8.9 (2014)";
                                break deviceLookup;
                            case "KFSOWI":
                                deviceName = "Kindle Fire HD (2013)";
                                break deviceLookup;
                            case "KFSUWI":
                                deviceName = "Fire HD 10 (2017)";
                                break deviceLookup;
                            case "KFTBWI":
                                deviceName = "Fire HD 10 (2015)";
                                break deviceLookup;
                            case "KFTHWA":
                            case "KFTHWI":
                                deviceName = "Kindle Fire HDX (2013)";
                                break deviceLookup;
                            default:
                                break;
                        }
                    }
                    String modelName = Build.MODEL;
                    // Case-sensitive prefix test, since ignoreCase is false.
                    if (kotlin.text.StringsKt.startsWith(modelName, "KF", false)) {
                        deviceName = "Kindle Fire";
                    } else {
                        deviceName = Build.MODEL;
                    }
                } else {
                    deviceName = Build.MODEL;
                }
            }
            Context context = startup.activity;
            int sdkInt = Build.VERSION.SDK_INT;
            int hdrSupported;
            // hdrSupported ends as 1 only when the first display lists HDR10. API levels below 24
            // report 0, because display HDR capabilities need API 24.
            hdrCheck: {
                if (sdkInt >= 24) {
                    DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
                    Display display;
                    // With no display service or no displays, the flag is 0 and a "no display"
                    // report is added. The break then skips the general HDR report line at the end
                    // of this block.
                    if (displayManager == null) {
                        Log.e(MediaCapabilities.TAG, "Error getting the display service");
                        display = null;
                    } else {
                        Display[] displays = displayManager.getDisplays();
                        if (displays != null && displays.length != 0) {
                            display = displays[0];
                        } else {
                            Log.e(MediaCapabilities.TAG, "Error getting displays - none returned");
                            display = null;
                        }
                    }
                    if (display == null) {
                        hdrSupported = 0;
                        Log.d(MediaCapabilities.TAG, "Device doesn't support HDR (unable to retrieve display)");
                        CapabilityReport.add(ReportCategory.CAPABILITIES, "HDR: false (no display)");
                        break hdrCheck;
                    }
                    int[] supportedHdrTypes = display.getHdrCapabilities().getSupportedHdrTypes();
                    int hdr10Supported = 0;
                    // Only type 2 sets the flag; types 1, 3 and 4 are only logged. For example,
                    // types {1, 3} give 0, and types {2, 4} give 1.
                    for (int index = 0; index < supportedHdrTypes.length; index++) {
                        int hdrType = supportedHdrTypes[index];
                        if (hdrType != 1) {
                            if (hdrType != 2) {
                                if (hdrType != 3) {
                                    if (hdrType == 4) {
                                        Log.d(MediaCapabilities.TAG, "Device supports HDR_TYPE_HDR10_PLUS");
                                    }
                                } else {
                                    Log.d(MediaCapabilities.TAG, "Device supports HDR_TYPE_HLG");
                                }
                            } else {
                                Log.d(MediaCapabilities.TAG, "Device supports HDR_TYPE_HDR10");
                                hdr10Supported = 1;
                            }
                        } else {
                            Log.d(MediaCapabilities.TAG, "Device supports HDR_TYPE_DOLBY_VISION");
                        }
                    }
                    hdrSupported = hdr10Supported;
                } else {
                    hdrSupported = 0;
                }
                if (hdrSupported == 0) {
                    Log.d(MediaCapabilities.TAG, "Device doesn't support HDR");
                }
                // Every path except the no-display case ends with this one report line, for
                // example "HDR: true".
                CapabilityReport.add(ReportCategory.CAPABILITIES, "HDR: " + (hdrSupported != 0));
            }
            Context featureContext = startup.activity;
            // An AC3 or an EAC3 decoder sets the shared dolby audio flag. An EAC3-JOC decoder sets
            // the separate atmos flag, which also feeds the native init argument below.
            if (MediaCapabilities.isDecoderAvailable("audio/ac3")) {
                Log.d(MediaCapabilities.TAG, "Supports AC3");
                MediaCapabilities.dolbyAudioSupported = true;
                CapabilityReport.add(ReportCategory.CAPABILITIES, "AC3: true (device)");
            } else {
                Log.d(MediaCapabilities.TAG, "Doesn't support AC3");
            }
            if (MediaCapabilities.isDecoderAvailable("audio/eac3")) {
                Log.d(MediaCapabilities.TAG, "Supports EAC3");
                MediaCapabilities.dolbyAudioSupported = true;
                CapabilityReport.add(ReportCategory.CAPABILITIES, "EAC3: true (device)");
            } else {
                Log.d(MediaCapabilities.TAG, "Doesn't support EAC3");
            }
            if (MediaCapabilities.isDecoderAvailable("audio/eac3-joc")) {
                Log.d(MediaCapabilities.TAG, "Supports EAC3-JOC");
                MediaCapabilities.atmosSupported = true;
                CapabilityReport.add(ReportCategory.CAPABILITIES, "Atmos: true (device)");
            } else {
                Log.d(MediaCapabilities.TAG, "Doesn't support EAC3-JOC");
            }
            // One combined negative report when neither flag is set.
            if (!MediaCapabilities.dolbyAudioSupported && !MediaCapabilities.atmosSupported) {
                CapabilityReport.add(ReportCategory.CAPABILITIES, "AC3/EAC3/Atmos: false (device)");
            }
            // The flag before initError is 1 when a device atmos decoder was found. Otherwise it
            // is 1 only if the manufacturer is AMAZON or the package manager reports the named
            // system feature, and the "atmos" audio-feature check also passes; in every other case
            // it is 0. For example, a non-AMAZON device without the feature or the decoder passes
            // 0. A return value of 0 means success.
            int initResult = com.bt.tve.otg.Jni.bt_init(currentEnvironment, filesPath, deviceId, appVersion, appBuild,
                    appVariant, manufacturer, model, deviceName, region, formFactor, firstId, secondId, stbId,
                    recordingListId, hdrSupported,
                    !MediaCapabilities.atmosSupported && ("AMAZON".equalsIgnoreCase(Build.MANUFACTURER)
                    || featureContext.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv"))
                    && MediaCapabilities.hasAudioFeature(featureContext, "atmos") ? 1
                    : MediaCapabilities.atmosSupported ? 1 : 0, initError);
            // Best AVC decoder level per profile (1 baseline, 2 main, 8 high)
            StringBuilder mediaSupport = new StringBuilder();
            StringBuilder avcSupport = new StringBuilder();
            // Regular codec list; encoders are skipped below, so only decoders compete.
            MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
            MediaCodecInfo baselineCodec = null;
            MediaCodecInfo mainCodec = null;
            MediaCodecInfo highCodec = null;
            int baselineLevel = 0;
            int mainLevel = 0;
            int highLevel = 0;
            // For each profile, a decoder with a higher max level replaces the current pick, and a
            // tie at a non-zero level lets pickPreferred choose between the current and the new
            // decoder. If decoder A gives main level x and decoder B a higher one, B wins. A
            // profile that no decoder supports keeps level 0 and a null codec, which levelName and
            // describe then format.
            for (MediaCodecInfo codecInfo : codecInfos) {
                if (!codecInfo.isEncoder() && MediaCapabilities.supportsAvc(codecInfo)) {
                    MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType("video/avc");
                    int level = MediaCapabilities.getMaxLevel(capabilities, 1);
                    if (level > baselineLevel) {
                        baselineCodec = codecInfo;
                        baselineLevel = level;
                    } else if (level > 0 && level == baselineLevel) {
                        baselineCodec = MediaCapabilities.pickPreferred(baselineCodec, codecInfo);
                    }
                    int mainProfileLevel = MediaCapabilities.getMaxLevel(capabilities, 2);
                    if (mainProfileLevel > mainLevel) {
                        mainCodec = codecInfo;
                        mainLevel = mainProfileLevel;
                    } else if (mainProfileLevel > 0 && mainProfileLevel == mainLevel) {
                        mainCodec = MediaCapabilities.pickPreferred(mainCodec, codecInfo);
                    }
                    int highProfileLevel = MediaCapabilities.getMaxLevel(capabilities, 8);
                    if (highProfileLevel > highLevel) {
                        highLevel = highProfileLevel;
                        highCodec = codecInfo;
                    } else if (highProfileLevel > 0 && highProfileLevel == highLevel) {
                        highCodec = MediaCapabilities.pickPreferred(highCodec, codecInfo);
                    }
                }
            }
            // The result reads "Base:<level> (<codec>), Main:…, High:…, Widevine: <summary>".
            // Locale.UK keeps the formatting independent of the device locale.
            StringBuilder mediaSummary = mediaSupport.append(avcSupport.append(String.format(Locale.UK,
                    "Base:%s (%s), Main:%s (%s), High:%s (%s)", MediaCapabilities.levelName(baselineLevel),
                    MediaCapabilities.describe(baselineCodec), MediaCapabilities.levelName(mainLevel),
                    MediaCapabilities.describe(mainCodec), MediaCapabilities.levelName(highLevel),
                    MediaCapabilities.describe(highCodec))).toString()).append(", Widevine: ");
            // Stored under the MEDIA_SUPPORT crash key, holding the AVC summary followed by the
            // WidevineInfo summary.
            CrashKeys.set("MEDIA_SUPPORT", mediaSummary.append(WidevineInfo.getSummary()).toString());
            startup.log("Shim init request complete");
            StartupError error;
            // On a non-zero result the text in initError is parsed as JSON into a StartupError.
            // Only a non-null parse result stops startup and is returned; otherwise startup
            // carries on.
            if (initResult == 0) {
                error = null;
            } else {
                Log.e(startup.getName(), "Failed initialisation of libraries - C init call " + initError);
                error = GsonParser.fromJson(initError.toString(), StartupError.class);
            }
            if (error != null) {
                startup.log("Init request complete [error] = " + error);
                return error;
            }
            job = (Job) coroutineScope.getCoroutineContext()
                    .get((CoroutineContext.Key) Job.Key);
            if (job != null && !job.isActive()) {
                throw job.getCancellationException();
            }
            startup.log("init MSAL");
            // MSAL is initialised through a class that is loaded and called by reflection
            int classKey = ImageFormat.getBitsPerPixel(0) + 15;
            int classOffset = View.MeasureSpec.getSize(0);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object msalInstance = ((Class) HiddenClasses.loadClass(classKey, classOffset,
                    (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))))
                    .getField("RemoteActionCompatParcelizer").get(null);
            Context msalContext = startup.activity;
            try {
                Object[] args = {msalContext};
                // The init Method is looked up once and cached in HiddenClasses.methodCache under
                // a fixed key, so later runs skip the reflective lookup.
                Object initMethod = HiddenClasses.methodCache.get(-932235732);
                if (initMethod == null) {
                    initMethod = ((Class) HiddenClasses.loadClass(View.getDefaultSize(0, 0) + 19,
                            141 - KeyEvent.getDeadChar(0, 0),
                            (char) (31978 - ExpandableListView.getPackedPositionChild(0L))))
                            .getMethod("RemoteActionCompatParcelizer", Context.class);
                    HiddenClasses.methodCache.put(-932235732, initMethod);
                }
                ((Method) initMethod).invoke(msalInstance, args);
            } catch (Throwable e) {
                // Reflection wraps an exception from the called method in an
                // InvocationTargetException. Unwrapping it rethrows the method's own exception,
                // and a throwable with no cause, such as a lookup failure, is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            job = (Job) coroutineScope.getCoroutineContext()
                    .get((CoroutineContext.Key) Job.Key);
            if (job != null && !job.isActive()) {
                throw job.getCancellationException();
            }
            startup.log("Logging version info");
            StringBuilder version = new StringBuilder();
            new NativeBridge();
            // Native code writes the version text into the builder.
            com.bt.tve.otg.Jni.bt_get_version(version);
            startup.log("Starting with version:" + version);
            job = (Job) coroutineScope.getCoroutineContext()
                    .get((CoroutineContext.Key) Job.Key);
            if (job != null && !job.isActive()) {
                throw job.getCancellationException();
            }
            startup.log("Configuring Mis session Id");
            StringBuilder misSessionId = new StringBuilder();
            com.bt.tve.otg.Jni.bt_get_mis_session_id(misSessionId);
            // The session id that native code writes is stored in Breadcrumbs.
            Breadcrumbs.setMisSessionId(misSessionId.toString());
            job = (Job) coroutineScope.getCoroutineContext()
                    .get((CoroutineContext.Key) Job.Key);
            if (job != null && !job.isActive()) {
                throw job.getCancellationException();
            }
            startup.log("Configuring Conviva Tracking");
            StringBuilder convivaResponse = new StringBuilder();
            com.bt.tve.otg.Jni.bt_get_conviva_config(convivaResponse);
            // Native code writes the tracking config as JSON; a null parse result is logged with
            // the raw response further down.
            ConvivaConfig.Response convivaConfig = GsonParser.fromJson(convivaResponse.toString(),
                    ConvivaConfig.Response.class);
            // Unit marks that a config was parsed; null means it was not, which triggers the log
            // below.
            Unit session;
            if (convivaConfig != null) {
                if (!convivaConfig.isAppTrackingDisabled) {
                    String customerKey = convivaConfig.customerKey;
                    // If configure returns false, the app is asked to restart with the
                    // config-changed reason, and the rest of this method still runs afterwards.
                    if (!ConvivaTracking.configure(customerKey, convivaConfig.gatewayUrl)) {
                        Log.d(startup.getName(), "Restarting due to changed convivaId");
                        TvApp.getInstance().restart(TvApp.RestartReason.RESTART_CONFIGCHANGED);
                    }
                } else {
                    startup.log("Conviva app tracking disabled in config");
                }
                session = Unit.INSTANCE;
            } else {
                session = null;
            }
            if (session == null) {
                startup.log("Unable to retrieve Conviva app tracking from config, response " + convivaResponse);
            }
            job = (Job) coroutineScope.getCoroutineContext()
                    .get((CoroutineContext.Key) Job.Key);
            if (job != null && !job.isActive()) {
                throw job.getCancellationException();
            }
            startup.log("AppInitialisation Complete");
            // Null tells the caller that startup succeeded; error paths return a StartupError
            // instead.
            return null;
        } catch (Throwable thrown) {
            // Everything thrown, including cancellation and checked reflection exceptions, leaves
            // unchanged through sneakyThrow. The throw keyword only satisfies the compiler, since
            // sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Each call builds a new instance bound to the given scope and runs its body from the
        // start, with Unit as the resume value.
        return ((StartupCoroutineInit) (Object) create((CoroutineScope) receiver, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        // The new instance shares this one's StartupCoroutine; only the stored scope differs.
        StartupCoroutineInit coroutine = new StartupCoroutineInit(startup, (Continuation) completion);
        coroutine.scope = receiver;
        return (Continuation) coroutine;
    }

    public StartupCoroutineInit(StartupCoroutine startupCoroutine, Continuation<? super StartupCoroutineInit> completion) {
        // Arity 2 matches Function2: the scope receiver plus the continuation.
        super(2, (Continuation) completion);
        this.startup = startupCoroutine;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
