/*
 * Holds process-wide network tracking settings. These are a block list that decides which request
 * URLs are skipped, a list of URLs that may get a traceparent header, and a JSON array of
 * attributes to collect, with two flags derived from that array. Each method that reads or
 * replaces the lists or the array synchronizes on networkRequestLock, so a reader never sees a
 * list between its clear and its refill. Until setBlockList runs, the wildcard makes isBlocked
 * true for every URL. Until setTraceparentTargetUrls runs, isAllowedToAddTraceparentHeader is
 * false for every URL. The two reset methods restore those starting values, and the static methods
 * delegate to the Companion.
 */
package com.conviva.instrumentation.tracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.Unit;

import org.json.JSONArray;

public final class NetworkRequestConfig {
    private static final List<String> BLOCKED_LIST = Arrays.asList("pings.tracker.example", "/wsg", "/ctp", ".m3u8", ".mpd", ".ism", ".m4", ".mp4", ".ts", ".jpeg", ".jpg", ".png", ".bmp", "google-analytics.com", "googlesyndication.com", "googleapis",  "stats.g.doubleclick", "chartbeat.com", "omtrdc.net", "app-measurement.com", "firebase", "newrelic", "bitmovin.com/impression", "bitmovin.com/analytics", "api.segment.io", "youbora", "hotjar", "mixpanel.com", "nr-data.net", "clevertap", "auryc", ".aac", ".vtt", ".googlevideo", "webp", "appsflyer","facebook","dynatrace","mparticle","npaw","doubleclick",".pdf","bookkeeper","kochava","mp3","marketingcloudapis","demdex","scorecardresearch","lura.live","perimeterx.net","permutive.app","segment.com","vaicore.site","boomtrain","ketchcdn","qualtrics",".svg","amplitude","datadoghq","branch.io","hotjar","splunkcloud");
    /**
     * The instance initializer seeds the list with "*", so every URL counts as blocked until
     * setBlockList replaces the contents.
     */
    private static final CopyOnWriteArrayList<String> blockedURLs = new CopyOnWriteArrayList<String>() { {add("*"); } };
    /**
     * setCollectAttr derives these two flags from the collectAttr array, and
     * resetBlockListCollectAttr clears them.
     */
    public static boolean RQBCollectionEnabled = false;
    public static boolean RSBCollectionEnabled = false;
    /**
     * Replaced by setCollectAttr and emptied in place by resetBlockListCollectAttr.
     */
    public static JSONArray collectAttr = new JSONArray();
    /**
     * Public, so other code can synchronize on the same object this class uses.
     */
    public static final Object networkRequestLock = new Object();
    /**
     * Empty at start, so no URL qualifies for a traceparent header until targets are set.
     */
    private static CopyOnWriteArrayList<String> traceparentTargetUrls = new CopyOnWriteArrayList<>();

    public static final Companion Companion = new Companion(null);

    public static final void setTraceparentTargetUrls(List<String> targetUrls) {
        Companion.setTraceparentTargetUrls(targetUrls);
    }

    public static final void setCollectAttr(String collectAttrStr) {
        Companion.setCollectAttr(collectAttrStr);
    }

    public static final void setBlockList(List<String> blockListUrls) {
        Companion.setBlockList(blockListUrls);
    }

    public static final void resetTraceparentTargetUrls() {
        Companion.resetTraceparentTargetUrls();
    }

    public static final void resetBlockListCollectAttr() {
        Companion.resetBlockListCollectAttr();
    }

    public static final boolean isBlocked(String url) {
        return Companion.isBlocked(url);
    }

    public static final boolean isAllowedToAddTraceparentHeader(String url) {
        return Companion.isAllowedToAddTraceparentHeader(url);
    }

