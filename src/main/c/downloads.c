/*
 * libbttv_shim: the native download database. Each download the app queues is a record kept in
 * <files folder>/bttv_downloads (one a line, fields apart by tabs) and answered as the JSON that
 * DownloadItem reads. Statuses are DownloadStatus's values: 2 queued, 3 awaiting licence,
 * 4 downloading, 5 paused, 6 downloaded, 7 failed (0 download, 1 requesting are the app's own).
 * A change of status goes to DownloadServiceManager and DownloadClientRepository
 * (bttvUpdateStateCallback); new work for the download service to their bttvServiceStartCallback.
 */
#define _GNU_SOURCE /* vasprintf, strndup, getline, recursive mutex */
#include "shim.h"

#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define JNI(name) JNIEXPORT JNICALL Java_com_bt_tve_otg_Jni_##name

enum { ST_QUEUED = 2, ST_AWAITING_LICENCE = 3, ST_DOWNLOADING = 4, ST_PAUSED = 5, ST_DOWNLOADED = 6, ST_FAILED = 7 };
static const char *STATE_NAMES[] = {"DOWNLOAD", "REQUESTING", "QUEUED", "AWAITINGLICENCE", "DOWNLOADING", "PAUSED",
                                    "DOWNLOADED", "FAILED"};

/* The fields of a record, in the order of the file; 's' text, 'n' number, 'b' boolean */
enum { F_ID, F_TITLE, F_STRAPLINE, F_DESCRIPTION, F_PACKSHOT, F_ASSET, F_ASSET_TYPE, F_GROUP_ITEM, F_SEASON,
       F_SEASON_NUMBER, F_EPISODE_NUMBER, F_CHANNEL, F_GENRES, F_CERTIFICATE, F_GUIDANCE, F_DURATION, F_CONTENT_URL,
       F_LICENCE_URL, F_EXPIRY, F_QUALITY, F_HD, F_PRODUCT, F_OFFER, F_AVAILABLE_FROM, F_AVAILABLE_TO, F_AUDIO_DESCRIBED,
       F_SUBTITLES, F_LANGUAGE, F_STATUS, F_STATE, F_ERROR, F_SIZE, F_DELETING, F_EPISODE_TITLE, F_COUNT };
static const char *FIELD_NAMES[F_COUNT] = {
    "id", "title", "strapline", "description", "packshotFS", "assetGuid", "assetType", "groupItemGuid", "seasonGuid",
    "seasonNumber", "episodeNumber", "channelName", "genres", "certificate", "bbfc_description", "duration",
    "contentUrl", "licenseUrl", "expiry", "quality", "isHd", "productId", "offerId", "availableFrom", "availableTo",
    "audioDescribed", "hasSubtitles", "languageString", "status", "state", "errorCode", "sizeBytes", "deleting",
    "episodeTitle"};
static const char FIELD_TYPES[F_COUNT + 1] = "sssssssssnnssssnsssnnssnnnbsnssnbs";

struct download { char *f[F_COUNT]; };

static pthread_mutex_t lock = PTHREAD_RECURSIVE_MUTEX_INITIALIZER_NP;
static struct download *downloads;
static int count, capacity;
static char *db_file; /* NULL: kept in memory only, until a files folder is known */

static void set(struct download *d, int field, const char *value) {
    free(d->f[field]);
    d->f[field] = strdup(value ? value : "");
    /* One record a line, fields apart by tabs */
    for (char *c = d->f[field]; *c; c++) if (*c == '\t' || *c == '\n') *c = ' ';
}

static void set_long(struct download *d, int field, long value) {
    char text[32];
    snprintf(text, sizeof text, "%ld", value);
    set(d, field, text);
}

static long get_long(struct download *d, int field) {
    return strtol(d->f[field], NULL, 10);
}

