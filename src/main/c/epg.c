/*
 * libbttv_shim: the natives of the TV guide (and its times as text), the channel lists and the
 * remote recordings of a paired set-top box. Each asks the backend and hands its JSON answer on.
 */
#define _GNU_SOURCE /* vasprintf, strndup */
#include "shim.h"

#include <curl/curl.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define JNI(name) JNIEXPORT JNICALL Java_com_bt_tve_otg_Jni_##name

/* The programmes of a channel from start over a span: the third value is the end of the span
 * when it lies after the start (as the guide's requests give it), else its length. */
jint JNI(bt_1get_1epg)(JNIEnv *env, jclass cls, jint channel, jlong start, jlong span, jobject out) {
    long long duration = span > start ? span - start : span;
    return bt_fetch(env, out, "GET", NULL, "/channels/%d?start=%lld&duration=%lld", (int) channel, (long long) start,
                    duration);
}

/* What is on a channel now, and what comes next: now by the backend's clock (the device runs
 * time_offset minutes ahead of it) */
jint JNI(bt_1get_1epg_1nownext)(JNIEnv *env, jclass cls, jint channel, jobject out) {
    long long now = (long long) time(NULL) - bt_state_long("time_offset", 0) * 60;
    return bt_fetch(env, out, "GET", NULL, "/channels/%d?start=%lld&duration=86400&limit=2", (int) channel, now);
}

jint JNI(bt_1get_1epg_1detail)(JNIEnv *env, jclass cls, jstring event_id, jobject out) {
    char *id = bt_jstr(env, event_id), *escaped = bt_url_escape(id);
    int result = bt_fetch(env, out, "GET", NULL, "/programmes/%s", escaped);
    free(id); free(escaped);
    return result;
}

/* The channels of a genre ("" for all); the sports genres are a list of their own */
jint JNI(bttv_1channels_1by_1genre)(JNIEnv *env, jclass cls, jstring genre, jboolean sports, jobject out) {
    char *text = bt_jstr(env, genre), *escaped = bt_url_escape(text);
    int result = bt_fetch(env, out, "GET", NULL, "/channels?genre=%s&sports=%s", escaped, sports ? "true" : "false");
    free(text); free(escaped);
    return result;
}

jint JNI(bttv_1get_1genres)(JNIEnv *env, jclass cls, jboolean sports, jobject out) {
    return bt_fetch(env, out, "GET", NULL, "/genres?sports=%s", sports ? "true" : "false");
}

/* The channels of a feed */
jint JNI(bt_1get_1channels_1data)(JNIEnv *env, jclass cls, jstring feed, jint version, jobject out) {
    char *text = bt_jstr(env, feed), *escaped = bt_url_escape(text);
    int result = bt_fetch(env, out, "GET", NULL, "/channels?feed=%s&version=%d", escaped, (int) version);
    free(text); free(escaped);
    return result;
}

/* Remote recording needs a paired set-top box */
jboolean JNI(bttv_1yv_1is_1remote_1pvr_1enabled)(JNIEnv *env, jclass cls) {
    char *box = bt_state_get("stb_id", "");
    jboolean paired = *box ? JNI_TRUE : JNI_FALSE;
    free(box);
    return paired;
}

static int not_paired(JNIEnv *env, jobject out) {
    bt_error(env, out, "Y101", "No set-top box is paired for remote recording", "", 0);
    return 1;
}

/* The arguments as YVRecordAsyncRequest sends them: the episode, its series (for a series
 * recording), the kind of request, its extra text, when it was asked for and whether quietly. */
