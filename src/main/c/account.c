/*
 * libbttv_shim: the natives of the user's account: the devices registered to it (listed with the
 * slots left, renamed, removed), the favourites, continue watching, the purchase PIN, and the MIS and
 * stats events the app reports.
 */
#define _GNU_SOURCE
#include "shim.h"

#include <stdlib.h>

#define JNI(name) JNIEXPORT JNICALL Java_com_bt_tve_otg_Jni_##name

/* The answer is the account's device config: {"total":..,"free":..,"devices":[...],...} */
jint JNI(bttv_1get_1device_1list)(JNIEnv *env, jclass cls, jobject out) {
    return bt_fetch(env, out, "GET", NULL, "/deviceconfig");
}

jint JNI(bttv_1device_1rename)(JNIEnv *env, jclass cls, jstring device_id, jstring device_name, jobject out) {
    char *id = bt_jstr(env, device_id), *escaped = bt_url_escape(id), *name = bt_jstr(env, device_name);
    char *quoted = bt_json_escape(name), *json = bt_format("{\"name\":\"%s\"}", quoted);
    int result = bt_fetch(env, out, "PUT", json, "/devices/%s", escaped);
    free(id); free(escaped); free(name); free(quoted); free(json);
    return result;
}

jint JNI(bttv_1device_1remove)(JNIEnv *env, jclass cls, jstring device_id, jobject out) {
    char *id = bt_jstr(env, device_id), *escaped = bt_url_escape(id);
    int result = bt_fetch(env, out, "DELETE", NULL, "/devices/%s", escaped);
    free(id); free(escaped);
    return result;
}

/* The answer is the favourite added, with the kind of item it is */
jint JNI(bt_1add_1to_1favourites)(JNIEnv *env, jclass cls, jstring asset_id, jstring profile_id, jobject out) {
    char *v[] = {bt_jstr(env, asset_id), bt_jstr(env, profile_id)};
    bt_escape_all(v, 2, bt_json_escape);
    char *json = bt_format("{\"id\":\"%s\",\"kind\":\"%s\"}", v[0], v[1]);
    int result = bt_fetch(env, out, "POST", json, "/favourites");
    bt_free_all(v, 2);
    free(json);
    return result;
}

/* The answer is the favourites left */
jint JNI(bt_1remove_1from_1favourites)(JNIEnv *env, jclass cls, jstring asset_id, jobject out) {
    char *id = bt_jstr(env, asset_id), *escaped = bt_url_escape(id);
    int result = bt_fetch(env, out, "DELETE", NULL, "/favourites/%s", escaped);
    free(id); free(escaped);
    return result;
}

/* An event to the backend's list of them, sent and forgotten: the app does not wait on the answer */
static void send_event(JNIEnv *env, const char *list, jstring event_type, jstring event_name, jstring event_data) {
    char *v[] = {bt_jstr(env, event_type), bt_jstr(env, event_name), bt_jstr(env, event_data)};
    bt_escape_all(v, 3, bt_json_escape);
    char *json = bt_format("{\"type\":\"%s\",\"name\":\"%s\",\"data\":\"%s\"}", v[0], v[1], v[2]), *body;
    bt_http(env, "POST", list, json, &body);
    bt_free_all(v, 3);
    free(json); free(body);
}

void JNI(bt_1send_1mis_1info_1event)(JNIEnv *env, jclass cls, jstring event_type, jstring event_name,
                                    jstring event_data) {
    send_event(env, "/misEvents", event_type, event_name, event_data);
}

void JNI(bt_1send_1stats_1info_1event)(JNIEnv *env, jclass cls, jstring event_type, jstring event_name,
                                      jstring event_data) {
    send_event(env, "/statsEvents", event_type, event_name, event_data);
}

/* The answer is what is left in continue watching; RemoveFromContinueWatchingTask takes an empty one as failed */
jint JNI(bt_1remove_1from_1continuewatching)(JNIEnv *env, jclass cls, jstring asset_id, jobject out) {
    char *id = bt_jstr(env, asset_id), *escaped = bt_url_escape(id);
    int result = bt_fetch(env, out, "DELETE", NULL, "/continuewatching/%s", escaped);
    free(id); free(escaped);
    return result;
}

/* The purchase PIN of the user signed in; only an error is read from out */
jint JNI(bttv_1change_1purchase_1pin)(JNIEnv *env, jclass cls, jstring new_pin, jobject out) {
    char *user = bt_state_get("username", ""), *escaped = bt_url_escape(user), *pin = bt_jstr(env, new_pin);
    char *quoted = bt_json_escape(pin), *json = bt_format("{\"pin\":\"%s\"}", quoted);
    int result = bt_fetch(env, out, "PUT", json, "/accounts/%s/pin", escaped);
    free(user); free(escaped); free(pin); free(quoted); free(json);
    return result;
}

/* Where continue watching picks up an asset (CWAnchorTask): the asset's guid, its product type
 * (BRAND, COLLECTION, PROGRAM) and the partner's tag; the answer is the anchor episode */
jint JNI(bt_1get_1cw_1anchor)(JNIEnv *env, jclass cls, jstring guid, jstring type, jstring partner, jobject out) {
    char *v[] = {bt_jstr(env, guid), bt_jstr(env, type), bt_jstr(env, partner)};
    bt_escape_all(v, 3, bt_url_escape);
    int result = bt_fetch(env, out, "GET", NULL, "/anchor/%s?type=%s&partner=%s", v[0], v[1], v[2]);
    bt_free_all(v, 3);
    return result;
}
