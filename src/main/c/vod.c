/*
 * libbttv_shim: the natives of the asset details (brand, series, collection, programme, more like
 * this). Each asks the backend's on-demand catalogue and hands its answer on as it is.
 */
#include "shim.h"

#include <stdlib.h>

#define JNI(name) JNIEXPORT JNICALL Java_com_bt_tve_otg_Jni_##name

/* A brand with its series and the series it opens on (the given one, else where the user goes on) */
jint JNI(bt_1vod_1brand)(JNIEnv *env, jclass cls, jstring id, jstring context, jstring series, jobject out) {
    char *v[] = {bt_jstr(env, id), bt_jstr(env, context), bt_jstr(env, series)};
    bt_escape_all(v, 3, bt_url_escape);
    int result = bt_fetch(env, out, "GET", NULL, "/vod/brand/%s?context=%s&series=%s", v[0], v[1], v[2]);
    bt_free_all(v, 3);
    return result;
}

/* A collection with its items and the item it opens on */
jint JNI(bt_1vod_1collection)(JNIEnv *env, jclass cls, jstring id, jstring context, jstring anchor, jobject out) {
    char *v[] = {bt_jstr(env, id), bt_jstr(env, context), bt_jstr(env, anchor)};
    bt_escape_all(v, 3, bt_url_escape);
    int result = bt_fetch(env, out, "GET", NULL, "/vod/collection/%s?context=%s&anchor=%s", v[0], v[1], v[2]);
    bt_free_all(v, 3);
    return result;
}

/* A series of a brand, with its episodes when the children are asked for */
jint JNI(bt_1vod_1group)(JNIEnv *env, jclass cls, jstring id, jstring context, jboolean children, jstring brand,
                         jobject out) {
    char *v[] = {bt_jstr(env, id), bt_jstr(env, context), bt_jstr(env, brand)};
    bt_escape_all(v, 3, bt_url_escape);
    int result = bt_fetch(env, out, "GET", NULL, "/vod/group/%s?context=%s&children=%s&brand=%s", v[0], v[1],
                          children ? "true" : "false", v[2]);
    bt_free_all(v, 3);
    return result;
}

jint JNI(bt_1vod_1programme)(JNIEnv *env, jclass cls, jstring id, jobject out) {
    char *text = bt_jstr(env, id), *escaped = bt_url_escape(text);
    int result = bt_fetch(env, out, "GET", NULL, "/vod/programme/%s", escaped);
    free(text); free(escaped);
    return result;
}

/* The assets like the given brand, series, collection or programme */
jint JNI(bt_1vod_1more_1like_1this)(JNIEnv *env, jclass cls, jstring id, jobject out) {
    char *text = bt_jstr(env, id), *escaped = bt_url_escape(text);
    int result = bt_fetch(env, out, "GET", NULL, "/vod/morelikethis/%s", escaped);
    free(text); free(escaped);
    return result;
}
