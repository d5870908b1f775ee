/*
 * libbttv_shim: the natives of casting. Connecting keeps the receiver that the app casts to; a
 * cast request opens a playback session with the backend for that receiver (not for this device),
 * whose answer the app hands to the receiver; stopping ends it, and disconnecting forgets the
 * receiver. Results: 0 success, -1 an error answer in out, -2 the channel is off air (its title in
 * out).
 */
#define _GNU_SOURCE
#include "shim.h"

#include <stdlib.h>
#include <string.h>

#define JNI(name) JNIEXPORT JNICALL Java_com_bt_tve_otg_Jni_##name

jint JNI(bt_1connect_1cast_1device)(JNIEnv *env, jclass cls, jstring device, jstring base_domain_url,
                                    jstring bearer_token, jstring language, jstring region, jboolean is_optus) {
    char *id = bt_jstr(env, device);
    bt_state_set("cast_device", id ? id : "");
    free(id);
    return 0;
}

/* Ends the receiver's open session, if any */
jint JNI(bt_1stop_1casting)(JNIEnv *env, jclass cls) {
    char *session = bt_state_get("cast_session", ""), *escaped = bt_url_escape(session), *body = NULL;
    int result = 0;
    if (*session) {
        char *path = bt_format("/playback/sessions/%s?playPoint=0", escaped);
        if (bt_http(env, "DELETE", path, NULL, &body) < 0) result = -1;
        free(path); free(body);
        bt_state_set("cast_session", "");
    }
    free(session); free(escaped);
    return result;
}

jint JNI(bt_1disconnect_1cast_1device)(JNIEnv *env, jclass cls) {
    int result = Java_com_bt_tve_otg_Jni_bt_1stop_1casting(env, cls);
    bt_state_set("cast_device", "");
    return result;
}

/* Asks the backend for the receiver's playback: the answer goes to out and its session is kept */
static int cast(JNIEnv *env, jobject out, const char *kind, const char *fields) {
    char *receiver = bt_state_get("cast_device", "");
    if (!*receiver) {
        free(receiver);
        bt_error(env, out, "O015", "No cast device connected", kind, 0);
        return -1;
    }
    Java_com_bt_tve_otg_Jni_bt_1stop_1casting(env, NULL);
    char *escaped = bt_json_escape(receiver), *json = bt_format("{\"receiver\":\"%s\",%s}", escaped, fields);
    char *path = bt_format("/cast/%s", kind), *body;
    long status = bt_http(env, "POST", path, json, &body);
    int result = 0;
    if (status < 0) {
        bt_error(env, out, "N001", "Backend unreachable", path, 1);
        result = -1;
    } else if (status == 409) {
        bt_append(env, out, body);
        result = -2;
    } else if (status >= 300) {
        if (*body == '{') bt_append(env, out, body);
        else bt_error(env, out, "O014", "Cast request failed", path, 0);
        result = -1;
    } else {
        char *session = bt_json_value(body, "sessionId");
        bt_state_set("cast_session", session ? session : "");
        free(session);
        bt_append(env, out, body);
    }
    free(receiver); free(escaped); free(json); free(path); free(body);
    return result;
}

jint JNI(bt_1cast_1linear_1caf)(JNIEnv *env, jclass cls, jstring channel_id, jstring user_drm_key, jobject out) {
    char *v[] = {bt_jstr(env, channel_id), bt_jstr(env, user_drm_key)};
    bt_escape_all(v, 2, bt_json_escape);
    char *fields = bt_format("\"channelId\":\"%s\",\"userDrmKey\":\"%s\"", v[0], v[1]);
    int result = cast(env, out, "linear", fields);
    bt_free_all(v, 2);
    free(fields);
    return result;
}

/* The arguments as the cast coroutine hands them on: the product, whether its trailer is asked for,
 * and the user's DRM key. */
jint JNI(bt_1cast_1vod_1caf)(JNIEnv *env, jclass cls, jstring product_id, jboolean play_trailer,
                             jstring user_drm_key, jobject out) {
    char *v[] = {bt_jstr(env, product_id), bt_jstr(env, user_drm_key)};
    bt_escape_all(v, 2, bt_json_escape);
    char *fields = bt_format("\"productId\":\"%s\",\"playTrailer\":%s,\"watchedTimeSec\":0,\"userDrmKey\":\"%s\"",
                             v[0], play_trailer ? "true" : "false", v[1]);
    int result = cast(env, out, "vod", fields);
    bt_free_all(v, 2);
    free(fields);
    return result;
}
