/*
 * libbttv_shim: the natives of the app's start path (initialisation, settings, configs, version,
 * errors, help, splash screen, discovery feed, location, security reports).
 */
#define _GNU_SOURCE /* vasprintf, strndup, getline */
#include "shim.h"

#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define JNI(name) JNIEXPORT JNICALL Java_com_bt_tve_otg_Jni_##name

static pthread_t app_thread;
static int app_thread_set;

/* Each Java string argument into the state under a key */
static void keep(JNIEnv *env, const char *key, jstring value) {
    char *text = bt_jstr(env, value);
    bt_state_set(key, text);
    free(text);
}

static void keep_long(const char *key, long value) {
    char text[32];
    snprintf(text, sizeof text, "%ld", value);
    bt_state_set(key, text);
}

static long long now_ms(void) {
    struct timespec t;
    clock_gettime(CLOCK_REALTIME, &t);
    return (long long) t.tv_sec * 1000 + t.tv_nsec / 1000000;
}

static void append_state_field(JNIEnv *env, jobject out, const char *name, const char *key, const char *sep) {
    char *value = bt_state_get(key, ""), *escaped = bt_json_escape(value);
    char *field = bt_format("\"%s\":\"%s\"%s", name, escaped, sep);
    bt_append(env, out, field);
    free(value); free(escaped); free(field);
}

/* A text setting of the app config, or the fallback */
static void append_config_value(JNIEnv *env, jobject out, const char *key, const char *fallback) {
    char *config = bt_app_config(env, 0), *value = bt_json_value(config, key);
    bt_append(env, out, value ? value : fallback);
    free(config); free(value);
}

void JNI(bt_1pre_1init)(JNIEnv *env, jclass cls, jstring app_id, jstring user_id, jstring device_id,
                        jstring platform, jstring build_type, jstring log_dir, jstring network_mode, jint bitrate) {
    keep(env, "app_id", app_id);
    keep(env, "user_id", user_id);
    keep(env, "device_id", device_id);
    keep(env, "platform", platform);
    keep(env, "build_type", build_type);
    keep(env, "log_dir", log_dir);
    keep(env, "network_mode", network_mode);
    keep_long("bitrate", bitrate);
}

/* The argument order is StartupCoroutineInit's: environment, files folder, device, app version,
 * build, variant, manufacturer, model, device name, region, form factor, the id pair, the set-top
 * box and recording list ids, HDR and Atmos. 0, or a StartupError JSON in out. */
jint JNI(bt_1init)(JNIEnv *env, jclass cls, jstring environment, jstring files_dir, jstring device_id,
                   jstring app_version, jstring app_build, jstring app_variant, jstring manufacturer, jstring model,
                   jstring device_name, jstring region, jint form_factor, jstring first_id, jstring second_id,
                   jstring stb_id, jstring recording_list_id, jint hdr, jint atmos, jobject out) {
    char *dir = bt_jstr(env, files_dir);
    if (dir == NULL || *dir == 0) {
        free(dir);
        bt_error(env, out, "S001", "No files folder for the native core", "", 0);
        return 1;
    }
    bt_state_open(dir);
    bt_state_set("files_dir", dir);
    free(dir);
    keep(env, "environment", environment);
    keep(env, "device_id", device_id);
    keep(env, "app_version", app_version);
    keep(env, "app_build", app_build);
    keep(env, "app_variant", app_variant);
    keep(env, "manufacturer", manufacturer);
    keep(env, "model", model);
    keep(env, "device_name", device_name);
    keep(env, "region", region);
    keep(env, "first_id", first_id);
    keep(env, "second_id", second_id);
    keep(env, "stb_id", stb_id);
    keep(env, "recording_list_id", recording_list_id);
    keep_long("form_factor", form_factor);
    keep_long("hdr", hdr);
    keep_long("atmos", atmos);
    /* A fresh session id for each start */
    unsigned char bytes[16];
    FILE *random = fopen("/dev/urandom", "r");
    if (random == NULL || fread(bytes, 1, sizeof bytes, random) != sizeof bytes)
        for (int i = 0; i < 16; i++) bytes[i] = (unsigned char) (now_ms() >> (i % 8 * 8)) ^ (unsigned char) i;
    if (random) fclose(random);
    char session[33];
    for (int i = 0; i < 16; i++) sprintf(session + i * 2, "%02x", bytes[i]);
    bt_state_set("mis_session_id", session);
    /* The device registers itself with the backend */
    char *fields[] = {bt_state_get("device_id", ""), bt_state_get("device_name", ""), bt_state_get("model", ""),
                      bt_state_get("manufacturer", ""), bt_state_get("platform", "android")};
    bt_escape_all(fields, 5, bt_json_escape);
    char *json = bt_format("{\"id\":\"%s\",\"name\":\"%s\",\"model\":\"%s\",\"manufacturer\":\"%s\",\"platform\":\"%s\","
                           "\"formFactor\":%d}", fields[0], fields[1], fields[2], fields[3], fields[4], form_factor);
    char *body, *version = bt_state_get("app_version", ""), *refused = bt_state_get("refused_version", "");
    int told = !strcmp(version, refused);
    free(version); free(refused);
    long status = bt_http(env, "POST", "/devices", json, &body);
    int result = 0;
    if (status < 0) {
        bt_error(env, out, "S002", "Backend unreachable at start", "/devices", 1);
        result = -1;
    /* Restarted into the upgrade path (426 again), the start-up goes on to its version check, which asks for the update */
    } else if (status >= 300 && !(status == 426 && told)) {
        if (*body == '{') bt_append(env, out, body);
        else bt_error(env, out, "S003", "Device registration failed", body, 0);
        result = (int) status;
    }
    bt_free_all(fields, 5);
    free(json);
    free(body);
    return result;
}