static void save(void) {
    if (db_file == NULL) return;
    char *tmp = bt_format("%s.tmp", db_file);
    FILE *f = fopen(tmp, "w");
    if (f != NULL) {
        for (int i = 0; i < count; i++)
            for (int j = 0; j < F_COUNT; j++) fprintf(f, "%s%c", downloads[i].f[j], j + 1 < F_COUNT ? '\t' : '\n');
        fclose(f);
        rename(tmp, db_file);
    }
    free(tmp);
}

static struct download *add(void) {
    if (count == capacity) {
        capacity = capacity ? capacity * 2 : 16;
        downloads = realloc(downloads, capacity * sizeof *downloads);
    }
    struct download *d = &downloads[count++];
    for (int j = 0; j < F_COUNT; j++) d->f[j] = strdup("");
    return d;
}

static void remove_at(int i) {
    for (int j = 0; j < F_COUNT; j++) free(downloads[i].f[j]);
    memmove(&downloads[i], &downloads[i + 1], (count - i - 1) * sizeof *downloads);
    count--;
}

/* The database of the files folder that bt_init (or bttv_offline_init) named, read once. */
static void open_db(const char *dir) {
    char *kept = dir && *dir ? strdup(dir) : bt_state_get("files_dir", "");
    char *file = *kept ? bt_format("%s/bttv_downloads", kept) : NULL;
    free(kept);
    if (file == NULL || (db_file != NULL && !strcmp(file, db_file))) {
        free(file);
        return;
    }
    free(db_file);
    db_file = file;
    while (count > 0) remove_at(count - 1);
    FILE *f = fopen(db_file, "r");
    if (f == NULL) return;
    char *line = NULL;
    size_t size = 0;
    ssize_t n;
    while ((n = getline(&line, &size, f)) > 0) {
        if (line[n - 1] == '\n') line[n - 1] = 0;
        struct download *d = add();
        char *p = line;
        for (int j = 0; j < F_COUNT && p != NULL; j++) {
            char *tab = strchr(p, '\t');
            if (tab) *tab = 0;
            set(d, j, p);
            p = tab ? tab + 1 : NULL;
        }
    }
    free(line);
    fclose(f);
}

static void db_lock(void) {
    pthread_mutex_lock(&lock);
    open_db(NULL);
}

/* The record with the download id; failing that, the first one of the asset (NULL if none). */
static struct download *find(const char *id) {
    if (id == NULL) return NULL;
    for (int i = 0; i < count; i++) if (!strcmp(downloads[i].f[F_ID], id)) return &downloads[i];
    for (int i = 0; i < count; i++) if (!strcmp(downloads[i].f[F_GROUP_ITEM], id)) return &downloads[i];
    return NULL;
}

static char *to_json(struct download *d) {
    size_t size = 64;
    for (int j = 0; j < F_COUNT; j++) size += strlen(FIELD_NAMES[j]) + strlen(d->f[j]) * 6 + 32;
    char *json = malloc(size), *o = json;
    *o++ = '{';
    for (int j = 0; j < F_COUNT; j++) {
        /* A group of downloads has no id, and a download with no error no error code (null) */
        if ((j == F_ID || j == F_ERROR) && !*d->f[j]) continue;
        char *value = FIELD_TYPES[j] == 's' ? bt_json_escape(d->f[j]) : NULL;
        if (FIELD_TYPES[j] == 's') o += sprintf(o, "\"%s\":\"%s\",", FIELD_NAMES[j], value);
        else if (FIELD_TYPES[j] == 'b') o += sprintf(o, "\"%s\":%s,", FIELD_NAMES[j], get_long(d, j) ? "true" : "false");
        else o += sprintf(o, "\"%s\":%ld,", FIELD_NAMES[j], get_long(d, j));
        free(value);
    }
    /* The programme's running time, under the name the downloads list's record (app/DownloadItem) reads */
    o += sprintf(o, "\"runTime\":%ld,", get_long(d, F_DURATION));
    strcpy(o - 1, "}");
    return json;
}

