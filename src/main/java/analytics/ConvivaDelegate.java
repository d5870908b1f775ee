/*
 * Reports video playback to Conviva analytics for one session at a time, with the active session
 * marked by the static sessionStartTime that every instance shares. Constructing a delegate
 * initialises the SDK once per process, builds video analytics, stamps the start time and reports
 * playback requested; attachPlayer then links a player listener module. Each reporting method
 * first asks SessionCallLogger.checkSession, which passes only while a start time is set, so calls
 * made after end() are logged and ignored. Content metadata can refresh itself through the
 * main-thread handler until end() clears the provider and the pending callbacks.
 */
package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bt.tv.common.reporting.Log;
import com.conviva.playerinterface.CVMediaExoPlayerListener;
import com.conviva.sdk.ConvivaAnalytics;
import com.conviva.sdk.ConvivaSdkConstants;
import com.conviva.sdk.ConvivaVideoAnalytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;

/**
 * Conviva integration.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class ConvivaDelegate extends BaseDelegate {

  private static final String TAG = "ConvivaDelegate";

  // Conviva SDK is initialised once per process
  private static boolean initialized;

  // Static, so only one session is tracked per process; null means no session is active, and
  // checkSession tests exactly this value.
  private static Long sessionStartTime = null;

  // Refresh source for scheduled metadata updates; the posted task rereads this field, so end()
  // setting it to null stops further refreshes.
  private ContentMetadata.ContentMetadataProvider metadataProvider = null;

  public ConvivaVideoAnalytics videoAnalytics = null;
  private boolean pendingFlag;
  public CVMediaExoPlayerListener playerModule = null;
  public ContentSession contentSession;
  private String logTag = getLogTag();

  // Bound to the main looper, so metadata refresh tasks run on the main thread; end() removes all
  // of its callbacks.
  public final Handler handler = new Handler(Looper.getMainLooper());

  private ConvivaDelegate(Context context, AppData appData, EventTracking eventTracking) {
    super(TAG);

    if (appData == null) {
      throw new AssertionError("AppData cannot be null for  Conviva sessions");
    }

    // Only the first delegate's customer key, gateway and debug setting reach
    // ConvivaAnalytics.init; later instances reuse that setup and ignore those fields of their
    // AppData.
    if (!initialized) {
      Map<String, Object> factorySettings = new HashMap<>();
      factorySettings.put("logLevel",
              DebugSettings.isDebugEnabled()
                      ? ConvivaSdkConstants.LogLevel.DEBUG
                      : ConvivaSdkConstants.LogLevel.NONE);

      final String gatewayUrl = appData.gatewayUrl;
      if(gatewayUrl != null) {
        Log.d(TAG, "Setting Conviva gateway to " + gatewayUrl);
        factorySettings.put("gatewayUrl", gatewayUrl);
      }

      ConvivaAnalytics.init(context, appData.customerKey, factorySettings);
      initialized = true;
    }

    videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context);
    // Must be set before Unit below, or its checkSession would fail and playback would not
    // be reported as requested.
    sessionStartTime = System.currentTimeMillis();

    contentSession = new ContentSession(appData, eventTracking);

    Log.d(logTag, "Started session " + sessionStartTime);

    Map<String, Object> playerInfo = new HashMap<>();
    playerInfo.put("Conviva.Module", "ExoPlayer3EE");
    if (videoAnalytics != null) {
      videoAnalytics.setPlayerInfo(playerInfo);
    }

    // create a session
    startSession(contentSession);
  }



  /**
   * Attaches the player through a new Conviva player module and initialises it
   * @param player the player instance
   */
  public static void attachPlayer(ConvivaDelegate $this, Object player) {
    // Uses the delegate's current videoAnalytics, which end() sets to null, so the player should
    // be attached before the session ends.
    $this.playerModule = new CVMediaExoPlayerListener(player, $this.videoAnalytics);
    $this.playerModule.initializeModule();
  }

  /**
   * Install Conviva to report for a specific session
   * @param ctx context used to initialise Conviva and build the video analytics
   * @param appData App and Video data for this session
   * @return the new delegate
   */
  public static final ConvivaDelegate create(@NotNull Context ctx, AppData appData, @NotNull EventTracking assetData) {
    // This only logs; construction still proceeds and overwrites the shared start time, so the
    // earlier instance then passes checkSession under the new session.
    if (sessionStartTime != null) {
      Log.e(getTag(), "Conviva session currently active. Please end previous before calling create");
    }

    return new ConvivaDelegate(ctx, appData, assetData);
  }

  public static final void reportPreStartError(@NotNull Context ctx, @NotNull EventTracking eventTracking, @NotNull AppData appData, @NotNull ErrorInfo error) {
    // Goes ahead only when no session is active. It builds a temporary delegate, which opens a
    // session and reports playback requested, and that delegate's reportFatalError then reports
    // the error and ends the session straight away.
    if (SessionCallLogger.checkSession("ignore reportFatalError", error.toString())) {
      Log.e(getTag(), "Attempt to report an out of session error when session exists");
    } else {
      Log.d(getTag(), "Reporting pre-start error in a new session");
      ConvivaDelegate instance = new ConvivaDelegate(ctx, appData, eventTracking);
      instance.reportFatalError(error);
    }
  }

  private final void startSession(ContentSession contentSession) {
    // Called from the constructor after sessionStartTime is set, so this check passes there;
    // playback requested is reported with content info built from the session's event tracking.
    if (SessionCallLogger.checkSession("reportPlaybackRequested")) {
      this.contentSession.load(contentSession);
      if (videoAnalytics!=null) videoAnalytics.reportPlaybackRequested(this.contentSession.eventTracking.toContentInfo());
    }
  }

  /**
   * Reports a fatal error and ends the session
   * @param fatalError Info for this fatal error
   */
  public final void reportFatalError(@NotNull ErrorInfo fatalError) {
    if (SessionCallLogger.checkSession("reportFatalError", fatalError.toString())) {
      // associate fatal error correlation id with current content session
      contentSession.eventTracking.setProperty(TrackerKey.CORRELATION_ID.toString(), fatalError.correlationId);
      if (videoAnalytics!=null) videoAnalytics.setContentInfo(contentSession.eventTracking.toContentInfo());
      if (videoAnalytics!=null) videoAnalytics.reportPlaybackError(fatalError.message, ConvivaSdkConstants.ErrorSeverity.FATAL);
      end();
    }
  }

  public final void updateContentMetadata(@Nullable ContentMetadata metadata) {
    ContentMetadata.ContentMetadataProvider metadataProvider = null;
    if (metadata != null) {
      Log.v(logTag, "Updating ContentMetadata");
      contentSession.updateContent(metadata);
      if (videoAnalytics!=null) videoAnalytics.setContentInfo(contentSession.eventTracking.toContentInfo());
      metadataProvider = metadata.provider;
    } else {
      Log.v(logTag, "No ContentMetadata provided");
    }
    this.metadataProvider = metadataProvider;

    if (metadataProvider != null) {
      long delayMs;
      if (metadata != null) {
        delayMs = metadata.expiryTime - System.currentTimeMillis();
      } else {
        delayMs = 0;
      }
      // A positive time to expiry is used as is, and anything else falls back to 1000ms. For
      // example, an expiry 4000ms ahead schedules the refresh in 4000ms, while an expiry 500ms in
      // the past schedules it in 1000ms.
      delayMs = delayMs > 0
              ? delayMs
              : 1000;
      Log.v(logTag, "Set handler to update ContentMetadata in " + delayMs + "ms");
      // The task calls this method again with the provider's fresh metadata, which schedules the
      // next refresh. The loop runs until the provider returns null, the provider field is cleared
      // or the session ends.
      this.handler.postDelayed(() -> {
        if (this.metadataProvider != null &&
                SessionCallLogger.checkSession("updateContentMetadata")) {
          ContentMetadata.ContentMetadataProvider provider = this.metadataProvider;
          updateContentMetadata(provider != null ? provider.get() : null);
        } else {
          Log.v(logTag, "Not updating ContentMetadata");
        }
      }, delayMs);
    } else {
      Log.v(logTag, "No callback to update ContentMetadata");
    }
  }

  /** Ends the session (end). */
  public final void endSession() {
    end();
  }

  public final void end() {
    if (SessionCallLogger.checkSession("end")) {

      Log.d(logTag, "Ending session " + sessionStartTime);

      metadataProvider = null;
      // Removes every pending refresh, so none can run after the session is gone.
      this.handler.removeCallbacksAndMessages(null);
      // The player module is released before the analytics object it was built with.
      if (this.playerModule != null) {
        playerModule.releaseModule();
      }
      this.playerModule = null;
      if (videoAnalytics!=null) videoAnalytics.release();
      this.videoAnalytics = null;
      // Cleared last; from here on checkSession fails for every instance until a new delegate is
      // constructed.
      sessionStartTime = null;
    }
  }

  public static final Long getSessionStartTime() {
    return sessionStartTime;
  }

  public static final String getTag() {
    return TAG;
  }

  public static final SessionCallLogger LOGGER = new SessionCallLogger();

  /** The session check under the name the playback session calls it by: SessionCallLogger's. */
  public static final CallFilter CALL_FILTER = new CallFilter();

  public static final class CallFilter {
    /**
     * Gives the same result as checkSession, including its logging.
     */
    public static boolean isCallAllowed(@NotNull String apiMethod) {
      return SessionCallLogger.checkSession(apiMethod);
    }

    public static boolean isCallAllowedFor(@NotNull String apiMethod, @NotNull String message) {
      return SessionCallLogger.checkSession(apiMethod, message);
    }

    private CallFilter() {}
  }

  public static final class SessionCallLogger {

    /**
     * @param apiMethod String representing the api method
     * @param messages Optional properties to log in a single message
     * @return true if a session is currently in progress and should continue with api logging
     */
    public static boolean checkSession(@NotNull String apiMethod, @NotNull String...messages) {
      // Logs, for example, "Calling end on session" followed by the start time when there are no
      // messages; any messages are printed as an array in parentheses after the method name.
      if(ConvivaDelegate.getSessionStartTime() != null) {
        if (Log.enabled()) {
          if (messages.length == 0) {
            Log.d(ConvivaDelegate.getTag(),
                    String.format(Locale.getDefault(), "Calling %s on session %d",
                    apiMethod, ConvivaDelegate.getSessionStartTime()));
          } else {
            Log.d(ConvivaDelegate.getTag(),
                    String.format(Locale.getDefault(), "Calling %s (%s) on session %d",
                    apiMethod, Arrays.toString(messages), ConvivaDelegate.getSessionStartTime()));
          }
        }
        return true;
      } else {
        // A failed check is logged as a warning naming the ignored method, and the caller skips
        // its work.
        Log.w(ConvivaDelegate.getTag(), new StringBuilder().append("Ignoring request to ").append(apiMethod).append(" when no session is active").toString());
        return false;
      }
    }

    private SessionCallLogger() {}
  }
}
