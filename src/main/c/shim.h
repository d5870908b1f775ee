/*
 * libbttv_shim, the app's native core behind com.bt.tve.otg.Jni: the plumbing that every native
 * shares (text between Java and C, local state in the app's files folder, HTTP to the backend,
 * callbacks into Java). The natives themselves live in the other files of this folder.
 */
#ifndef BTTV_SHIM_H
#define BTTV_SHIM_H

#include <jni.h>
#include <stddef.h>
#include "com_bt_tve_otg_Jni.h"

#define BTTV_VERSION "1.0.0"

/* The Java classes that the library calls back into (cached in JNI_OnLoad, NULL if not built). */
enum bt_callback_class { CB_VERSION_CHECKER, CB_DOWNLOAD_SERVICE_MANAGER, CB_DOWNLOAD_CLIENT_REPOSITORY,
                         CB_REGION_NATIVE_CALLBACK, CB_COUNT };

/* Java text as malloc'd UTF-8 (NULL for null); the caller frees it. */
char *bt_jstr(JNIEnv *env, jstring s);
/* Appends UTF-8 text to a java.lang.StringBuilder. */
void bt_append(JNIEnv *env, jobject sb, const char *text);
/* Calls a static void method of a cached class; does nothing if the class is not there. */
void bt_callback(JNIEnv *env, enum bt_callback_class cls, const char *name, const char *sig, ...);

/* malloc'd printf; bt_json_escape and bt_url_escape give malloc'd copies ("" for NULL). */
char *bt_format(const char *fmt, ...);
char *bt_json_escape(const char *s);
char *bt_url_escape(const char *s);
/* Replaces each of n texts by its escaped copy; bt_free_all frees n texts. */
void bt_escape_all(char **texts, int n, char *(*escape)(const char *));
void bt_free_all(char **texts, int n);
/* The value of the first "key" in a JSON text, unquoted, malloc'd; NULL if absent. */
char *bt_json_value(const char *json, const char *key);

/* Local state: a key/value store kept in <files folder>/bttv_state once bt_init has named it. */
void bt_state_open(const char *files_dir);
char *bt_state_get(const char *key, const char *def);
void bt_state_set(const char *key, const char *value);
long bt_state_long(const char *key, long def);

/* One backend call: method, path with query, optional JSON body. Returns the HTTP status, or -1
 * when the backend cannot be reached; *body gets the malloc'd answer. */
long bt_http(JNIEnv *env, const char *method, const char *path, const char *json, char **body);
/* A backend call whose answer goes to out: 0 on success, else the HTTP status (or -1) with an
 * error JSON in out. The path is formatted printf-style; it takes ownership of nothing. */
int bt_fetch(JNIEnv *env, jobject out, const char *method, const char *json, const char *path_fmt, ...);
/* An error JSON as the app's ErrorResponse reads it. */
void bt_error(JNIEnv *env, jobject out, const char *code, const char *internal, const char *debug, int network);

/* The app config (fetched once, then cached); malloc'd copy, NULL if the backend has none. */
char *bt_app_config(JNIEnv *env, int refresh);

#endif