jint JNI(bttv_1yv_1record)(JNIEnv *env, jclass cls, jstring episode_id, jstring series_id, jstring request_type,
                           jstring extra, jlong timestamp, jboolean silent, jobject out) {
    if (!Java_com_bt_tve_otg_Jni_bttv_1yv_1is_1remote_1pvr_1enabled(env, cls)) return not_paired(env, out);
    char *v[] = {bt_jstr(env, episode_id), bt_jstr(env, series_id), bt_jstr(env, request_type), bt_jstr(env, extra),
                 bt_state_get("stb_id", "")};
    int series = v[1] != NULL && *v[1];
    bt_escape_all(v, 5, bt_json_escape);
    char *json = bt_format("{\"id\":\"rec-%s\",\"programId\":\"%s\",\"seriesId\":\"%s\",\"isSeries\":%s,"
                           "\"requestType\":\"%s\",\"extra\":\"%s\",\"requestedAt\":%lld,\"box\":\"%s\","
                           "\"status\":\"scheduled\",\"recordingStatus\":%d}", series ? v[1] : v[0], v[0], v[1],
                           series ? "true" : "false", v[2], v[3], (long long) timestamp, v[4], series ? 2 : 1);
    char *answer = NULL;
    int result = 0;
    long status = bt_http(env, "POST", "/recordings", json, &answer);
    if (status < 0) {
        bt_error(env, out, "N001", "Backend unreachable", "/recordings", 1);
        result = -1;
    } else if (status >= 300) {
        bt_append(env, out, answer);
        result = (int) status;
    }
    bt_free_all(v, 5);
    free(json); free(answer);
    return result;
}

/* The recordings of the box: all of them, or only those scheduled */
jint JNI(bttv_1get_1recordings)(JNIEnv *env, jclass cls, jstring user, jstring password, jstring list_id,
                                jboolean include_all, jobject out) {
    if (!Java_com_bt_tve_otg_Jni_bttv_1yv_1is_1remote_1pvr_1enabled(env, cls)) return not_paired(env, out);
    return bt_fetch(env, out, "GET", NULL, include_all ? "/recordings" : "/recordings?status=scheduled");
}

jint JNI(bttv_1get_1recorded_1episodes_1for_1series)(JNIEnv *env, jclass cls, jstring series_id, jobject out) {
    if (!Java_com_bt_tve_otg_Jni_bttv_1yv_1is_1remote_1pvr_1enabled(env, cls)) return not_paired(env, out);
    char *id = bt_jstr(env, series_id), *escaped = bt_url_escape(id);
    int result = bt_fetch(env, out, "GET", NULL, "/recordings?seriesId=%s&status=recorded", escaped);
    free(id); free(escaped);
    return result;
}

/* Every recording asked for, newest first as the backend keeps them */
jint JNI(bttv_1get_1recording_1requests_1history)(JNIEnv *env, jclass cls, jobject out) {
    if (!Java_com_bt_tve_otg_Jni_bttv_1yv_1is_1remote_1pvr_1enabled(env, cls)) return not_paired(env, out);
    return bt_fetch(env, out, "GET", NULL, "/recordings");
}

/* A recording's picture: its address as the box gave it (URL-encoded), at a width (0 keeps its size) */
jint JNI(bttv_1get_1recording_1image_1url)(JNIEnv *env, jclass cls, jstring encoded_url, jint width, jobject out) {
    char *encoded = bt_jstr(env, encoded_url);
    if (encoded == NULL || *encoded == 0) {
        free(encoded);
        return -1;
    }
    char *url = curl_easy_unescape(NULL, encoded, 0, NULL);
    char *text = width > 0 ? bt_format("%s%cwidth=%d", url, strchr(url, '?') ? '&' : '?', (int) width) : strdup(url);
    bt_append(env, out, text);
    curl_free(url); free(encoded); free(text);
    return 0;
}

/* Deletes what the path names; only an error goes to out */
static int delete_recordings(JNIEnv *env, jclass cls, jobject out, const char *fmt, jstring id_value) {
    if (!Java_com_bt_tve_otg_Jni_bttv_1yv_1is_1remote_1pvr_1enabled(env, cls)) return not_paired(env, out);
    char *id = bt_jstr(env, id_value), *escaped = bt_url_escape(id), *path = bt_format(fmt, escaped), *answer;
    long status = bt_http(env, "DELETE", path, NULL, &answer);
    int result = 0;
    if (status < 0) {
        bt_error(env, out, "N001", "Backend unreachable", path, 1);
        result = -1;
    } else if (status >= 300) {
        bt_append(env, out, answer);
        result = (int) status;
    }
    free(id); free(escaped); free(path); free(answer);
    return result;
}

jint JNI(bttv_1yv_1delete_1episode)(JNIEnv *env, jclass cls, jstring recording_id, jobject out) {
    return delete_recordings(env, cls, out, "/recordings/%s", recording_id);
}

