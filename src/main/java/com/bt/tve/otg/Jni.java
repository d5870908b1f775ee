/*
 * Declares a class of static native entry points, together with two Java helpers for handling the
 * text they produce. Most entry points take a trailing StringBuilder that, as logResponse
 * describes, serves as the call's response buffer, and many also return an int or boolean. After
 * the call, the caller reads the builder and may pass it to logResponse, which logs through the
 * shared Log class. Invoking any native method before the library implementing it is loaded throws
 * UnsatisfiedLinkError.
 */
package com.bt.tve.otg;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@SuppressWarnings("JniMissingFunction")
public class Jni
{

    public static void byteBufferToStringBuilder(ByteBuffer output, StringBuilder builder)
    {
        // Charset.decode reads from the buffer's position to its limit and leaves the position at
        // the limit, so a second call on the same buffer appends nothing unless it is rewound.
        // Malformed bytes become replacement characters. The builder is appended to and never
        // cleared, and the platform default charset is used.
        builder.append(Charset.defaultCharset().decode(output));
    }

    /**
     * Logs what a native call wrote into its response buffer, under the call's name, as each
     * request does right after the call.
     */
    public static void logResponse(StringBuilder response, String call)
    {
        // The message is concatenated before Log.v checks LOGS_ON, so that cost is paid even when
        // logging is off. When a file is open the whole response goes in as one entry; otherwise
        // it is split at 4000 characters.
        com.bt.tv.common.reporting.Log.v("Jni", call + " returned: " + response);
    }

    /**
     * Under standard JNI naming, each method binds to a C function named Java_com_bt_tve_otg_Jni_
     * followed by the method name, with each underscore in the name written as _1, unless the
     * library registers functions through RegisterNatives. Renaming a method, or moving or
     * renaming this class, therefore breaks the binding.
     */
    public static native void bt_get_default_help_url(StringBuilder out);

    public static native void bt_get_user_help_url(StringBuilder out);

    /**
     * Boolean-returning calls without a buffer give their whole answer as the return value.
     */
    public static native boolean bttv_is_pairing_broken();

    public static native void bt_is_environmentswitcher_enabled(StringBuilder out);

    public static native void bt_get_mis_session_id(StringBuilder out);

    /**
     * These calls return an int alongside the out buffer. Nothing in this class interprets the
     * value, so each caller decides what it means.
     */
    public static native int bttv_get_download_list(StringBuilder out);

    public static native int bttv_download_requeue(String contentId, StringBuilder out);

    public static native int bttv_download_play_request(String contentId, StringBuilder out);

    /**
     * sizeBytes is a Java long, a 64-bit jlong on the native side, so sizes beyond the int range
     * pass through intact.
     */
    public static native int bttv_download_complete(String contentId, long sizeBytes);

    public static native int bttv_download_failed(String contentId, String errorCode);

    public static native int bttv_download_update_asset_size(String contentId, long sizeBytes);

    public static native int bttv_download_get_all_counts(StringBuilder out);

    /**
     * JNI passes arguments by position, so this parameter order and every type must match the
     * native definition exactly. Swapping two String parameters still links, but the native side
     * then receives the values swapped.
     */
    public static native int bttv_download_queue(
            String assetId,
            String programmeTitle,
            String episodeId,
            String episodeName,
            String seasonId,
            String seasonName,
            String seriesId,
            String seriesName,
            int seasonNumber,
            int episodeNumber,
            String shortSynopsis,
            String longSynopsis,
            String channelId,
            String channelName,
            int year,
            String genre,
            String rating,
            String assetImageUrl,
            int durationSec,
            int playPoint,
            String contentUrl,
            String licenseUrl,
            int drmType,
            int quality,
            int bitrate,
            int videoHeight,
            String serviceId,
            StringBuilder out);

    public static native int bttv_download_redownload_sd(String assetId, StringBuilder out);
    public static native int bttv_get_splashscreen(String assetId, StringBuilder out);
    public static native int bttv_change_purchase_pin(String newPin, StringBuilder out);

    /**
     * Void calls without a buffer return nothing the Java side can check.
     */
    public static native void bttv_download_mark_delete(String contentId);

    public static native int bttv_download_delete(String contentId);

    public static native int bttv_download_get_property_string(
            String contentId,
            int propertyId,
            StringBuilder out);

    public static native int bttv_download_renew_expired_license(
            String contentId,
            StringBuilder out);

    public static native void bttv_download_force_reset_stalled();

    public static native int bttv_offline_init(String configDir);

    public static native int bttv_download_get_by_id(String contentId, StringBuilder out);

    public static native int bttv_download_check_for_tasks(StringBuilder out);

    public static native int bt_get_version(StringBuilder out);

    public static native int bttv_check_location(double lat, double longitude, StringBuilder out);

    public static native int bttv_get_device_list(StringBuilder out);

    public static native int bttv_device_remove(String id, StringBuilder out);

    public static native int bttv_get_tvregions(StringBuilder out);

