/*
 * Lists analytics events as enum constants, each paired with a fixed reporting name, and
 * implements AppScreen so any constant can be passed where an AppScreen is expected. toString
 * returns the reporting name, so concatenation or String.valueOf gives "PlayPause" rather than
 * "PLAY_PAUSE". name() and valueOf(String) still work with the Java constant name. Constants are
 * grouped by feature, with blank lines between some groups.
 */
package o;

import com.bt.tve.otg.reporting.Analytics;

/**
 * Declaration order sets each constant's ordinal(), so inserting or reordering constants changes
 * ordinals and compareTo results while leaving the reporting strings as they are.
 */
public enum AnalyticsEvent implements AppScreen {
  ACCESSIBILITY("Accessibility"),
  APP_BANNER_CLICK("AppBannerClick"),
  APP_BANNER_DIALOG_EXIT("AppBannerDialogExit"),
  APP_BANNER_DIALOG_INSTALL("AppBannerDialogInstall"),
  APP_BANNER_ERROR("AppBannerError"),
  APP_LAUNCH("AppLaunch"),
  APP_LOADED("AppLoaded"),
  APP_RESTART("AppRestart"),
  ASSET_DETAILS("AssetDetails"),
  ASSET_DETAILS_CLOSE("AssetDetailsClose"),
  AUDIO_DESCRIPTION("AudioDescription"),
  AUTO_ROTATE("AutoRotate"),
  BACKUP_RESTORED("BackupRestored"),
  BOTTOM_NAV_SELECTED("BottomNavSelected"),
  CAPABILITIES("Capabilities"),
  CLIENT_LOGS("ClientLogs"),
  CHROMECAST("Chromecast"),
  /**
   * The reporting name need not echo the constant name: DEEPLINK_CONTEXT_ERROR reports
   * "DeeplinkContextPathError", so searching logs by the Java name can miss it.
   */
  DEEPLINK_CONTEXT_ERROR("DeeplinkContextPathError"),
  DEEPLINK_ERROR("DeeplinkError"),
  DEEPLINK_RECEIVED("DeeplinkReceived"),
  DETAIL_FROMHERO("DetailFromHero"),
  DETAIL_FROMPACKSHOT("DetailFromPackshot"),
  DEVICE_MGMT("DeviceMgmt"),
  DEVICE_MGMT_RENAME("DeviceMgmtRename"),
  DEVICE_MGMT_DELETE("DeviceMgmtDelete"),
  DEVICE_SECURITY("DeviceSecurity"),
  DEVICEID_ANDROID("DeviceIdAndroid"),
  DEVICEID_GENERATED("DeviceIdGenerated"),
  DEVICEID_MAC("DeviceIdMAC"),
  DOWNLOAD_DELETE("DownloadDelete"),
  DOWNLOAD_QUALITY("DownloadQuality"),
  DOWNLOAD_MIGRATION("DownloadMigration"),
  DOWNLOAD_VOD("DownloadVod"),
  EPG("Epg"),
  EPG_DATESELECT("EpgDateSelect"),
  EPG_DEEPLINK("EpgDeepLink"),
  EPG_FILTER("EpgFilter"),
  EPG_INFO("EpgInfo"),
  EPG_NOW("EpgNow"),
  EPG_PLAY_CHANNEL("EpgPlayChannel"),
  EPG_PLAY_PROGRAMME("EpgPlayProgramme"),

