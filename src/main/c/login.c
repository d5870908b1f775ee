/*
 * libbttv_shim: the natives of signing in and out. The access token that the sign-in service gave
 * the user signs this device in to the backend, and who is signed in is kept; signing out ends the
 * backend's session and forgets the user.
 */
#define _GNU_SOURCE
#include "shim.h"

#include <stdlib.h>

#define JNI(name) JNIEXPORT JNICALL Java_com_bt_tve_otg_Jni_##name

/* The answer holds the user signed in, {"username":...,"signedIn":true} */
jint JNI(bt_1authenticate_1saf)(JNIEnv *env, jclass cls, jstring auth_token, jstring client_id, jstring username,
                                jobject out) {
    char *user = bt_jstr(env, username);
    char *v[] = {bt_jstr(env, auth_token), bt_jstr(env, client_id), bt_jstr(env, username)};
    bt_escape_all(v, 3, bt_json_escape);
    char *json = bt_format("{\"accessToken\":\"%s\",\"clientId\":\"%s\",\"username\":\"%s\"}", v[0], v[1], v[2]);
    int result = bt_fetch(env, out, "POST", json, "/auth");
    if (result == 0) bt_state_set("username", user ? user : "");
    free(user); free(json);
    bt_free_all(v, 3);
    return result;
}

/* The user is forgotten here even when the backend cannot be told; a silent sign-out (one the user
 * did not ask for) differs only in what the app shows. */
jint JNI(bt_1logout)(JNIEnv *env, jclass cls, jboolean silent, jobject out) {
    char *user = bt_state_get("username", ""), *escaped = bt_url_escape(user);
    int result = *user ? bt_fetch(env, out, "DELETE", NULL, "/auth?username=%s", escaped) : 0;
    bt_state_set("username", "");
    free(user); free(escaped);
    return result;
}
