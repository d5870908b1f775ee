/*
 * libbttv_shim: the natives of search (on demand, channels, programmes on now). Each asks the
 * backend's search for the term and hands its answer on as it is.
 */
#include "shim.h"

#include <stdlib.h>

#define JNI(name) JNIEXPORT JNICALL Java_com_bt_tve_otg_Jni_##name

static int search(JNIEnv *env, jobject out, const char *type, jstring term, int page, int size) {
    char *text = bt_jstr(env, term), *escaped = bt_url_escape(text);
    int result = bt_fetch(env, out, "GET", NULL, "/search?type=%s&q=%s&page=%d&size=%d", type, escaped,
                          page, size);
    free(text); free(escaped);
    return result;
}

jint JNI(bttv_1search_1vod)(JNIEnv *env, jclass cls, jstring term, jint page_index, jint page_size,
                            jboolean all_results, jstring hash, jobject out) {
    return search(env, out, all_results ? "all" : "vod", term, page_index, page_size);
}

jint JNI(bttv_1search_1channel)(JNIEnv *env, jclass cls, jstring term, jobject out) {
    return search(env, out, "channel", term, 0, 0);
}

jint JNI(bttv_1search_1linear)(JNIEnv *env, jclass cls, jstring term, jint page_index, jint page_size,
                               jobject out) {
    return search(env, out, "linear", term, page_index, page_size);
}