/* "[{...},{...}]" of the records that the filter keeps */
static char *json_array(int (*keep)(struct download *, const void *), const void *arg) {
    char *list = strdup("[");
    for (int i = 0; i < count; i++) {
        if (!keep(&downloads[i], arg)) continue;
        char *item = to_json(&downloads[i]);
        char *longer = bt_format("%s%s%s", list, list[1] ? "," : "", item);
        free(list); free(item);
        list = longer;
    }
    char *closed = bt_format("%s]", list);
    free(list);
    return closed;
}

static int listed(struct download *d, const void *arg) {
    return !get_long(d, F_DELETING);
}

static void start_service(JNIEnv *env) {
    bt_callback(env, CB_DOWNLOAD_SERVICE_MANAGER, "bttvServiceStartCallback", "()V");
    bt_callback(env, CB_DOWNLOAD_CLIENT_REPOSITORY, "bttvServiceStartCallback", "()V");
}

/* A new status for a record, saved and told to the app */
static void set_status(JNIEnv *env, struct download *d, int status, const char *error_code) {
    set_long(d, F_STATUS, status);
    set(d, F_STATE, STATE_NAMES[status]);
    set(d, F_ERROR, error_code);
    save();
    jstring id = (*env)->NewStringUTF(env, d->f[F_ID]);
    jstring code = (*env)->NewStringUTF(env, d->f[F_ERROR]);
    bt_callback(env, CB_DOWNLOAD_SERVICE_MANAGER, "bttvUpdateStateCallback", "(Ljava/lang/String;ILjava/lang/String;)V",
                id, (jint) status, code);
    char *json = to_json(d);
    jstring item = (*env)->NewStringUTF(env, json);
    bt_callback(env, CB_DOWNLOAD_CLIENT_REPOSITORY, "bttvUpdateStateCallback", "(Ljava/lang/String;)V", item);
    free(json);
    (*env)->DeleteLocalRef(env, id);
    (*env)->DeleteLocalRef(env, code);
    (*env)->DeleteLocalRef(env, item);
}

static int not_found(JNIEnv *env, jobject out, const char *id) {
    bt_error(env, out, "O024", "No such download", id, 0);
    return 1;
}

static long now_s(void) {
    return (long) time(NULL);
}

jint JNI(bttv_1offline_1init)(JNIEnv *env, jclass cls, jstring config_dir) {
    char *dir = bt_jstr(env, config_dir);
    if (dir != NULL && *dir) bt_state_set("files_dir", dir);
    pthread_mutex_lock(&lock);
    open_db(dir);
    int result = db_file == NULL ? 1 : 0;
    pthread_mutex_unlock(&lock);
    free(dir);
    return result;
}

/* The arguments as DownloadClientRepository.queueDownload sends them (Jni's parameter names
 * aside): texts of the asset, its ids by content type, numbers, urls and offer. */