void JNI(bt_1set_1app_1thread)(JNIEnv *env, jclass cls) {
    app_thread = pthread_self();
    app_thread_set = 1;
}

/* The set-top box logging level that start-up sets before bt_init, kept for the box's requests. */
void JNI(bttv_1youview_1setlogging)(JNIEnv *env, jclass cls, jstring level) {
    keep(env, "youview_log_level", level);
}

jint JNI(bt_1get_1version)(JNIEnv *env, jclass cls, jobject out) {
    bt_append(env, out, "{\"number\":\"" BTTV_VERSION "\",\"name\":\"libbttv_shim\"}");
    return 0;
}

jint JNI(bt_1version_1check)(JNIEnv *env, jclass cls, jstring app_version, jstring os, jstring os_version,
                             jstring manufacturer, jstring model, jobject out) {
    char *args[] = {bt_jstr(env, app_version), bt_jstr(env, os), bt_jstr(env, os_version), bt_jstr(env, manufacturer),
                    bt_jstr(env, model)};
    bt_escape_all(args, 5, bt_url_escape);
    int result = bt_fetch(env, out, "GET", NULL, "/version?app=%s&os=%s&osVersion=%s&manufacturer=%s&model=%s",
                          args[0], args[1], args[2], args[3], args[4]);
    bt_free_all(args, 5);
    return result;
}

jint JNI(bt_1get_1app_1config)(JNIEnv *env, jclass cls, jobject out) {
    char *config = bt_app_config(env, 1);
    if (config == NULL) return bt_fetch(env, out, "GET", NULL, "/config/app");
    bt_append(env, out, config);
    free(config);
    return 0;
}

jint JNI(bt_1get_1conviva_1config)(JNIEnv *env, jclass cls, jobject out) {
    return bt_fetch(env, out, "GET", NULL, "/config/conviva");
}

/* The caller reads no code: on failure out stays empty, which means nothing is switched off */
void JNI(bt_1get_1device_1config)(JNIEnv *env, jclass cls, jobject out) {
    char *model = bt_state_get("model", ""), *escaped = bt_url_escape(model), *path, *body;
    path = bt_format("/config/device?model=%s", escaped);
    if (bt_http(env, "GET", path, NULL, &body) == 200) bt_append(env, out, body);
    free(model); free(escaped); free(path); free(body);
}

jint JNI(bt_1get_1auth_1config)(JNIEnv *env, jclass cls, jobject out) {
    return bt_fetch(env, out, "GET", NULL, "/config/auth");
}

jint JNI(bt_1get_1user_1agent)(JNIEnv *env, jclass cls, jobject out) {
    char *version = bt_state_get("app_version", "0"), *manufacturer = bt_state_get("manufacturer", ""),
         *model = bt_state_get("model", ""), *platform = bt_state_get("platform", "android");
    char *agent = bt_format("BTTV/%s (%s; %s %s) bttv_shim/" BTTV_VERSION, version, platform, manufacturer, model);
    bt_append(env, out, agent);
    free(version); free(manufacturer); free(model); free(platform); free(agent);
    return 0;
}

jint JNI(bt_1set_1network_1state)(JNIEnv *env, jclass cls, jboolean connected) {
    keep_long("network_state", connected ? 1 : 0);
    return 0;
}

jint JNI(bt_1set_1network_1type)(JNIEnv *env, jclass cls, jint type) {
    keep_long("network_type", type);
    return 0;
}

