/*
 * libbttv_shim: the natives of streaming playback. A playback request opens a session with the
 * backend (one at a time on this device: a new request ends the one before), the heartbeat keeps
 * it alive and the stop ends it. The external-display rule is the device config's.
 */
#define _GNU_SOURCE /* vasprintf, strndup */
#include "shim.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define JNI(name) JNIEXPORT JNICALL Java_com_bt_tve_otg_Jni_##name

/* Ends this device's open session, if any, at the play point */
static int end_session(JNIEnv *env, jobject out, int play_point) {
    char *session = bt_state_get("playback_session", ""), *escaped = bt_url_escape(session);
    int result = 0;
    if (*session) {
        char *path = bt_format("/playback/sessions/%s?playPoint=%d", escaped, play_point), *body;
        long status = bt_http(env, "DELETE", path, NULL, &body);
        /* A session the backend has already dropped is ended all the same */
        if (status < 0) {
            if (out) bt_error(env, out, "N001", "Backend unreachable", path, 1);
            result = -1;
        } else if (out) {
            bt_append(env, out, status < 300 ? body : "{}");
        }
        free(path); free(body);
        bt_state_set("playback_session", "");
    } else if (out) {
        bt_append(env, out, "{}");
    }
    free(session); free(escaped);
    return result;
}

/* Asks the backend to play: the answer (the playback auth) goes to out, and its session is kept;
 * a channel that is off air answers -2 with its title (the stream status PlaybackAsyncRequest reads) */
static int start_session(JNIEnv *env, jobject out, const char *path, const char *json) {
    end_session(env, NULL, 0);
    char *body;
    long status = bt_http(env, "POST", path, json, &body);
    int result = 0;
    if (status < 0) {
        bt_error(env, out, "N001", "Backend unreachable", path, 1);
        result = -1;
    } else if (status >= 300) {
        if (*body == '{') bt_append(env, out, body);
        else bt_error(env, out, "O014", "Playback request failed", path, 0);
        result = status == 409 ? -2 : (int) status;
    } else {
        char *session = bt_json_value(body, "sessionId");
        bt_state_set("playback_session", session ? session : "");
        free(session);
        bt_append(env, out, body);
    }
    free(body);
    return result;
}

jint JNI(bt_1playback_1linear)(JNIEnv *env, jclass cls, jstring channel_id, jobject out) {
    char *id = bt_jstr(env, channel_id), *escaped = bt_json_escape(id);
    char *json = bt_format("{\"channelId\":\"%s\"}", escaped);
    int result = start_session(env, out, "/playback/linear", json);
    free(id); free(escaped); free(json);
    return result;
}

/* The arguments as PlaybackAsyncRequest hands them on: the product, whether the trailer is asked
 * for, the asset and its type, its running time, the time already watched, its group and season. */
jint JNI(bt_1playback_1vod)(JNIEnv *env, jclass cls, jstring product_id, jboolean play_trailer, jstring asset_guid,
                            jstring asset_type, jint total_runtime, jint watched_time_sec, jstring group_item_guid,
                            jstring season_guid, jobject out) {
    char *v[] = {bt_jstr(env, product_id), bt_jstr(env, asset_guid), bt_jstr(env, asset_type),
                 bt_jstr(env, group_item_guid), bt_jstr(env, season_guid)};
    bt_escape_all(v, 5, bt_json_escape);
    char *json = bt_format("{\"productId\":\"%s\",\"playTrailer\":%s,\"assetGuid\":\"%s\",\"assetType\":\"%s\","
                           "\"totalRuntime\":%d,\"watchedTimeSec\":%d,\"groupItemGuid\":\"%s\",\"seasonGuid\":\"%s\"}",
                           v[0], play_trailer ? "true" : "false", v[1], v[2], (int) total_runtime,
                           (int) watched_time_sec, v[3], v[4]);
    int result = start_session(env, out, "/playback/vod", json);
    bt_free_all(v, 5);
    free(json);
    return result;
}

jint JNI(bt_1stop_1playback)(JNIEnv *env, jclass cls, jint play_point, jobject out) {
    return end_session(env, out, play_point);
}

/* Keeps the open session alive: the answer holds the interval to the next heartbeat */
jint JNI(bt_1send_1play_1heartbeat)(JNIEnv *env, jclass cls, jint play_point, jobject out) {
    char *session = bt_state_get("playback_session", "");
    if (!*session) {
        free(session);
        bt_error(env, out, "M002", "No playback session to keep alive", "", 0);
        return 1;
    }
    char *escaped = bt_url_escape(session), *json = bt_format("{\"playPoint\":%d}", (int) play_point);
    int result = bt_fetch(env, out, "PUT", json, "/playback/sessions/%s", escaped);
    /* A session the backend no longer holds (ended elsewhere, or too many streams) is over here too */
    if (result > 0) bt_state_set("playback_session", "");
    free(session); free(escaped); free(json);
    return result;
}