jint JNI(bttv_1download_1queue)(JNIEnv *env, jclass cls, jstring title, jstring subtitle, jstring synopsis,
                                jstring image_url, jstring primary_id, jstring type, jstring secondary_id,
                                jstring tertiary_id, jint season_number, jint episode_number, jstring channel_name,
                                jstring genre, jstring age_rating, jstring guidance, jint duration,
                                jstring content_url, jstring licence_url, jstring expiry, jint quality, jint hd,
                                jstring product_id, jstring offer_id, jint available_from, jint available_to,
                                jint audio_described, jint subtitled, jstring language, jobject out) {
    jstring texts[] = {title, subtitle, synopsis, image_url, primary_id, type, secondary_id, tertiary_id,
                       channel_name, genre, age_rating, guidance, content_url, licence_url, expiry, product_id,
                       offer_id, language};
    char *t[18];
    for (int i = 0; i < 18; i++) t[i] = bt_jstr(env, texts[i]);
    /* The asset downloaded is the episode of a brand or collection, else the programme itself */
    const char *asset = t[6] && *t[6] ? t[6] : t[4];
    int result = 0;
    db_lock();
    struct download *existing = asset ? find(asset) : NULL;
    if (asset == NULL || *asset == 0 || t[12] == NULL || *t[12] == 0) {
        bt_error(env, out, "M002", "A download needs an asset and a content url", asset ? asset : "", 0);
        result = 1;
    } else if (existing != NULL && !get_long(existing, F_DELETING)) {
        bt_error(env, out, "M003", "Already downloaded or queued", asset, 0);
        result = 1;
    } else {
        struct download *d = add();
        set(d, F_ID, asset);
        set(d, F_GROUP_ITEM, asset);
        set(d, F_ASSET, t[4]);
        set(d, F_SEASON, t[7]);
        set(d, F_EPISODE_TITLE, t[1]);
        int fields[] = {F_TITLE, F_STRAPLINE, F_DESCRIPTION, F_PACKSHOT, -1, F_ASSET_TYPE, -1, -1, F_CHANNEL, F_GENRES,
                        F_CERTIFICATE, F_GUIDANCE, F_CONTENT_URL, F_LICENCE_URL, F_EXPIRY, F_PRODUCT, F_OFFER,
                        F_LANGUAGE};
        for (int i = 0; i < 18; i++) if (fields[i] >= 0) set(d, fields[i], t[i]);
        set_long(d, F_SEASON_NUMBER, season_number);
        set_long(d, F_EPISODE_NUMBER, episode_number);
        set_long(d, F_DURATION, duration);
        set_long(d, F_QUALITY, quality);
        set_long(d, F_HD, hd);
        set_long(d, F_AVAILABLE_FROM, available_from);
        set_long(d, F_AVAILABLE_TO, available_to);
        set_long(d, F_AUDIO_DESCRIBED, audio_described);
        set_long(d, F_SUBTITLES, subtitled);
        set_long(d, F_SIZE, 0);
        set_long(d, F_DELETING, 0);
        set_status(env, d, ST_QUEUED, "");
        start_service(env);
    }
    pthread_mutex_unlock(&lock);
    bt_free_all(t, 18);
    return result;
}

/* The work for the download service: the download to run now (the one downloading, else the first
 * queued, which starts), the records marked for deletion, the licences to fetch, and whether the
 * downloads stall for want of a network. */
jint JNI(bttv_1download_1check_1for_1tasks)(JNIEnv *env, jclass cls, jobject out) {
    db_lock();
    int stalled = !bt_state_long("network_state", 1);
    struct download *current = NULL;
    for (int i = 0; i < count && current == NULL; i++)
        if (get_long(&downloads[i], F_STATUS) == ST_DOWNLOADING && !get_long(&downloads[i], F_DELETING))
            current = &downloads[i];
    for (int i = 0; i < count && current == NULL; i++)
        if (get_long(&downloads[i], F_STATUS) == ST_QUEUED && !get_long(&downloads[i], F_DELETING))
            current = &downloads[i];
    if (current != NULL && !stalled && get_long(current, F_STATUS) == ST_QUEUED) set_status(env, current, ST_DOWNLOADING, "");
    char *deletions = strdup(""), *licences = strdup("");
    for (int i = 0; i < count; i++) {
        struct download *d = &downloads[i];
        int deleting = get_long(d, F_DELETING) != 0, awaiting = get_long(d, F_STATUS) == ST_AWAITING_LICENCE;
        if (!deleting && !awaiting) continue;
        char *id = bt_json_escape(d->f[F_ID]), *url = bt_json_escape(d->f[F_CONTENT_URL]);
        char *licence = bt_json_escape(d->f[F_LICENCE_URL]);
        char **list = deleting ? &deletions : &licences;
        char *entry = deleting ? bt_format("{\"id\":\"%s\",\"contentUrl\":\"%s\"}", id, url)
                               : bt_format("{\"id\":\"%s\",\"contentUrl\":\"%s\",\"licenseUrl\":\"%s\"}", id, url, licence);
        char *longer = bt_format("%s%s%s", *list, **list ? "," : "", entry);
        free(*list);
        *list = longer;
        free(id); free(url); free(licence); free(entry);
    }
    char *item = current ? to_json(current) : strdup("null");
    /* The names that DownloadState reads */
    char *json = bt_format("{\"currentlyDownloading\":%s,\"delete\":[%s],\"pendingLicences\":[%s],\"stalled\":%s}",
                           item, deletions, licences, stalled ? "true" : "false");
    bt_append(env, out, json);
    pthread_mutex_unlock(&lock);
    free(item); free(deletions); free(licences); free(json);
    return 0;
}

