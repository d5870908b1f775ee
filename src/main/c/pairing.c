/*
 * libbttv_shim: the natives of set-top box pairing. The search asks the backend which boxes stand on
 * this network; the cloud pairing pairs this device's account with one of them, and the box's id
 * is kept as the paired box (the remote recordings need it); the unpair releases it again.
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