void JNI(bt_1set_1proxy)(JNIEnv *env, jclass cls, jstring host, jint port) {
    keep(env, "proxy_host", host);
    keep_long("proxy_port", port);
}

void JNI(bt_1set_1test_1deviceId)(JNIEnv *env, jclass cls, jstring device_id) {
    keep(env, "test_device_id", device_id);
}

/* The error for a code as the backend words it, else a plain one that names the code */
void JNI(bt_1get_1error)(JNIEnv *env, jclass cls, jstring code, jstring internal, jstring debug, jstring cid,
                         jobject out) {
    char *args[] = {bt_jstr(env, code), bt_jstr(env, internal), bt_jstr(env, debug), bt_jstr(env, cid)};
    char *escaped[4];
    for (int i = 0; i < 4; i++) escaped[i] = bt_url_escape(args[i]);
    char *path = bt_format("/errors/%s?internal=%s&debug=%s&cid=%s", escaped[0], escaped[1], escaped[2], escaped[3]);
    char *body;
    if (bt_http(env, "GET", path, NULL, &body) == 200) bt_append(env, out, body);
    else bt_error(env, out, args[0] ? args[0] : "", args[1], args[2], 0);
    for (int i = 0; i < 4; i++) { free(args[i]); free(escaped[i]); }
    free(path);
    free(body);
}

/* Minutes the device clock runs ahead of the backend's (behind is negative); the last known value
 * when the backend cannot be asked. */
jlong JNI(bt_1get_1time_1offset)(JNIEnv *env, jclass cls) {
    char *body;
    long long sent = now_ms();
    if (bt_http(env, "GET", "/time", NULL, &body) == 200) {
        char *now = bt_json_value(body, "now");
        if (now != NULL) {
            long long ahead = (sent + now_ms()) / 2 - atoll(now);
            keep_long("time_offset", (long) ((ahead + (ahead < 0 ? -30000 : 30000)) / 60000));
        }
        free(now);
    }
    free(body);
    return bt_state_long("time_offset", 0);
}

/* the TV region the user chose: sent with every backend call from now on */
void JNI(bttv_1set_1region)(JNIEnv *env, jclass cls, jstring region) {
    keep(env, "region", region);
}

jint JNI(bt_1app_1pause)(JNIEnv *env, jclass cls) {
    keep_long("paused_at", (long) (now_ms() / 1000));
    return 0;
}

/* 1 when the app config changed while the app was away (the app restarts), 2 when the app was away
 * longer than the config's contentRefreshSeconds (the content refreshes), else 0 */
jint JNI(bt_1app_1resume)(JNIEnv *env, jclass cls) {
    char *before = bt_app_config(env, 0), *after = bt_app_config(env, 1);
    char *refresh = bt_json_value(after, "contentRefreshSeconds");
    long paused_at = bt_state_long("paused_at", 0), away = (long) (now_ms() / 1000) - paused_at;
    int result = before && after && strcmp(before, after) != 0 ? 1
                 : paused_at > 0 && refresh != NULL && away > atol(refresh) ? 2 : 0;
    free(before); free(after); free(refresh);
    bt_state_set("paused_at", "");
    return result;
}

void JNI(bt_1get_1mis_1session_1id)(JNIEnv *env, jclass cls, jobject out) {
    char *id = bt_state_get("mis_session_id", "");
    bt_append(env, out, id);
    free(id);
}

void JNI(bt_1get_1default_1help_1url)(JNIEnv *env, jclass cls, jobject out) {
    append_config_value(env, out, "helpUrl", "");
}

/* The answer is the user's help page as {"url":..}, the form the settings screen reads */
void JNI(bt_1get_1user_1help_1url)(JNIEnv *env, jclass cls, jobject out) {
    char *config = bt_app_config(env, 0), *value = bt_json_value(config, "userHelpUrl");
    char *quoted = bt_json_escape(value ? value : ""), *json = bt_format("{\"url\":\"%s\"}", quoted);
    bt_append(env, out, json);
    free(config); free(value); free(quoted); free(json);
}

/* The answer is the TV regions by country: {"tvregions":[{"country":..,"regions":[..]},..]} */
jint JNI(bttv_1get_1tvregions)(JNIEnv *env, jclass cls, jobject out) {
    return bt_fetch(env, out, "GET", NULL, "/config/tvregions");
}

void JNI(bt_1is_1environmentswitcher_1enabled)(JNIEnv *env, jclass cls, jobject out) {
    append_config_value(env, out, "environmentSwitcherEnabled", "false");
}