/* An episode of a brand or collection, listed under its brand or collection */
static int is_episode(struct download *d) {
    return listed(d, NULL) && *d->f[F_ASSET_TYPE] && strcmp(d->f[F_ASSET_TYPE], "PROGRAM");
}

/* The row of a brand or collection: its first download under no id (bttv_get_download_by_asset gives
 * its downloads), with how many there are, their size and the status of the first one not finished */
static char *group_json(int first) {
    struct download g, *d = &downloads[first];
    int n = 0, status = ST_DOWNLOADED;
    long size = 0;
    for (int i = first; i < count; i++) {
        if (!is_episode(&downloads[i]) || strcmp(downloads[i].f[F_ASSET], d->f[F_ASSET])) continue;
        n++;
        size += get_long(&downloads[i], F_SIZE);
        if (status == ST_DOWNLOADED) status = (int) get_long(&downloads[i], F_STATUS);
    }
    for (int j = 0; j < F_COUNT; j++) g.f[j] = strdup(d->f[j]);
    char *episodes = bt_format(n == 1 ? "%d episode" : "%d episodes", n);
    set(&g, F_ID, ""); set(&g, F_GROUP_ITEM, ""); set(&g, F_SEASON, ""); set(&g, F_ERROR, "");
    set(&g, F_STRAPLINE, episodes);
    set_long(&g, F_SIZE, size);
    set_long(&g, F_STATUS, status);
    set(&g, F_STATE, STATE_NAMES[status]);
    char *json = to_json(&g);
    for (int j = 0; j < F_COUNT; j++) free(g.f[j]);
    free(episodes);
    return json;
}

/* The programmes, and one row for each brand or collection with downloads */
jint JNI(bttv_1get_1download_1list)(JNIEnv *env, jclass cls, jobject out) {
    db_lock();
    char *list = strdup("");
    for (int i = 0; i < count; i++) {
        int episode = is_episode(&downloads[i]), listed_before = 0;
        for (int j = 0; j < i && episode; j++)
            listed_before |= is_episode(&downloads[j]) && !strcmp(downloads[j].f[F_ASSET], downloads[i].f[F_ASSET]);
        if (!listed(&downloads[i], NULL) || listed_before) continue;
        char *item = episode ? group_json(i) : to_json(&downloads[i]);
        char *longer = bt_format("%s%s%s", list, *list ? "," : "", item);
        free(list); free(item);
        list = longer;
    }
    char *json = bt_format("{\"entries\":[%s]}", list);
    bt_append(env, out, json);
    pthread_mutex_unlock(&lock);
    free(list); free(json);
    return 0;
}

jint JNI(bttv_1download_1get_1by_1id)(JNIEnv *env, jclass cls, jstring download_id, jobject out) {
    char *id = bt_jstr(env, download_id);
    db_lock();
    struct download *d = find(id);
    /* Nothing in out when there is no such download */
    if (d != NULL && !get_long(d, F_DELETING)) {
        char *json = to_json(d);
        bt_append(env, out, json);
        free(json);
    }
    pthread_mutex_unlock(&lock);
    free(id);
    return 0;
}

static int of_asset(struct download *d, const void *arg) {
    const char **key = (const char **) arg;
    return listed(d, NULL) && (!strcmp(d->f[F_ASSET], key[0]) || !strcmp(d->f[F_GROUP_ITEM], key[0]))
           && !strcmp(d->f[F_SEASON], key[1]);
}