    public static native int bttv_update_playpoint(int playPoint, StringBuilder out);

    public static native int bttv_yv_stb_discovery(StringBuilder out);

    public static native int bttv_yv_cloud_pair(String shortId, String serial, int timezoneOffset, String region, StringBuilder out);

    public static native int bttv_yv_cloud_unpair(String deviceId, String host, String ip, boolean force, StringBuilder out);

    /**
     * eventId is a long while the season and episode numbers are Strings, so callers convert those
     * numbers before the call.
     */
    public static native int bttv_yv_record(String uniqueId, String seriesName, String seasonNumber, String episodeNumber, long eventId, boolean seasonPass, StringBuilder out);

    public static native int bttv_yv_delete_series(String seriesId, StringBuilder out);

    public static native int bttv_yv_delete_scheduled_series(String seriesId, StringBuilder out);

    public static native int bttv_yv_delete_episode(String recordingId, StringBuilder out);

    public static native boolean bttv_yv_is_remote_pvr_enabled();

    public static native int bt_remove_from_favourites(String assetId, StringBuilder out);

    public static native int bt_add_to_favourites(String assetId, String profileId, StringBuilder out);

    public static native int bttv_get_recorded_episodes_for_series(String seriesId, StringBuilder out);

    public static native int bttv_get_recording_requests_history(StringBuilder out);

    public static native int bttv_get_recording_image_url(String encodedUrl, int width, StringBuilder out);

    public static native int bttv_get_recordings(String typeFilter, String sideFilter, String sortParam, boolean isDesc, StringBuilder out);

    public static native void bttv_set_region(String region);

    public static native void bttv_youview_setlogging(String logLevel);

    public static native void bt_get_device_config(StringBuilder out);

    public static native int bt_remove_from_continuewatching(String assetId, StringBuilder out);

    public static native int bt_get_auth_config(StringBuilder out);

    public static native int bt_get_user_agent(StringBuilder out);

    public static native boolean bt_is_saf_mango_mode();

    public static native int bt_get_cw_anchor
            (String eventId, String languageCode, String partnerTag, StringBuilder out);

    public static native boolean bttv_downloads_need_migration();

    public static native void bttv_download_autorequeue_migrated_downloads();

    public static native int bttv_get_download_by_asset(String assetId, StringBuilder out);

    public static native int bt_get_concurrency_pause_timeout(StringBuilder out);

    /**
     * Unlike the other boolean calls here, this one also takes an out buffer, so both the result
     * and the builder may need reading.
     */
    public static native boolean bttv_external_display_allowed(String assetId, StringBuilder out);

    public static native int bttv_device_rename(String deviceId, String deviceName, StringBuilder out);

    public static native int bt_set_network_state(boolean isDeviceConnectedToNetwork);

    public static native int bttv_get_genres(boolean isRequestSportsGenre, StringBuilder out);

    public static native int bttv_channels_by_genre(String genre, boolean isRequestSportsGenre, StringBuilder out);

    public static native int bttv_playback_get_showrunner_status(
            String eventId,
            String userProfile,
            String clientCacheHashHeader,
            StringBuilder out);

    public static native int bt_get_max_bitrate(boolean isLowBitrate, StringBuilder out);

    /**
     * Like the other void calls with a StringBuilder, this one returns no status, so the builder's
     * contents are its only result.
     */
    public static native void bt_get_duration_str(long duration, int splitHours, boolean showMinutes,  boolean largeView, StringBuilder out);

    public static native void bt_get_date(long timeInMillis, int showDay, StringBuilder out);

    public static native void bt_get_date_range(long startTime, long endTime, int showDay, StringBuilder out);

    public static native int bt_vod_programme(String id, StringBuilder out);

    public static native int bt_vod_more_like_this(String id, StringBuilder out);

    public static native int bt_vod_brand(String id, String hash, String username, StringBuilder out);

    public static native int bt_vod_collection(String id, String hash, String username, StringBuilder out);

    public static native int bt_vod_group(String id, String hash, boolean includeChildren, String username, StringBuilder out);

    /**
     * Returns its long value directly rather than through a buffer.
     */
    public static native long bt_get_time_offset();

    public static native int bt_update_playpoint_for_asset(
            String assetType,
            String watchedId,
            String userId,
            String contentPartnerId,
            String starRating,
            int userRating,
            int playPoint,
            StringBuilder out);

    public static native int bt_stop_playback(int playPoint, StringBuilder out);

    public static native int bt_stop_casting();

    public static native int bt_app_pause();

    public static native int bt_app_resume();

    /**
     * There is no out buffer here, so only the int return comes back to Java.
     */
    public static native int bt_connect_cast_device(
            String device,
            String baseDomainUrl,
            String bearerToken,
            String language,
            String region,
            boolean isOptus);

    public static native int bt_disconnect_cast_device();

