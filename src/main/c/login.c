/*
 * libbttv_shim: the natives of signing in and out. The access token that the sign-in service gave
 * the user signs this device in to the backend, and who is signed in is kept; signing out ends the
 * backend's session and forgets the user. Beside them: the account's check before the sign-in, the sign-in
 * config's mango mode, the debug panel's error codes and the ending of the backend's sign-in.
 */
#define _GNU_SOURCE
#include "shim.h"

#include <stdlib.h>
#include <string.h>

#define JNI(name) JNIEXPORT JNICALL Java_com_bt_tve_otg_Jni_##name

/* The answer holds the user signed in and the sign-in's video session id, {"username":...,"vsid":...,"signedIn":true} */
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

/* Before the sign-in: the answer says whether the backend knows the account, {"username":..,"signedIn":..} */
jint JNI(bttv_1login_1precheck)(JNIEnv *env, jclass cls, jstring username, jobject out) {
    char *user = bt_jstr(env, username), *escaped = bt_url_escape(user);
    int result = bt_fetch(env, out, "GET", NULL, "/accounts/%s", escaped);
    free(user); free(escaped);
    return result;
}

/* The sign-in config's mangoMode; off unless it says true */
jboolean JNI(bt_1is_1saf_1mango_1mode)(JNIEnv *env, jclass cls) {
    char *body, *mode = NULL;
    if (bt_http(env, "GET", "/config/auth", NULL, &body) == 200) mode = bt_json_value(body, "mangoMode");
    jboolean result = mode != NULL && strcmp(mode, "true") == 0;
    free(body); free(mode);
    return result;
}

/* The error codes that the backend words, for the debug panel, {"errorCodes":[..]}; empty when it cannot be asked */
void JNI(bt_1get_1safdebug_1errorcodes)(JNIEnv *env, jclass cls, jobject out) {
    char *body;
    if (bt_http(env, "GET", "/errors", NULL, &body) == 200) bt_append(env, out, body);
    free(body);
}

/* The backend's sign-in of the kept user ends, as when its token expires; the user stays kept here, so
 * the app signs in again. */
void JNI(bt_1invalidate_1expire_1stored_1jwt)(JNIEnv *env, jclass cls) {
    char *user = bt_state_get("username", ""), *escaped = bt_url_escape(user), *path, *body = NULL;
    path = bt_format("/auth?username=%s", escaped);
    if (*user) bt_http(env, "DELETE", path, NULL, &body);
    free(user); free(escaped); free(path); free(body);
}