/* The downloads of a brand, collection or programme, one group a season */
jint JNI(bttv_1get_1download_1by_1asset)(JNIEnv *env, jclass cls, jstring asset_id, jobject out) {
    char *asset = bt_jstr(env, asset_id);
    db_lock();
    char *groups = strdup("");
    for (int i = 0; asset != NULL && i < count; i++) {
        struct download *d = &downloads[i];
        const char *key[] = {asset, d->f[F_SEASON]};
        if (!of_asset(d, key)) continue;
        int first = 1;
        for (int j = 0; j < i && first; j++) first = !of_asset(&downloads[j], key);
        if (!first) continue;
        char *entries = json_array(of_asset, key);
        /* Under its season's title, where it has a season */
        char *season = get_long(d, F_SEASON_NUMBER) > 0 ? bt_format("Series %ld", get_long(d, F_SEASON_NUMBER)) : strdup("");
        char *ids[] = {bt_json_escape(d->f[F_ASSET]), bt_json_escape(d->f[F_SEASON]), season};
        char *group = bt_format("{\"assetGuid\":\"%s\",\"seasonGuid\":\"%s\",\"title\":\"%s\",\"entries\":%s}",
                                ids[0], ids[1], ids[2], entries);
        char *longer = bt_format("%s%s%s", groups, *groups ? "," : "", group);
        free(groups);
        groups = longer;
        bt_free_all(ids, 3);
        free(entries); free(group);
    }
    char *json = bt_format("{\"groups\":[%s]}", groups);
    bt_append(env, out, json);
    pthread_mutex_unlock(&lock);
    free(asset); free(groups); free(json);
    return 0;
}

jint JNI(bttv_1download_1get_1all_1counts)(JNIEnv *env, jclass cls, jobject out) {
    int by_status[8] = {0}, total = 0;
    db_lock();
    for (int i = 0; i < count; i++) {
        long status = get_long(&downloads[i], F_STATUS);
        if (get_long(&downloads[i], F_DELETING) || status < 0 || status > 7) continue;
        by_status[status]++;
        total++;
    }
    pthread_mutex_unlock(&lock);
    char *json = bt_format("{\"total\":%d,\"queued\":%d,\"awaitingLicence\":%d,\"downloading\":%d,\"paused\":%d,"
                           "\"downloaded\":%d,\"failed\":%d}", total, by_status[ST_QUEUED],
                           by_status[ST_AWAITING_LICENCE], by_status[ST_DOWNLOADING], by_status[ST_PAUSED],
                           by_status[ST_DOWNLOADED], by_status[ST_FAILED]);
    bt_append(env, out, json);
    free(json);
    return 0;
}

jint JNI(bttv_1download_1complete)(JNIEnv *env, jclass cls, jstring download_id, jlong size) {
    char *id = bt_jstr(env, download_id);
    db_lock();
    struct download *d = find(id);
    if (d != NULL) {
        set_long(d, F_SIZE, (long) size);
        set_status(env, d, ST_DOWNLOADED, "");
        /* The service starts the next queued download, or, with none left, ends its progress */
        start_service(env);
    }
    pthread_mutex_unlock(&lock);
    free(id);
    return d != NULL ? 0 : 1;
}

/* A download that stopped: failed with its error code, or, with none, paused by the user (the service goes on
 * to the next queued one; a requeue resumes it) */
jint JNI(bttv_1download_1failed)(JNIEnv *env, jclass cls, jstring download_id, jstring error_code) {
    char *id = bt_jstr(env, download_id), *code = bt_jstr(env, error_code);
    int paused = code == NULL || *code == 0;
    db_lock();
    struct download *d = find(id);
    if (d != NULL) set_status(env, d, paused ? ST_PAUSED : ST_FAILED, code);
    if (d != NULL && paused) start_service(env);
    pthread_mutex_unlock(&lock);
    free(id); free(code);
    return d != NULL ? 0 : 1;
}