  FAVOURITE_ADD("FavouriteAdd"),
  FAVOURITE_REMOVE("FavouriteRemove"),
  FEED("Feed"),
  FEED_TILE("FeedTile"),
  FEED_VIEWALL_HEADER("FeedViewAllHeader"),
  FEED_VIEWALL_TILE("FeedViewAllTile"),
  HELP("Help"),
  /**
   * HOWTOWATCH_PPV reports "HowToWatchPPVItem", which has a trailing word absent from the Java
   * name.
   */
  HOWTOWATCH_PPV("HowToWatchPPVItem"),
  /**
   * The how-to-watch constants in this block put LINEAR or VOD at the end of the Java name but
   * Linear or VOD at the start of the reported string, e.g. HOWSTBONLY_LINEAR becomes
   * "LinearHowToWatchOnlyOnSTB".
   */
  HOWSTBONLY_LINEAR("LinearHowToWatchOnlyOnSTB"),
  HOWSTBONLY_VOD("VODHowToWatchOnlyOnSTB"),
  HOWSTB_APP_WEB_LINEAR("LinearHowToWatchOnlyOnSTBAppsAndWeb"),
  HOWSTB_APP_WEB_VOD("VODHowToWatchOnlyOnSTBAppsAndWeb"),
  HOW_PURCHASE_GENERAL_VOD("VODWebSTBPurchaseGeneral"),
  HOW_PURCHASE_WATCH_STB_VOD("WOBWebSTBPurchaseWatchOnlyOnSTB"),
  HOW_UPSELL_DOWNLOAD_VOD("VODUpsellToExtraDownloads"),
  HOW_UPSELL_GENERAL_LINEAR("LinearUpsellGeneral"),
  HOW_UPSELL_CAST_LINEAR("LinearUpsellToExtraCast"),
  HOW_UPSELL_CAST_VOD("VODUpsellToExtraCast"),
  HOW_UPSELL_GENERAL_VOD("VODUpsellGeneral"),
  HOW_UPSELL_NOT_WATCHABLE_LINEAR("LinearUpsellCannotWatchOnThisDevice"),
  HOW_UPSELL_NOT_WATCHABLE_VOD("VODUpsellCannotWatchOnThisDevice"),
  HOW_UPSELL_DEVICE_LIMIT_LINEAR("LinearUpsellToExtraDeviceLimit"),
  HOW_UPSELL_DEVICE_LIMIT_VOD("VODUpsellToExtraDeviceLimit"),
  /**
   * The UNKNOWN pair follows the same rule, reporting "LinearHowToWatchUnknown" and
   * "VODHowToWatchUnknown".
   */
  HOW_UNKNOWN_LINEAR("LinearHowToWatchUnknown"),
  HOW_UNKNOWN_VOD("VODHowToWatchUnknown"),
  IMAGE_LOAD_FAILURE("ImageLoadFailure"),
  INTERNAL_INFO("InternalInfo"),
  INTERNAL_ERROR("InternalError"),
  LOCATION_UNSUPPORTED("LocationUnsupported"),
  LOGIN_ABANDON("LoginAbandon"),
  LOGIN("Login"),
  LOGIN_HELP("LoginHelp"),
  LOGIN_START("LoginStart"),
  LOGIN_SUCCESS("LoginSuccess"),
  LOGOUT("Logout"),
  MANAGE_SPACE_CLEAR_ALL_DATA("ManageSpaceClearAllData"),
  MANAGE_SPACE_CLEAR_ALL_DATA_PROMPT("ManageSpaceClearAllDataPrompt"),
  MANAGE_SPACE_CLEAR_CACHE("ManageSpaceClearCache"),
  MANAGE_SPACE_CLEAR_CACHE_PROMPT("ManageSpaceClearCachePrompt"),
  MANAGE_SPACE_CLEAR_DOWNLOADS("ManageSpaceClearDownloads"),
  MANAGE_SPACE_CLEAR_DOWNLOADS_PROMPT("ManageSpaceClearDownloadsPrompt"),
  MANAGE_SPACE("ManageSpace"),
  MANAGE_SPACE_UNPAIR_YOUVIEW_PROMPT("ManageSpaceUnpairYouViewPrompt"),

  MULTI_WINDOW_ENTER("MultiWindowEnter"),
  MULTI_WINDOW_EXIT("MultiWindowExit"),
  MULTI_WINDOW_STOP("MultiWindowStop"),

  NOTIFICATIONS_MUTED("NotificationsMuted"),

  /**
   * Each age rating, 12, 15 and 18, has one accepted and one rejected constant, with the rating
   * number as a suffix in both the Java name and the reported string.
   */
  PARENTAL_PROMPT_ACCEPTED_12("ParentalPromptAccepted12"),
  PARENTAL_PROMPT_REJECTED_12("ParentalPromptRejected12"),
  PARENTAL_PROMPT_ACCEPTED_15("ParentalPromptAccepted15"),
  PARENTAL_PROMPT_REJECTED_15("ParentalPromptRejected15"),
  PARENTAL_PROMPT_ACCEPTED_18("ParentalPromptAccepted18"),
  PARENTAL_PROMPT_REJECTED_18("ParentalPromptRejected18"),

  /**
   * PiP entry has automatic and user-started forms, each with its own failure constant, giving
   * four separately reported entry outcomes.
   */
  PIP_ENTER_AUTO("PiPEnterAuto"),
  PIP_ENTER_AUTO_FAIL("PiPEnterAutoFail"),
  PIP_ENTER_USER("PiPEnterUser"),
  PIP_ENTER_USER_FAIL("PiPEnterUserFail"),
  PIP_EXIT("PiPExit"),
  PIP_PAUSE("PiPPause"),
  PIP_RESUME("PiPResume"),
  PIP_STOP("PiPStop"),