jint JNI(bttv_1get_1splashscreen)(JNIEnv *env, jclass cls, jstring asset_id, jobject out) {
    char *id = bt_jstr(env, asset_id), *escaped = bt_url_escape(id);
    int result = bt_fetch(env, out, "GET", NULL, "/splashscreen?id=%s", escaped);
    free(id); free(escaped);
    return result;
}

/* The callers ask for the items first to last, counted from 1 (ViewAllFragment: 1 to 20, 21 to 40) */
jint JNI(bt_1vod_1get_1discovery_1feed)(JNIEnv *env, jclass cls, jstring feed_id, jstring profile_id, jint first,
                                        jint last, jint user_rating, jboolean reset_cursor, jstring tag,
                                        jboolean force_refresh, jobject out) {
    char *args[] = {bt_jstr(env, feed_id), bt_jstr(env, profile_id), bt_jstr(env, tag)};
    int cursor = reset_cursor || first < 1 ? 0 : first - 1;
    bt_escape_all(args, 3, bt_url_escape);
    int result = bt_fetch(env, out, "GET", NULL, "/feeds/%s?profile=%s&limit=%d&cursor=%d&rating=%d&tag=%s",
                          args[0], args[1], last > cursor ? last - cursor : 0, cursor, user_rating, args[2]);
    bt_free_all(args, 3);
    return result;
}

/* The argument order is GetDiscoveryFeedItemAsync's: item guid, feed, locale */
jint JNI(bt_1get_1discovery_1feed_1item_1by_1guid)(JNIEnv *env, jclass cls, jstring guid, jstring feed_id,
                                                   jstring locale, jobject out) {
    char *args[] = {bt_jstr(env, guid), bt_jstr(env, feed_id), bt_jstr(env, locale)};
    bt_escape_all(args, 3, bt_url_escape);
    int result = bt_fetch(env, out, "GET", NULL, "/feeds/%s/items?guid=%s&locale=%s", args[1], args[0], args[2]);
    bt_free_all(args, 3);
    return result;
}

jint JNI(bt_1get_1discovery_1feed_1item_1by_1id)(JNIEnv *env, jclass cls, jstring feed_id, jstring item_id,
                                                 jobject out) {
    char *feed = bt_jstr(env, feed_id), *item = bt_jstr(env, item_id);
    char *feed_escaped = bt_url_escape(feed), *item_escaped = bt_url_escape(item);
    int result = bt_fetch(env, out, "GET", NULL, "/feeds/%s/items?id=%s", feed_escaped, item_escaped);
    free(feed); free(item); free(feed_escaped); free(item_escaped);
    return result;
}

/* An image of the config's image service at a width (0 keeps the image's own size) */
static jint image_url(JNIEnv *env, const char *image, const char *key, jint width, jobject out) {
    char *config = bt_app_config(env, 0), *base = bt_json_value(config, key);
    jint result = -1;
    if (base != NULL && image != NULL) {
        char *url = width > 0 ? bt_format("%s/%s?width=%d", base, image + (*image == '/'), width)
                              : bt_format("%s/%s", base, image + (*image == '/'));
        bt_append(env, out, url);
        free(url);
        result = 0;
    }
    free(config); free(base);
    return result;
}

static jint config_image_url(JNIEnv *env, jstring path, const char *key, jint width, jobject out) {
    char *image = bt_jstr(env, path);
    jint result = image_url(env, image, key, width, out);
    free(image);
    return result;
}

jint JNI(bt_1get_1config_1image_1url)(JNIEnv *env, jclass cls, jstring path, jint width, jobject out) {
    return config_image_url(env, path, "imageServiceUrl", width, out);
}

jint JNI(bt_1get_1config_1image_1url_1without_1its)(JNIEnv *env, jclass cls, jstring path, jobject out) {
    return config_image_url(env, path, "imageBaseUrl", 0, out);
}

jint JNI(bt_1get_1channel_1logo_1url)(JNIEnv *env, jclass cls, jstring path, jint width, jobject out) {
    return config_image_url(env, path, "imageServiceUrl", width, out);
}

jint JNI(bt_1get_1app_1banner_1image_1url)(JNIEnv *env, jclass cls, jstring path, jint width, jobject out) {
    return config_image_url(env, path, "imageServiceUrl", width, out);
}

jint JNI(bt_1get_1catalogue_1image_1url)(JNIEnv *env, jclass cls, jstring thumbnail_path, jint width_px, jobject out) {
    return config_image_url(env, thumbnail_path, "imageServiceUrl", width_px, out);
}