jint JNI(bttv_1download_1update_1asset_1size)(JNIEnv *env, jclass cls, jstring download_id, jlong size) {
    char *id = bt_jstr(env, download_id);
    db_lock();
    struct download *d = find(id);
    if (d != NULL) {
        set_long(d, F_SIZE, (long) size);
        save();
        jstring json = NULL;
        char *text = to_json(d);
        json = (*env)->NewStringUTF(env, text);
        bt_callback(env, CB_DOWNLOAD_CLIENT_REPOSITORY, "bttvUpdateDownloadSize", "(Ljava/lang/String;)V", json);
        (*env)->DeleteLocalRef(env, json);
        free(text);
    }
    pthread_mutex_unlock(&lock);
    free(id);
    return d != NULL ? 0 : 1;
}

/* A download id or an asset id: each of its records leaves the lists and waits for the service to
 * delete its content (then bttv_download_delete). */
void JNI(bttv_1download_1mark_1delete)(JNIEnv *env, jclass cls, jstring download_id) {
    char *id = bt_jstr(env, download_id);
    int marked = 0;
    db_lock();
    for (int i = 0; id != NULL && i < count; i++) {
        struct download *d = &downloads[i];
        if (strcmp(d->f[F_ID], id) && strcmp(d->f[F_ASSET], id)) continue;
        set_long(d, F_DELETING, 1);
        marked = 1;
    }
    if (marked) {
        save();
        start_service(env);
    }
    pthread_mutex_unlock(&lock);
    free(id);
}

jint JNI(bttv_1download_1delete)(JNIEnv *env, jclass cls, jstring download_id) {
    char *id = bt_jstr(env, download_id);
    int found = 0;
    db_lock();
    for (int i = 0; id != NULL && i < count; i++)
        if (!strcmp(downloads[i].f[F_ID], id)) {
            remove_at(i);
            found = 1;
            break;
        }
    if (found) save();
    pthread_mutex_unlock(&lock);
    free(id);
    return found ? 0 : 1;
}

/* A failed, paused or stalled download goes back to the queue */
jint JNI(bttv_1download_1requeue)(JNIEnv *env, jclass cls, jstring download_id, jobject out) {
    char *id = bt_jstr(env, download_id);
    int result = 0;
    db_lock();
    struct download *d = find(id);
    if (d == NULL) {
        result = not_found(env, out, id ? id : "");
    } else if (get_long(d, F_STATUS) == ST_DOWNLOADED) {
        bt_error(env, out, "O025", "Download already complete", id, 0);
        result = 1;
    } else {
        set_status(env, d, ST_QUEUED, "");
        start_service(env);
    }
    pthread_mutex_unlock(&lock);
    free(id);
    return result;
}

/* The downloads of an asset again, in standard definition */
jint JNI(bttv_1download_1redownload_1sd)(JNIEnv *env, jclass cls, jstring asset_id, jobject out) {
    char *asset = bt_jstr(env, asset_id);
    int found = 0;
    db_lock();
    for (int i = 0; asset != NULL && i < count; i++) {
        struct download *d = &downloads[i];
        if (get_long(d, F_DELETING) || (strcmp(d->f[F_ID], asset) && strcmp(d->f[F_ASSET], asset))) continue;
        set_long(d, F_QUALITY, 0);
        set_long(d, F_HD, 0);
        set_long(d, F_SIZE, 0);
        set_status(env, d, ST_QUEUED, "");
        found = 1;
    }
    if (found) start_service(env);
    pthread_mutex_unlock(&lock);
    int result = found ? 0 : not_found(env, out, asset ? asset : "");
    free(asset);
    return result;
}