  PLAY_BUFFERING_END("PlayBufferingEnd"),
  PLAY_BUFFERING_START("PlayBufferingStart"),
  PLAY_EXIT_BACK("PlayExitBack"),
  PLAY_EXIT_OTHER("PlayExitOther"),
  PLAY_LINEAR("PlayLinear"),
  PLAY_OVERLAY_INFO_LINEAR("PlayOverlayInfoLinear"),
  PLAY_OVERLAY_INFO_VOD("PlayOverlayInfoVod"),
  PLAY_OVERLAY_CHANNELS("PlayOverlayChannels"),
  PLAY_OVERLAY_EPISODES("PlayOverlayEpisodes"),
  PLAY_OVERLAY_HD_LINEAR("PlayOverlayHDLinear"),
  PLAY_OVERLAY_HD_VOD("PlayOverlayHDVod"),
  PLAY_PAUSE("PlayPause"),
  PLAY_PROMO("PlayPromo"),
  PLAY_RESUME("PlayResume"),
  PLAY_SCREENLOCK("PlayScreenLock"),
  PLAY_SEEK("PlaySeek"),
  PLAY_SEEK_TO_LIVE("PlaySeekToLive"),
  PLAY_SPEED("PlaySpeed"),
  PLAY_SKIP("PlaySkip"),
  PLAY_TRAILER("PlayTrailer"),
  PLAY_VOD("PlayVod"),
  PLAY_ZOOM("PlayZoom"),

  PLAYER_ERROR("PlayerError"),
  PLAYER_STATE("PlayerState"),
  POPOVER("Popover"),
  POPOVER_FAVOURITE("PopoverFavourite"),
  POPOVER_INFO("PopoverInfo"),
  POPOVER_NOW_NEXT("PopoverNowNext"),
  PRIVACY("Privacy"),
  SAF_METRICS("SafMetrics"),
  SEARCH("Search"),
  SEARCH_CHANNELS("SearchChannels"),
  SEARCH_EPG("SearchEpg"),
  SEARCH_SELECT_CHANNEL("SearchSelectChannel"),
  SEARCH_SELECT_EPG("SearchSelectEpg"),
  SEARCH_SELECT_VOD("SearchSelectVod"),
  SEARCH_VOD("SearchVod"),
  SECOND_SCREEN_CONNECTED("SecondScreenConnected"),

  SETTINGS("Settings"),
  /**
   * Abbreviated Java names are spelled out in the reported string: SETTING_HW_ACCELERATION reports
   * "SettingHardwareAcceleration", and SUBS_OFF below reports "SubtitlesOff".
   */
  SETTING_HW_ACCELERATION("SettingHardwareAcceleration"),
  SETTING_MOBILE_DATA("SettingMobileData"),
  SETTING_UP_TO_HD("SettingUpToHD"),
  SHOW_LOGIN("ShowLogin"),
  SHOW_UPSELL("ShowUpsell"),
  SUBS_OFF("SubtitlesOff"),
  SUBS_ON("SubtitlesOn"),
  RELOAD_MENU("ReloadMenu"),
  RESET_PIN_CONFIRM("ResetPinConfirm"),
  RESET_NEW_PIN_SUCCESS("ResetNewPinSuccess"),
  RESET_NEW_PIN_ERROR("ResetNewPinError"),
  TV_CHANNEL_ERROR("TVChannelError"),

  UPNEXT_AUTO("UpNextAuto"),
  UPNEXT_HIDE("UpNextHide"),
  UPNEXT_NOW("UpNextNow"),
  UPNEXT_SHOW("UpNextShow"),
  /**
   * UPNEXT_SHOW_EOP reports "UpNextEoP", not "UpNextShowEoP", which keeps it distinct from
   * UPNEXT_SHOW's "UpNextShow".
   */
  UPNEXT_SHOW_EOP("UpNextEoP"),

  VIEWALL("ViewAll"),
  VIEWALL_JUST_ADDED("ViewAllJustAdded"),
  VIEWALL_ATOZ("ViewAllAtoZ"),
  VIEWALL_RELEASE_YEAR("ViewAllReleaseYear"),
  VIEWALL_PAGE_REQUEST("ViewAllPageRequest"),

  WATCH_LIVE("WatchLive"),
  WATCH_LIVE_PLAY("WatchLivePlay"),
  WIDEVINE_SUPPORT("WidevineSupport"),

  YOUVIEW_PAIR("YouViewPair"),
  YOUVIEW_RECORD("YouViewRecord"),
  /**
   * The last constant has no trailing comma, and the lone semicolon that follows ends the constant
   * list before the constructor and field.
   */
  YOUVIEW_UNPAIR("YouViewUnpair")

  ;

  /**
   * Enum constructors run once per constant when the class initialises, so each eventName is fixed
   * for the life of the process.
   */
  private AnalyticsEvent(String eventName) {
    this.eventName = eventName;
  }

  /**
   * Returns the stored reporting name instead of the constant name, so code that needs the Java
   * identifier, for example to round-trip through valueOf, must call name().
   */
  @Override
  public final String toString() {
    return eventName;
  }

  /**
   * Never null for the constants above, since every constant passes a string literal.
   */
  private final String eventName;

}
