/*
 * Static entry points that turn a chosen channel, guide programme or catalogue asset into
 * playback, a details page or an overlay, and report what was shown. play first sends content the
 * user is not entitled to through handleAuthentication. That call either starts a request or opens
 * the login screen and begins login, and play then reports the session instead of launching.
 * getDisabledError reads device configuration JSON through a native call and maps a disabled
 * content type to an error object.
 */
package o;

import android.app.Activity;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import app.EventLog;
import app.PlaybackLauncher;
import app.Programme;
import core.Carousel;
import model.ContentItem;

public final class AssetLauncher {
   private static final String TAG = "AssetLauncher";

   public static void withTvChannel(TvChannel navigateUri, String assetId, HTTPTask playSourceHint) {
      TraceLog logger = TraceLog.INSTANCE;
      TraceLog.trace("AssetLauncher - " + "withTvChannel");
      PlaybackLauncher.launchChannel(AnalyticsEvent.PLAY_LINEAR, navigateUri, playSourceHint, assetId);
   }

   /** Opens a guide programme's overlay: its details, where to watch it and its record actions. */
   public static void launch(String title, int channelNumber, String channelId, boolean isWatchable, EpgEvent event) {
      EventLog.log("AssetLauncher - " + "launch");
      Programme programme = Programme.create(channelNumber, event.mStart.getTime(), event.mEnd.getTime());
      programme.mChannelID = channelId;
      // a filler (no programme known) stays the placeholder that create makes
      if (!event.isFiller) {
         programme.mIsPlaceholder = false;
         programme.mProgrammeId = event.mId;
         programme.mTitle = event.mTitle;
         programme.mDescription = event.mDescription;
         programme.mRecord = event.mRecord;
         programme.mRecordingStatus = event.recordingState;
      }
      EpgOverlayDialogFragment.newInstance(title, channelNumber, null, isWatchable, programme);
   }

   public static void show(DiscoveryFeedItem asset, String accessId, final HTTPTask playSourceHint) {
      TraceLog logger = TraceLog.INSTANCE;
      TraceLog.trace("AssetLauncher - " + "show");
      ScreenRouter.openForAsset(AnalyticsEvent.ASSET_DETAILS, accessId, playSourceHint, null, asset);
      AssetTracker.trackShown(asset, accessId);
   }

   /** Reports the asset's page as opened from accessId (the page itself opens through ScreenRouter). */
   public static void show(DiscoveryFeedItem asset, String accessId) {
      AssetTracker.trackShown(asset, accessId);
   }

   public static void play(final Carousel obtain, final Carousel.Item asset,
           final Playable playable, final int positionSeconds, final String assetId, final HTTPTask playSourceHint) {
      // When this returns true the asset is not launched; only the session report is sent, with
      // asset.getId() filling two of its arguments.
      if (handleAuthentication(asset, assetId, playSourceHint, playable)) {
         SessionReporter.report(asset.getId(), assetId, playable.getContentId(),
               asset.getTitle(), asset.getId(), playable.getPlayableType().name());
         return;
      }

      PlaybackLauncher.launchAsset(asset, obtain, playable, assetId, playSourceHint, positionSeconds);
   }

   /**
    * Returns false only for entitled content, which lets play launch it. Otherwise it starts a
    * request when logged in and no new login is needed, or else opens the login screen and starts
    * login, and returns true.
    */
   private static boolean handleAuthentication(final ContentItem point, final String assetId, final HTTPTask playSourceHint, final Playable playable) {
      if (point.isEntitled()) {
         return false;
      }

      if (LoginRepository.isLoggedIn() && !LoginRepository.needsLogin()) {
         Request.start(point, playSourceHint, assetId, -1, playable);
      } else {
         ScreenRouter.openForContent(AnalyticsEvent.SHOW_LOGIN, assetId, playSourceHint, point, -1);
         LoginRepository.INSTANCE.startLogin((Activity)null);
      }

      return true;
   }

   public static ConnectivityProvider getDisabledError(ContentType type) {
      StringBuilder configJson = new StringBuilder();
      // The native call fills the builder with the configuration JSON. A parse failure is logged
      // and leaves deviceConfig null, which yields no error.
      Jni.bt_get_device_config(configJson);

      DeviceConfig deviceConfig = null;
      try {
         deviceConfig = GsonParser.fromJson(configJson.toString(), DeviceConfig.class);
      } catch (Exception e) {
         Log.e(TAG, "Failed to parse device config overrides", e);
      }

      String errorMsg = null;
      if (null != deviceConfig) {
         // Only the flag for the requested type is checked. VOD with vodDisabled true gives "VOD
         // disabled", while VOD with only linearDisabled true gives null.
         switch (type) {
         case LINEAR:
            if (deviceConfig.mLinearDisabled) {
               errorMsg = "Linear disabled";
            }
            break;
         case VOD:
            if (deviceConfig.mVodDisabled) {
               errorMsg = "VOD disabled";
            }
            break;
         }
      }

      if (null != errorMsg) {
         // A null return means no disabling flag applies to this type.
         return ConnectivityProvider.create("VC101", errorMsg, "", "");
      } else {
         return null;
      }
   }

   public static enum ContentType {
      LINEAR,
      VOD;
   }

   /**
    * Gson target for the configuration JSON. A missing key leaves its boolean false, so absent
    * keys disable nothing.
    */
   static class DeviceConfig {
      @SerializedName("vodDisabled")
      boolean mVodDisabled;
      @SerializedName("linearDisabled")
      boolean mLinearDisabled;

      private DeviceConfig() {
      }
   }
}