/* A downloaded asset whose licence has run out waits for a new one */
jint JNI(bttv_1download_1renew_1expired_1license)(JNIEnv *env, jclass cls, jstring download_id, jobject out) {
    char *id = bt_jstr(env, download_id);
    int result = 0;
    db_lock();
    struct download *d = find(id);
    if (d == NULL) {
        result = not_found(env, out, id ? id : "");
    } else if (get_long(d, F_STATUS) != ST_DOWNLOADED) {
        bt_error(env, out, "O026", "Only a finished download has a licence to renew", id, 0);
        result = 1;
    } else {
        set_status(env, d, ST_AWAITING_LICENCE, "");
        start_service(env);
    }
    pthread_mutex_unlock(&lock);
    free(id);
    return result;
}

/* Downloads left running by a stopped service start over from the queue */
void JNI(bttv_1download_1force_1reset_1stalled)(JNIEnv *env, jclass cls) {
    db_lock();
    for (int i = 0; i < count; i++)
        if (get_long(&downloads[i], F_STATUS) == ST_DOWNLOADING) set_status(env, &downloads[i], ST_QUEUED, "");
    pthread_mutex_unlock(&lock);
}

/* One field of a record by its place in the record (0 id, 1 title, 2 strapline, 3 description...) */
jint JNI(bttv_1download_1get_1property_1string)(JNIEnv *env, jclass cls, jstring download_id, jint property,
                                                 jobject out) {
    char *id = bt_jstr(env, download_id);
    db_lock();
    struct download *d = find(id);
    int result = d == NULL || property < 0 || property >= F_COUNT;
    if (!result) bt_append(env, out, d->f[property]);
    pthread_mutex_unlock(&lock);
    free(id);
    return result;
}

/* A database of this layout has nothing older to migrate */
jboolean JNI(bttv_1downloads_1need_1migration)(JNIEnv *env, jclass cls) {
    return JNI_FALSE;
}

void JNI(bttv_1download_1autorequeue_1migrated_1downloads)(JNIEnv *env, jclass cls) {
}

/* The address of a download's stored copy: the download service's DRM agent caches a content in
 * drm_cache of the files folder, under the path of the content's address (its segments beside it) */
static char *stored_copy(const char *content_url) {
    const char *host = strstr(content_url, "://");
    const char *path = host ? strchr(host + 3, '/') : NULL;
    char *dir = bt_state_get("files_dir", "");
    char *url = bt_format("file://%s/drm_cache%.*s", dir, path ? (int) strcspn(path, "?#") : 0, path ? path : "");
    free(dir);
    return url;
}

/* Offline playback of a finished download: its stored copy and licence */
jint JNI(bttv_1download_1play_1request)(JNIEnv *env, jclass cls, jstring download_id, jobject out) {
    char *id = bt_jstr(env, download_id);
    int result = 0;
    db_lock();
    struct download *d = find(id);
    long available_to = d ? get_long(d, F_AVAILABLE_TO) : 0;
    if (d == NULL || get_long(d, F_DELETING)) {
        result = not_found(env, out, id ? id : "");
    } else if (get_long(d, F_STATUS) != ST_DOWNLOADED) {
        bt_error(env, out, "O028", "The download has not finished", id, 0);
        result = 1;
    } else if (available_to > 0 && available_to < now_s()) {
        bt_error(env, out, "O029", "The download has expired", id, 0);
        result = 1;
    } else {
        char *copy = stored_copy(d->f[F_CONTENT_URL]);
        char *v[] = {bt_json_escape(d->f[F_ID]), bt_json_escape(copy),
                     bt_json_escape(d->f[F_LICENCE_URL]), bt_json_escape(d->f[F_TITLE])};
        char *json = bt_format("{\"assetId\":\"%s\",\"contentUrl\":\"%s\",\"laUrl\":\"%s\",\"title\":\"%s\","
                               "\"isOffline\":true}", v[0], v[1], v[2], v[3]);
        bt_append(env, out, json);
        bt_free_all(v, 4);
        free(json); free(copy);
    }
    pthread_mutex_unlock(&lock);
    free(id);
    return result;
}