    public static final JSONArray getCollectAttr() {
        return Companion.getCollectAttr();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Object getNetworkRequestLock() {
            return NetworkRequestConfig.networkRequestLock;
        }

        public final boolean getRQBCollectionEnabled() {
            return NetworkRequestConfig.RQBCollectionEnabled;
        }

        public final void setRQBCollectionEnabled(boolean enabled) {
            NetworkRequestConfig.RQBCollectionEnabled = enabled;
        }

        public final boolean getRSBCollectionEnabled() {
            return NetworkRequestConfig.RSBCollectionEnabled;
        }

        public final void setRSBCollectionEnabled(boolean enabled) {
            NetworkRequestConfig.RSBCollectionEnabled = enabled;
        }

        public final void setBlockList(List<String> blockListUrls) {
            Intrinsics.checkNotNullParameter(blockListUrls, "");
            // The clear and refill happen under the lock that isBlocked also takes, so no check
            // sees the list empty or partly rebuilt.
            synchronized (getNetworkRequestLock()) {
                NetworkRequestConfig.blockedURLs.clear();
                // The list becomes the defaults plus the caller's entries. "*" survives only if
                // blockListUrls contains it, so an empty argument leaves just the defaults.
                // Duplicates are kept but do not change any result.
                NetworkRequestConfig.blockedURLs.addAll(NetworkRequestConfig.BLOCKED_LIST);
                NetworkRequestConfig.blockedURLs.addAll(blockListUrls);
            }
        }

        public final boolean isBlocked(String url) {
            Intrinsics.checkNotNullParameter((Object) url, "");
            synchronized (getNetworkRequestLock()) {
                // An exact "*" entry blocks every URL, whatever the substring loop finds.
                boolean containsWildcard = NetworkRequestConfig.blockedURLs.contains("*");
                // Exact, case-sensitive equality with a whole entry.
                boolean containsUrl = NetworkRequestConfig.blockedURLs.contains(url);
                boolean matched = false;
                Iterable<String> iterable = NetworkRequestConfig.blockedURLs;
                // For this CopyOnWriteArrayList the test reduces to an emptiness check; an empty
                // list skips the loop and leaves matched false.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator<String> it = iterable.iterator();
                    while (it.hasNext()) {
                        String blockedUrl = it.next();
                        Intrinsics.checkNotNullExpressionValue(blockedUrl, "");
                        // Blank entries are skipped because an empty string is contained in every
                        // URL and would match all of them.
                        boolean notBlank = StringsKt.trim((CharSequence) blockedUrl).toString().length() > 0;
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "");
                        String lowerUrl = url.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerUrl, "");
                        Locale locale2 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale2, "");
                        String lowerBlockedUrl = blockedUrl.toLowerCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(lowerBlockedUrl, "");
                        if (StringsKt.contains((CharSequence) lowerUrl, (CharSequence) lowerBlockedUrl, false) & notBlank) {
                            matched = true;
                            // Stops at the first matching entry; later entries are not examined.
                            break;
                        }
                    }
                }
                // Non-short-circuit or: true when any of the three tests passed.
                return containsWildcard | containsUrl | matched;
            }
        }

        public final void setCollectAttr(String collectAttrStr) {
            Intrinsics.checkNotNullParameter((Object) collectAttrStr, "");
            synchronized (getNetworkRequestLock()) {
                try {
                    // An empty string changes nothing; the previous array and flags stay.
                    if (collectAttrStr.length() > 0) {
                        // Invalid JSON throws in the constructor before the assignment, so on a
                        // parse error the old array and flags are kept and the exception is
                        // printed.
                        NetworkRequestConfig.collectAttr = new JSONArray(collectAttrStr);
                        // The flags follow what Utils.hasKey reports for "rqb" and "rsb" in the
                        // new array, and are replaced on each non-empty call.
                        NetworkRequestConfig.Companion.setRQBCollectionEnabled(Utils.hasKey("rqb", NetworkRequestConfig.collectAttr));
                        NetworkRequestConfig.Companion.setRSBCollectionEnabled(Utils.hasKey("rsb", NetworkRequestConfig.collectAttr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Unit unit = Unit.INSTANCE;
            }
        }

        public final JSONArray getCollectAttr() {
            JSONArray jSONArray;
            synchronized (getNetworkRequestLock()) {
                // The live array is returned, not a copy. A later resetBlockListCollectAttr
                // empties it in place for callers still holding it, while setCollectAttr swaps in
                // a new array those callers do not see.
                jSONArray = NetworkRequestConfig.collectAttr;
            }
            return jSONArray;
        }

        public final void resetBlockListCollectAttr() {
            synchronized (getNetworkRequestLock()) {
                NetworkRequestConfig.Companion.setRQBCollectionEnabled(false);
                NetworkRequestConfig.Companion.setRSBCollectionEnabled(false);
                NetworkRequestConfig.blockedURLs.clear();
                // Restores the starting wildcard, so every URL counts as blocked again until
                // setBlockList runs.
                NetworkRequestConfig.blockedURLs.add("*");
                // Removing index 0 until the length is zero empties the same array object instead
                // of replacing it.
                while (NetworkRequestConfig.collectAttr.length() > 0) {
                    NetworkRequestConfig.collectAttr.remove(0);
                }
                Unit unit = Unit.INSTANCE;
            }
        }

        public final void resetTraceparentTargetUrls() {
            synchronized (getNetworkRequestLock()) {
                // After this, no URL gets a traceparent header until targets are set again.
                NetworkRequestConfig.traceparentTargetUrls.clear();
                Unit unit = Unit.INSTANCE;
            }
        }

        public final void setTraceparentTargetUrls(List<String> traceparentTargetUrls) {
            Intrinsics.checkNotNullParameter(traceparentTargetUrls, "");
            synchronized (getNetworkRequestLock()) {
                NetworkRequestConfig.traceparentTargetUrls.clear();
                // Replaces the targets wholesale; a list containing "*" allows every URL.
                NetworkRequestConfig.traceparentTargetUrls.addAll(traceparentTargetUrls);
            }
        }

        public final boolean isAllowedToAddTraceparentHeader(String url) {

            Intrinsics.checkNotNullParameter((Object) url, "");
            synchronized (getNetworkRequestLock()) {
                // Logs the URL and the current targets on every call, while holding the lock.
                Logger.log("NetworkRequestConfig", "isAllowedToAddTraceparentHeader: " + url + "::::: traceparentTargetUrls=" + traceparentTargetUrls);

                // "*" allows any URL. There is no separate exact-match test, but an entry equal to
                // the URL is also a substring of it, so the loop matches it.
                boolean containsWildcard = NetworkRequestConfig.traceparentTargetUrls.contains("*");
                // The loop walks traceparentTargetUrls with the same rules as isBlocked: only
                // non-blank entries, lowercased with the default locale, matched as substrings.
                Iterable<String> blockedUrls = NetworkRequestConfig.traceparentTargetUrls;
                boolean matched = false;
                if (!(blockedUrls instanceof Collection) || !((Collection) blockedUrls).isEmpty()) {
                    Iterator<String> it = blockedUrls.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String blockedUrlItem = it.next();
                        Intrinsics.checkNotNullExpressionValue(blockedUrlItem, "");
                        boolean notBlank = StringsKt.trim((CharSequence) blockedUrlItem).toString().length() > 0;
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "");
                        String lowerCase = url.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "");
                        Locale locale2 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale2, "");
                        String lowerCase2 = blockedUrlItem.toLowerCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "");
                        if (StringsKt.contains((CharSequence) lowerCase, (CharSequence) lowerCase2, false) & notBlank) {
                            matched = true;
                            break;
                        }
                    }
                }
                // True when "*" is present or any entry matched; an empty list gives false.
                return containsWildcard | matched;
            }

        }
    }
}
