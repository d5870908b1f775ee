/*
 * libbttv_shim plumbing (see shim.h): JNI text and callbacks, local state, HTTP with libcurl.
 */
#define _GNU_SOURCE /* vasprintf, strndup, getline */
#include "shim.h"

#include <curl/curl.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static JavaVM *vm;
static jclass string_class, builder_class, system_class;
static jmethodID string_init, string_bytes, builder_append, get_property;
static jstring utf8;
static jclass callbacks[CB_COUNT];
static const char *callback_names[CB_COUNT] = {
    "com/bt/tve/otg/util/VersionChecker", "com/bt/tve/otg/download/DownloadServiceManager",
    "com/bt/tve/otg/download/DownloadClientRepository", "com/bt/tve/otg/sidemenu/RegionNativeCallback"};

static jclass global_class(JNIEnv *env, const char *name) {
    jclass local = (*env)->FindClass(env, name);
    if (local == NULL) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    jclass global = (*env)->NewGlobalRef(env, local);
    (*env)->DeleteLocalRef(env, local);
    return global;
}

/* Class references are taken here, on the loading thread: FindClass from any other native thread
 * would use the system class loader. */
JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *jvm, void *reserved) {
    JNIEnv *env;
    vm = jvm;
    if ((*jvm)->GetEnv(jvm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    string_class = global_class(env, "java/lang/String");
    builder_class = global_class(env, "java/lang/StringBuilder");
    system_class = global_class(env, "java/lang/System");
    string_init = (*env)->GetMethodID(env, string_class, "<init>", "([BLjava/lang/String;)V");
    string_bytes = (*env)->GetMethodID(env, string_class, "getBytes", "(Ljava/lang/String;)[B");
    builder_append = (*env)->GetMethodID(env, builder_class, "append",
                                         "(Ljava/lang/String;)Ljava/lang/StringBuilder;");
    get_property = (*env)->GetStaticMethodID(env, system_class, "getProperty",
                                             "(Ljava/lang/String;)Ljava/lang/String;");
    utf8 = (*env)->NewGlobalRef(env, (*env)->NewStringUTF(env, "UTF-8"));
    for (int i = 0; i < CB_COUNT; i++) callbacks[i] = global_class(env, callback_names[i]);
    curl_global_init(CURL_GLOBAL_DEFAULT);
    return JNI_VERSION_1_6;
}

char *bt_jstr(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    jbyteArray bytes = (*env)->CallObjectMethod(env, s, string_bytes, utf8);
    jsize n = (*env)->GetArrayLength(env, bytes);
    char *text = malloc(n + 1);
    (*env)->GetByteArrayRegion(env, bytes, 0, n, (jbyte *) text);
    text[n] = 0;
    (*env)->DeleteLocalRef(env, bytes);
    return text;
}

/* Text goes to Java as UTF-8 bytes: NewStringUTF would mangle characters outside the BMP. */
static jstring java_string(JNIEnv *env, const char *text) {
    jsize n = (jsize) strlen(text);
    jbyteArray bytes = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, bytes, 0, n, (const jbyte *) text);
    jstring s = (*env)->NewObject(env, string_class, string_init, bytes, utf8);
    (*env)->DeleteLocalRef(env, bytes);
    return s;
}

void bt_append(JNIEnv *env, jobject sb, const char *text) {
    if (sb == NULL || text == NULL) return;
    jstring s = java_string(env, text);
    jobject self = (*env)->CallObjectMethod(env, sb, builder_append, s);
    (*env)->DeleteLocalRef(env, self);
    (*env)->DeleteLocalRef(env, s);
}

void bt_callback(JNIEnv *env, enum bt_callback_class cls, const char *name, const char *sig, ...) {
    if (callbacks[cls] == NULL) return;
    jmethodID method = (*env)->GetStaticMethodID(env, callbacks[cls], name, sig);
    if (method == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    va_list args;
    va_start(args, sig);
    (*env)->CallStaticVoidMethodV(env, callbacks[cls], method, args);
    va_end(args);
    /* An exception in the app's callback stays in the app's log, not in the caller's native call. */
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

char *bt_format(const char *fmt, ...) {
    va_list args;
    char *text;
    va_start(args, fmt);
    if (vasprintf(&text, fmt, args) < 0) text = NULL;
    va_end(args);
    return text;
}

char *bt_json_escape(const char *s) {
    if (s == NULL) return strdup("");
    char *out = malloc(strlen(s) * 6 + 1), *o = out;
    for (; *s; s++) {
        unsigned char c = (unsigned char) *s;
        if (c == '"' || c == '\\') { *o++ = '\\'; *o++ = c; }
        else if (c == '\n') { *o++ = '\\'; *o++ = 'n'; }
        else if (c < 0x20) o += sprintf(o, "\\u%04x", c);
        else *o++ = c;
    }
    *o = 0;
    return out;
}

char *bt_url_escape(const char *s) {
    char *e = curl_easy_escape(NULL, s ? s : "", 0);
    char *out = strdup(e);
    curl_free(e);
    return out;
}

void bt_escape_all(char **texts, int n, char *(*escape)(const char *)) {
    for (int i = 0; i < n; i++) {
        char *escaped = escape(texts[i]);
        free(texts[i]);
        texts[i] = escaped;
    }
}

void bt_free_all(char **texts, int n) {
    for (int i = 0; i < n; i++) free(texts[i]);
}

char *bt_json_value(const char *json, const char *key) {
    if (json == NULL) return NULL;
    char *pattern = bt_format("\"%s\"", key);
    const char *p = json;
    char *value = NULL;
    while ((p = strstr(p, pattern)) != NULL) {
        p += strlen(pattern);
        while (*p == ' ' || *p == '\n' || *p == '\t' || *p == '\r') p++;
        if (*p != ':') continue;
        for (p++; *p == ' ' || *p == '\n' || *p == '\t' || *p == '\r'; p++) {}
        if (*p == '"') {
            const char *end = ++p;
            while (*end && *end != '"') end += end[0] == '\\' && end[1] ? 2 : 1;
            value = strndup(p, end - p);
        } else {
            value = strndup(p, strcspn(p, ",}] \n\r\t"));
        }
        break;
    }
    free(pattern);
    return value;
}

/* The state: pairs in memory, written out whole on each change once the folder is known. */
#define STATE_MAX 64
static pthread_mutex_t state_lock = PTHREAD_MUTEX_INITIALIZER;
static char *state_keys[STATE_MAX], *state_values[STATE_MAX];
static char *state_file;

static void state_put(const char *key, const char *value) {
    int i = 0;
    while (i < STATE_MAX && state_keys[i] != NULL && strcmp(state_keys[i], key) != 0) i++;
    if (i == STATE_MAX) return;
    if (state_keys[i] == NULL) state_keys[i] = strdup(key);
    free(state_values[i]);
    state_values[i] = strdup(value ? value : "");
    /* One pair a line: a line break in a value would split it */
    for (char *c = state_values[i]; *c; c++) if (*c == '\n') *c = ' ';
}

static void state_save(void) {
    if (state_file == NULL) return;
    char *tmp = bt_format("%s.tmp", state_file);
    FILE *f = fopen(tmp, "w");
    if (f != NULL) {
        for (int i = 0; i < STATE_MAX && state_keys[i] != NULL; i++)
            fprintf(f, "%s=%s\n", state_keys[i], state_values[i]);
        fclose(f);
        rename(tmp, state_file);
    }
    free(tmp);
}

void bt_state_open(const char *files_dir) {
    pthread_mutex_lock(&state_lock);
    free(state_file);
    state_file = bt_format("%s/bttv_state", files_dir);
    FILE *f = fopen(state_file, "r");
    if (f != NULL) {
        char *line = NULL;
        size_t size = 0;
        ssize_t n;
        /* What was set before the folder was known (bt_pre_init, settings) wins over the file */
        while ((n = getline(&line, &size, f)) > 0) {
            if (line[n - 1] == '\n') line[n - 1] = 0;
            char *eq = strchr(line, '=');
            if (eq == NULL) continue;
            *eq = 0;
            int known = 0;
            for (int i = 0; i < STATE_MAX && state_keys[i] != NULL; i++) known |= !strcmp(state_keys[i], line);
            if (!known) state_put(line, eq + 1);
        }
        free(line);
        fclose(f);
    }
    state_save();
    pthread_mutex_unlock(&state_lock);
}

char *bt_state_get(const char *key, const char *def) {
    pthread_mutex_lock(&state_lock);
    const char *value = def;
    for (int i = 0; i < STATE_MAX && state_keys[i] != NULL; i++)
        if (!strcmp(state_keys[i], key)) value = state_values[i];
    char *copy = value ? strdup(value) : NULL;
    pthread_mutex_unlock(&state_lock);
    return copy;
}

void bt_state_set(const char *key, const char *value) {
    pthread_mutex_lock(&state_lock);
    state_put(key, value);
    state_save();
    pthread_mutex_unlock(&state_lock);
}

long bt_state_long(const char *key, long def) {
    char *value = bt_state_get(key, NULL);
    long n = value && *value ? strtol(value, NULL, 10) : def;
    free(value);
    return n;
}

/* The backend's base address: the setting bttv.backend.url, read at each call. */
static char *backend_url(JNIEnv *env) {
    jstring name = (*env)->NewStringUTF(env, "bttv.backend.url");
    jstring value = (*env)->CallStaticObjectMethod(env, system_class, get_property, name);
    char *url = value ? bt_jstr(env, value) : strdup("http://localhost:8321");
    (*env)->DeleteLocalRef(env, name);
    if (value) (*env)->DeleteLocalRef(env, value);
    return url;
}

struct buffer { char *data; size_t len; };

static size_t collect(char *data, size_t size, size_t count, void *userdata) {
    struct buffer *b = userdata;
    b->data = realloc(b->data, b->len + size * count + 1);
    memcpy(b->data + b->len, data, size * count);
    b->len += size * count;
    b->data[b->len] = 0;
    return size * count;
}

static struct curl_slist *header(struct curl_slist *list, const char *name, const char *key) {
    char *value = bt_state_get(key, "");
    if (*value) {
        char *line = bt_format("%s: %s", name, value);
        list = curl_slist_append(list, line);
        free(line);
    }
    free(value);
    return list;
}

long bt_http(JNIEnv *env, const char *method, const char *path, const char *json, char **body) {
    *body = NULL;
    /* The app said there is no network: no call is tried */
    if (!bt_state_long("network_state", 1)) return -1;
    char *base = backend_url(env), *url = bt_format("%s%s", base, path);
    char *proxy_host = bt_state_get("proxy_host", ""), *proxy = NULL;
    if (*proxy_host) proxy = bt_format("%s:%ld", proxy_host, bt_state_long("proxy_port", 8080));
    char *test_id = bt_state_get("test_device_id", "");
    struct curl_slist *headers = curl_slist_append(NULL, "Accept: application/json");
    headers = curl_slist_append(headers, "Content-Type: application/json");
    headers = header(headers, "X-Device-Id", *test_id ? "test_device_id" : "device_id");
    headers = header(headers, "X-App-Version", "app_version");
    headers = header(headers, "X-Region", "region");
    struct buffer answer = {NULL, 0};
    CURL *curl = curl_easy_init();
    curl_easy_setopt(curl, CURLOPT_URL, url);
    curl_easy_setopt(curl, CURLOPT_CUSTOMREQUEST, method);
    if (json != NULL) curl_easy_setopt(curl, CURLOPT_POSTFIELDS, json);
    curl_easy_setopt(curl, CURLOPT_HTTPHEADER, headers);
    curl_easy_setopt(curl, CURLOPT_WRITEFUNCTION, collect);
    curl_easy_setopt(curl, CURLOPT_WRITEDATA, &answer);
    curl_easy_setopt(curl, CURLOPT_NOSIGNAL, 1L);
    curl_easy_setopt(curl, CURLOPT_CONNECTTIMEOUT, 5L);
    curl_easy_setopt(curl, CURLOPT_TIMEOUT, 20L);
    curl_easy_setopt(curl, CURLOPT_PROXY, proxy ? proxy : "");
    long status = -1;
    if (curl_easy_perform(curl) == CURLE_OK) curl_easy_getinfo(curl, CURLINFO_RESPONSE_CODE, &status);
    curl_easy_cleanup(curl);
    curl_slist_free_all(headers);
    free(base); free(url); free(proxy_host); free(proxy); free(test_id);
    *body = answer.data ? answer.data : strdup("");
    /* The backend no longer serves this app version: the app restarts into its upgrade path, once
     * for the version (the restarted start-up goes on to the version check: see bt_init) */
    char *version = bt_state_get("app_version", ""), *refused = bt_state_get("refused_version", "");
    if (status == 426 && strcmp(version, refused)) {
        bt_state_set("refused_version", version);
        jstring reason = java_string(env, *body);
        bt_callback(env, CB_VERSION_CHECKER, "notifyVersionMandatoryUpdate", "(Ljava/lang/String;)V", reason);
        (*env)->DeleteLocalRef(env, reason);
    }
    free(version); free(refused);
    return status;
}

void bt_error(JNIEnv *env, jobject out, const char *code, const char *internal, const char *debug, int network) {
    char *c = bt_json_escape(code), *i = bt_json_escape(internal), *d = bt_json_escape(debug);
    char *json = bt_format("{\"errorCode\":\"%s\",\"internalDescription\":\"%s\",\"debugInfo\":\"%s\","
                           "\"title\":\"There's been a problem.\",\"description\":\"%s\",\"isNetworkRelated\":%s,"
                           "\"actions\":[{\"label\":\"OK\",\"action\":\"NONE\"}]}",
                           c, i, d, network ? "Please check your connection and try again."
                                            : "Sorry, there's been a problem. Please try again.",
                           network ? "true" : "false");
    bt_append(env, out, json);
    free(c); free(i); free(d); free(json);
}

int bt_fetch(JNIEnv *env, jobject out, const char *method, const char *json, const char *path_fmt, ...) {
    va_list args;
    char *path, *body;
    va_start(args, path_fmt);
    if (vasprintf(&path, path_fmt, args) < 0) path = NULL;
    va_end(args);
    long status = bt_http(env, method, path, json, &body);
    int result = 0;
    if (status < 0) {
        bt_error(env, out, "N001", "Backend unreachable", path, 1);
        result = -1;
    } else if (status >= 300) {
        /* The backend's own error answer when it gives one */
        if (*body == '{') bt_append(env, out, body);
        else bt_error(env, out, "N002", "Backend call failed", path, 0);
        result = (int) status;
    } else {
        bt_append(env, out, body);
    }
    free(path);
    free(body);
    return result;
}

static pthread_mutex_t config_lock = PTHREAD_MUTEX_INITIALIZER;
static char *config;

char *bt_app_config(JNIEnv *env, int refresh) {
    pthread_mutex_lock(&config_lock);
    if (config == NULL || refresh) {
        char *body;
        if (bt_http(env, "GET", "/config/app", NULL, &body) == 200) {
            free(config);
            config = body;
        } else {
            free(body);
        }
    }
    char *copy = config ? strdup(config) : NULL;
    pthread_mutex_unlock(&config_lock);
    return copy;
}