/* A guide programme's picture, which the image service keeps under the event's id */
jint JNI(bt_1get_1epg_1image_1url)(JNIEnv *env, jclass cls, jstring event_id, jint dimension, jboolean flag,
                                   jobject out) {
    char *id = bt_jstr(env, event_id), *escaped = bt_url_escape(id), *image = bt_format("epg/%s", escaped);
    jint result = id ? image_url(env, image, "imageServiceUrl", dimension, out) : -1;
    free(id); free(escaped); free(image);
    return result;
}

/* A log zip to the backend's log store, base64 in a JSON body: 0 once stored, 2 if the file
 * cannot be read, else the HTTP status (or -1) */
jint JNI(bt_1upload_1file)(JNIEnv *env, jclass cls, jstring filename) {
    static const char digits[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    char *path = bt_jstr(env, filename);
    FILE *file = path ? fopen(path, "rb") : NULL;
    if (file == NULL) {
        free(path);
        return 2;
    }
    unsigned char *data = NULL;
    size_t size = 0, read;
    unsigned char chunk[4096];
    while ((read = fread(chunk, 1, sizeof chunk, file)) > 0) {
        data = realloc(data, size + read);
        memcpy(data + size, chunk, read);
        size += read;
    }
    fclose(file);
    char *encoded = malloc((size + 2) / 3 * 4 + 1), *at = encoded;
    for (size_t i = 0; i < size; i += 3) {
        unsigned long triple = (unsigned long) data[i] << 16 | (i + 1 < size ? data[i + 1] << 8 : 0)
                               | (i + 2 < size ? data[i + 2] : 0);
        for (int k = 0; k < 4; k++)
            *at++ = (size_t) k <= (size - i) * 4 / 3 ? digits[triple >> (18 - 6 * k) & 63] : '=';
    }
    *at = 0;
    const char *slash = strrchr(path, '/');
    char *name = bt_json_escape(slash ? slash + 1 : path);
    char *json = bt_format("{\"id\":\"%s\",\"size\":%zu,\"data\":\"%s\"}", name, size, encoded), *body;
    long status = bt_http(env, "POST", "/logs", json, &body);
    free(path); free(data); free(encoded); free(name); free(json); free(body);
    return status == 200 || status == 201 ? 0 : (jint) status;
}

/* What the library holds, for the app's debug screen */
jint JNI(bt_1get_1clib_1debug)(JNIEnv *env, jclass cls, jobject out) {
    bt_append(env, out, "{\"version\":\"" BTTV_VERSION "\",");
    append_state_field(env, out, "environment", "environment", ",");
    append_state_field(env, out, "deviceId", "device_id", ",");
    append_state_field(env, out, "testDeviceId", "test_device_id", ",");
    append_state_field(env, out, "region", "region", ",");
    append_state_field(env, out, "networkState", "network_state", ",");
    append_state_field(env, out, "networkType", "network_type", ",");
    append_state_field(env, out, "proxyHost", "proxy_host", ",");
    append_state_field(env, out, "proxyPort", "proxy_port", ",");
    append_state_field(env, out, "timeOffset", "time_offset", ",");
    append_state_field(env, out, "misSessionId", "mis_session_id", ",");
    bt_append(env, out, app_thread_set && pthread_equal(app_thread, pthread_self()) ? "\"onAppThread\":true}"
                                                                                   : "\"onAppThread\":false}");
    return 0;
}

/* 0 where the service may be watched, else the backend's refusal */
jint JNI(bttv_1check_1location)(JNIEnv *env, jclass cls, jdouble latitude, jdouble longitude, jobject out) {
    return bt_fetch(env, out, "GET", NULL, "/location?lat=%.6f&lon=%.6f", latitude, longitude);
}

/* LinkParser sends ("MISNOW", "", "From dynamic link", "INFO"): type, reason, details, level */
jint JNI(bt_1send_1security_1report)(JNIEnv *env, jclass cls, jstring type, jstring reason, jstring details,
                                     jstring level) {
    char *args[] = {bt_jstr(env, type), bt_jstr(env, reason), bt_jstr(env, details), bt_jstr(env, level),
                    bt_state_get("device_id", "")};
    bt_escape_all(args, 5, bt_json_escape);
    char *json = bt_format("{\"type\":\"%s\",\"reason\":\"%s\",\"details\":\"%s\",\"level\":\"%s\",\"deviceId\":\"%s\"}",
                           args[0], args[1], args[2], args[3], args[4]);
    char *body;
    long status = bt_http(env, "POST", "/security/reports", json, &body);
    bt_free_all(args, 5);
    free(json);
    free(body);
    return status >= 200 && status < 300 ? 0 : (int) status;
}