/* A series: its recordings and what is still to be recorded */
jint JNI(bttv_1yv_1delete_1series)(JNIEnv *env, jclass cls, jstring series_id, jobject out) {
    return delete_recordings(env, cls, out, "/recordings?seriesId=%s", series_id);
}

/* A series still to be recorded: only what is scheduled goes */
jint JNI(bttv_1yv_1delete_1scheduled_1series)(JNIEnv *env, jclass cls, jstring series_id, jobject out) {
    return delete_recordings(env, cls, out, "/recordings?seriesId=%s&status=scheduled", series_id);
}

/* A time (epoch seconds) in local time in one of DateUtil.DateFormat's codes: 1 time, 3 date,
 * 4 friendly date (today, tomorrow, yesterday or the day), 5 and 14 friendly date with time,
 * 7 the guide's day picker; 2 and 6 are the ranges, which end in the end's time. */
static void bt_date_text(time_t when, int format, char *text, size_t size) {
    struct tm at, today;
    time_t now = time(NULL);
    localtime_r(&when, &at);
    localtime_r(&now, &today);
    char day[32], clock[16];
    long days = (long) (mktime(&(struct tm) {.tm_year = at.tm_year, .tm_mon = at.tm_mon, .tm_mday = at.tm_mday,
                                             .tm_hour = 12, .tm_isdst = -1})
                        - mktime(&(struct tm) {.tm_year = today.tm_year, .tm_mon = today.tm_mon,
                                               .tm_mday = today.tm_mday, .tm_hour = 12, .tm_isdst = -1})) / 86400;
    if (days >= -1 && days <= 1) {
        snprintf(day, sizeof day, "%s", days == 0 ? "Today" : days == 1 ? "Tomorrow" : "Yesterday");
    } else {
        strftime(day, sizeof day, "%a %d %b", &at);
    }
    strftime(clock, sizeof clock, "%H:%M", &at);
    switch (format) {
    case 3: strftime(text, size, "%d/%m/%Y", &at); break;
    case 4: snprintf(text, size, "%s", day); break;
    case 5: case 6: snprintf(text, size, "%s %s", day, clock); break;
    case 7: strftime(text, size, "%a %d %b", &at); break;
    case 14: snprintf(text, size, "%s, %s", day, clock); break;
    default: snprintf(text, size, "%s", clock); break;
    }
}

void JNI(bt_1get_1date)(JNIEnv *env, jclass cls, jlong when, jint format, jobject out) {
    char text[64];
    bt_date_text((time_t) when, format, text, sizeof text);
    bt_append(env, out, text);
}

void JNI(bt_1get_1date_1range)(JNIEnv *env, jclass cls, jlong start, jlong end, jint format, jobject out) {
    char from[64], to[16];
    bt_date_text((time_t) start, format, from, sizeof from);
    bt_date_text((time_t) end, 1, to, sizeof to);
    char *text = bt_format("%s - %s", from, to);
    bt_append(env, out, text);
    free(text);
}

/* A duration (seconds) in one of DateUtil.DurationFormat's codes: 1 "01:30:00", 2 "1h 30m", 3 "1 hour
 * 30 minutes". The descriptive ones count whole minutes, a part minute as one unless truncated;
 * excluding units leaves the minutes out of a whole hour. */
void JNI(bt_1get_1duration_1str)(JNIEnv *env, jclass cls, jlong duration, jint format, jboolean truncate,
                                 jboolean exclude_units, jobject out) {
    static const char *units[][4] = {{"h", "h", "m", "m"}, {" hour", " hours", " minute", " minutes"}};
    const char **u = units[format == 3];
    long seconds = duration > 0 ? (long) duration : 0, minutes = (seconds + (truncate ? 0 : 59)) / 60;
    long h = minutes / 60, m = minutes % 60;
    char text[64];
    if (format == 1) {
        snprintf(text, sizeof text, "%02ld:%02ld:%02ld", seconds / 3600, seconds / 60 % 60, seconds % 60);
    } else {
        int n = h ? snprintf(text, sizeof text, "%ld%s", h, u[h != 1]) : 0;
        if (!h || m || !exclude_units)
            snprintf(text + n, sizeof text - n, "%s%ld%s", h ? " " : "", m, u[2 + (m != 1)]);
    }
    bt_append(env, out, text);
}