/* Records the play point of the open session, as the heartbeat does, for continue watching */
jint JNI(bttv_1update_1playpoint)(JNIEnv *env, jclass cls, jint play_point, jobject out) {
    char *session = bt_state_get("playback_session", "");
    if (!*session) {
        free(session);
        bt_error(env, out, "M002", "No playback session to update", "", 0);
        return 1;
    }
    char *escaped = bt_url_escape(session), *json = bt_format("{\"playPoint\":%d}", (int) play_point);
    int result = bt_fetch(env, out, "PUT", json, "/playback/sessions/%s", escaped);
    free(session); free(escaped); free(json);
    return result;
}

/* Whether a live channel is on air: -2 with its title when it is not, as a playback request answers;
 * the profile and cache hash are not needed by the backend */
jint JNI(bttv_1playback_1get_1showrunner_1status)(JNIEnv *env, jclass cls, jstring event_id, jstring user_profile,
                                                  jstring cache_hash, jobject out) {
    char *id = bt_jstr(env, event_id), *escaped = bt_url_escape(id ? id : "");
    int result = bt_fetch(env, out, "GET", NULL, "/channels/%s/status", escaped);
    free(id); free(escaped);
    return result == 409 ? -2 : result;
}

/* Whether the device config lets playback go to an external display; the screen's description
 * goes into the error that refuses it */
jboolean JNI(bttv_1external_1display_1allowed)(JNIEnv *env, jclass cls, jstring screen_info, jobject out) {
    char *model = bt_state_get("model", ""), *escaped = bt_url_escape(model);
    char *path = bt_format("/config/device?model=%s", escaped), *body, *allowed = NULL;
    if (bt_http(env, "GET", path, NULL, &body) == 200) allowed = bt_json_value(body, "externalDisplayAllowed");
    /* Allowed unless the config says otherwise */
    jboolean result = allowed == NULL || strcmp(allowed, "false") != 0;
    if (!result) {
        char *screen = bt_jstr(env, screen_info);
        bt_error(env, out, "S026", "External display not allowed on this device", screen ? screen : "", 0);
        free(screen);
    }
    free(model); free(escaped); free(path); free(body); free(allowed);
    return result;
}

/* How long, in seconds, a paused stream may hold its place among the account's streams: the app
 * config's; out gets the number alone */
jint JNI(bt_1get_1concurrency_1pause_1timeout)(JNIEnv *env, jclass cls, jobject out) {
    char *config = bt_app_config(env, 0), *timeout = bt_json_value(config, "concurrencyPauseTimeout");
    int result = 0;
    if (timeout == NULL) {
        bt_error(env, out, "M003", "No pause timeout in the app config", "", config == NULL);
        result = 1;
    } else {
        bt_append(env, out, timeout);
    }
    free(config); free(timeout);
    return result;
}

/* The highest bitrate the player may choose, in bit/s: the app config's cap (its low cap when
 * asked for the low one), lowered to the user's bitrate setting (bt_pre_init's) when that is set
 * and lower. Out stays empty when neither is known; the player then keeps its own default. */
jint JNI(bt_1get_1max_1bitrate)(JNIEnv *env, jclass cls, jboolean low, jobject out) {
    char *config = bt_app_config(env, 0), *cap = bt_json_value(config, low ? "lowMaxBitrate" : "maxBitrate");
    long limit = cap ? atol(cap) : 0, chosen = bt_state_long("bitrate", 0);
    if (chosen > 0 && (limit <= 0 || chosen < limit)) limit = chosen;
    if (limit > 0) {
        char *text = bt_format("%ld", limit);
        bt_append(env, out, text);
        free(text);
    }
    free(config); free(cap);
    return 0;
}

/* The bitrate of the economy setting (the data saver), in bit/s: the app config's low cap */
jint JNI(bt_1get_1economy_1bitrate)(JNIEnv *env, jclass cls, jobject out) {
    char *config = bt_app_config(env, 0), *cap = bt_json_value(config, "lowMaxBitrate");
    int result = 0;
    if (cap == NULL) {
        bt_error(env, out, "M004", "No economy bitrate in the app config", "", config == NULL);
        result = 1;
    } else {
        bt_append(env, out, cap);
    }
    free(config); free(cap);
    return result;
}