    /**
     * pageIndex and pageSize are plain ints, and nothing on the Java side checks their range
     * before they reach native code.
     */
    public static native int bttv_search_vod(String searchTerm,
                                             int pageIndex,
                                             int pageSize,
                                             boolean isAllResults,
                                             String hash,
                                             StringBuilder out);

    public static native int bttv_search_channel(String searchTerm, StringBuilder out);

    public static native int bttv_search_linear(String searchTerm,
                                                int pageIndex,
                                                int pageSize,
                                                StringBuilder out);

    public static native int bt_vod_get_discovery_feed(
            String feedId,
            String profileId,
            int limit,
            int cursor,
            int userRating,
            boolean resetCursor,
            String tag,
            boolean forceRefresh,
            StringBuilder out);

    public static native int bt_get_discovery_feed_item_by_guid(
            String feedId,
            String itemGuid,
            String profileId,
            StringBuilder out);

    public static native int bt_get_discovery_feed_item_by_id(String feedId, String itemId, StringBuilder out);

    /**
     * channelId is an int here but a String in bt_playback_linear, so callers convert it to match
     * each call.
     */
    public static native int bt_get_epg(int channelId, long startTime, long duration, StringBuilder out);

    public static native int bt_get_epg_nownext(int channelId, StringBuilder out);

    public static native int bt_get_epg_detail(String eventId, StringBuilder out);

    public static native int bt_playback_linear(String channelId, StringBuilder out);

    public static native int bt_send_play_heartbeat(int playpoint, StringBuilder out);

    public static native void bt_get_safdebug_errorcodes(StringBuilder out);

    public static native int bt_get_epg_image_url(String eventId, int dimension, boolean flag, StringBuilder out);

    public static native int bt_get_config_image_url(String path, int width, StringBuilder out);

    public static native int bt_get_config_image_url_without_its(String path, StringBuilder out);

    public static native int bt_get_channel_logo_url(String path, int width, StringBuilder out);

    public static native int bt_get_catalogue_image_url
            (String thumbnailPath, int widthPx, StringBuilder out);

    public static native int bt_get_app_banner_image_url(String path, int width, StringBuilder out);

    public static native int bt_get_channels_data(String filter, int version, StringBuilder out);

    public static native int bt_playback_vod(String assetId,
                                              boolean haveTicketInCookies,
                                              String partnerTag,
                                              String partnerId,
                                              int index,
                                              int playPoint,
                                              String server,
                                              String deviceProfile,
                                              StringBuilder out);

    public static native int bt_get_conviva_config(StringBuilder out);

    public static native int bt_upload_file(String filename);

    public static native int bt_get_clib_debug(StringBuilder out);


    public static native int bt_get_economy_bitrate(StringBuilder out);

    public static native int bt_cast_linear_caf(String eventId, String userDrmKey, StringBuilder out);

    public static native int bt_cast_vod_caf(String assetId,
                                               boolean resume,
                                               String userDrmKey,
                                               StringBuilder out);

    /**
     * These event senders return void and take no buffer, so Java sees no outcome of the call.
     */
    public static native void bt_send_mis_info_event(String eventType, String eventName, String eventData);

    public static native void bt_send_stats_info_event(String eventType, String eventName, String eventData);

    public static native void bt_set_app_thread();

    public static native void bt_pre_init(
            String appId,
            String userId,
            String deviceId,
            String platform,
            String buildType,
            String logDir,
            String networkMode,
            int bitRate);

    public static native int bt_version_check(
            String appVersion,
            String osVersion,
            String deviceModel,
            String platform,
            String channel,
            StringBuilder out);

    public static native int bt_send_security_report(String reportType, String reason, String details, String deviceId);

    public static native int bt_get_app_config(StringBuilder out);

    public static native int bt_authenticate_saf(String authToken, String clientId, String username, StringBuilder out);

    public static native int bttv_login_precheck(String username, StringBuilder out);

    public static native int bt_logout(boolean silent, StringBuilder out);

    /**
     * There are eighteen positional parameters ending in out. Apart from bttv_download_queue this
     * is the longest list here, so a mis-ordered String argument is easiest to miss in these two
     * calls.
     */
    public static native int bt_init(
            String applicationId,
            String appVersion,
            String deviceId,
            String deviceModel,
            String deviceName,
            String osVersion,
            String platform,
            String buildType,
            String environment,
            String language,
            int maxCacheSize,
            String cacheDir,
            String storageDir,
            String logDir,
            String failoverDir,
            int logLevel,
            int duration,
            StringBuilder out);

    public static native void bt_get_error(String errorCode, String category, String source, String detail, StringBuilder out);

    /**
     * port is a 32-bit int, and nothing here checks that it lies in the valid TCP port range.
     */
    public static native void bt_set_proxy(String host, int port);

    public static native void bt_invalidate_expire_stored_jwt();

    public static native void bttv_get_stb_pairing_status(StringBuilder out);

    public static native void bt_set_test_deviceId(String deviceId);

    /**
     * Returns an int but takes no buffer, like bt_set_network_state.
     */
    public static native int bt_set_network_type(int networkType);

}
