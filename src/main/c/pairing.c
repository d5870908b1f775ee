/*
 * libbttv_shim: the natives of set-top box pairing. The search asks the backend which boxes stand on
 * this network; the cloud pairing pairs this device's account with one of them, and the box's id
 * is kept as the paired box (the remote recordings need it); the unpair releases it again. A pairing
 * is broken when the box kept here no longer holds it.
 */
#define _GNU_SOURCE
#include "shim.h"

#include <stdlib.h>
#include <string.h>

#define JNI(name) JNIEXPORT JNICALL Java_com_bt_tve_otg_Jni_##name

/* The answer holds the boxes found, {"stb":[...]} */
jint JNI(bttv_1yv_1stb_1discovery)(JNIEnv *env, jclass cls, jobject out) {
    return bt_fetch(env, out, "GET", NULL, "/stbs");
}

/* The arguments as YouViewPairingRequest hands them on: the box's id, address, port and model. The
 * answer holds the credentials the box gave, its region and its recordings list. */
jint JNI(bttv_1yv_1cloud_1pair)(JNIEnv *env, jclass cls, jstring stb_id, jstring ip, jint port, jstring model,
                                jobject out) {
    char *id = bt_jstr(env, stb_id), *escaped = bt_url_escape(id);
    char *v[] = {bt_jstr(env, ip), bt_jstr(env, model)};
    bt_escape_all(v, 2, bt_json_escape);
    char *json = bt_format("{\"ip\":\"%s\",\"port\":%d,\"model\":\"%s\"}", v[0], (int) port, v[1]);
    int result = bt_fetch(env, out, "POST", json, "/stbs/%s/pair", escaped);
    if (result == 0) bt_state_set("stb_id", id ? id : "");
    free(id); free(escaped); free(json);
    bt_free_all(v, 2);
    return result;
}

/* The arguments as CloudUnpair hands them on: the pairing's credentials and the box's id; force
 * releases the box even when the credentials no longer match. */
jint JNI(bttv_1yv_1cloud_1unpair)(JNIEnv *env, jclass cls, jstring username, jstring password, jstring stb_id,
                                  jboolean force, jobject out) {
    char *v[] = {bt_jstr(env, stb_id), bt_jstr(env, username), bt_jstr(env, password)};
    bt_escape_all(v, 3, bt_url_escape);
    int result = bt_fetch(env, out, "DELETE", NULL, "/stbs/%s/pair?username=%s&password=%s&force=%s", v[0], v[1],
                          v[2], force ? "true" : "false");
    if (result == 0) bt_state_set("stb_id", "");
    bt_free_all(v, 3);
    return result;
}

/* The pairing as PairingStatus.State counts it: 0 paired, 1 broken (the box no longer holds it), 2 not
 * paired, 3 possibly broken (the backend cannot be asked) */
static int pairing_state(JNIEnv *env) {
    char *box = bt_state_get("stb_id", ""), *escaped = bt_url_escape(box), *body = NULL;
    int state = 2;
    if (*box) {
        char *path = bt_format("/stbs/%s/pair", escaped), *paired = NULL;
        long status = bt_http(env, "GET", path, NULL, &body);
        if (status == 200) paired = bt_json_value(body, "paired");
        state = status == 404 || (status == 200 && (paired == NULL || strcmp(paired, "true") != 0)) ? 1
                : status == 200 ? 0 : 3;
        free(path); free(paired);
    }
    free(box); free(escaped); free(body);
    return state;
}

jboolean JNI(bttv_1is_1pairing_1broken)(JNIEnv *env, jclass cls) {
    return pairing_state(env) == 1;
}

/* The answer is {"status":<the state above>,"region":<the TV region>} */
void JNI(bttv_1get_1stb_1pairing_1status)(JNIEnv *env, jclass cls, jobject out) {
    char *region = bt_state_get("region", ""), *quoted = bt_json_escape(region);
    char *json = bt_format("{\"status\":%d,\"region\":\"%s\"}", pairing_state(env), quoted);
    bt_append(env, out, json);
    free(region); free(quoted); free(json);
}
