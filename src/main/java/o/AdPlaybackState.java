/*
 * Describes ad groups placed within content as an immutable value: each AdGroup holds a position,
 * an ad count and parallel per-ad state and ad arrays, plus durations. The outer state counts
 * leading removed groups separately from the stored groups, so an overall group index is shifted
 * by removedAdGroupCount before indexing adGroups, and removed indices resolve to the shared
 * PLACEHOLDER_GROUP. fromBundle rebuilds the whole tree from a Bundle, using empty arrays or
 * EMPTY's values where keys are absent. equals and hashCode compare array contents, and toString
 * prints each ad state as one character.
 */
package o;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

public final class AdPlaybackState {
    /**
     * fromBundle uses EMPTY's resume position, content duration and removed count as defaults for
     * absent keys; its content duration is Long.MIN_VALUE + 1.
     */
    public static final AdPlaybackState EMPTY = new AdPlaybackState(null, new AdGroup[0], 0, -9223372036854775807L, 0);
    /**
     * Built from a default group with zero count and empty arrays, so its timeUs is 0 and
     * allowPlaceholder is false, and isTrailingPlaceholder is therefore false for any removed
     * index that maps to it.
     */
    public static final AdGroup PLACEHOLDER_GROUP;

    // Stands in for ad groups that have been removed.
    static {
        AdGroup defaultGroup = new AdGroup();
        int[] states = AdGroup.copyStates(defaultGroup.states, 0);
        long[] durationsUs = AdGroup.copyDurations(defaultGroup.durationsUs, 0);
        Ad[] ads = Arrays.copyOf(defaultGroup.ads, 0);
        PLACEHOLDER_GROUP = new AdGroup(defaultGroup.timeUs, 0, defaultGroup.originalCount, states, ads, durationsUs,
                defaultGroup.contentResumeUs, defaultGroup.allowPlaceholder);
    }

    /**
     * fromBundle reads with these keys, which are built from small integers by
     * CommonUtil.intToKey; the writer must use the same keys.
     */
    static final String KEY_AD_GROUPS = CommonUtil.intToKey(1);
    static final String KEY_AD_RESUME_POSITION_US = CommonUtil.intToKey(2);
    static final String KEY_CONTENT_DURATION_US = CommonUtil.intToKey(3);
    static final String KEY_REMOVED_AD_GROUP_COUNT = CommonUtil.intToKey(4);
    /**
     * Counts stored and removed groups together: for example, 3 stored groups with 2 removed gives
     * 5, and valid overall indices run 0 to 4.
     */
    public final int adGroupCount;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final Object adsId;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    /**
     * The constructor requires states and ads to have the same length; a count of -1 is treated by
     * hasUnresolvedAds as not yet known.
     */
    public static final class AdGroup {
        static final String KEY_ADS = CommonUtil.intToKey(8);
        static final String KEY_ALLOW_PLACEHOLDER = CommonUtil.intToKey(6);
        static final String KEY_CONTENT_RESUME_US = CommonUtil.intToKey(5);
        static final String KEY_COUNT = CommonUtil.intToKey(1);
        static final String KEY_DURATIONS_US = CommonUtil.intToKey(4);
        static final String KEY_ORIGINAL_COUNT = CommonUtil.intToKey(7);
        static final String KEY_STATES = CommonUtil.intToKey(3);
        static final String KEY_TIME_US = CommonUtil.intToKey(0);
        static final String KEY_URIS = CommonUtil.intToKey(2);
        public final boolean allowPlaceholder;
        public final Ad[] ads;
        public final int count;
        public final long[] durationsUs;
        public final long contentResumeUs;
        public final int originalCount;
        public final int[] states;
        public final long timeUs;
        /**
         * Derived in the constructor from each ad's source URI, with null kept for a null ad;
         * equals and hashCode ignore it.
         */
        @Deprecated
        public final Uri[] uris;

        /**
         * Grows the array to at least count entries and never shrinks it, filling new slots with
         * Long.MIN_VALUE + 1: length 2 with count 4 gives 4 entries, the last two filled; count 1
         * returns a plain copy of both.
         */
        public static long[] copyDurations(long[] durationsUs, int count) {
            int length = durationsUs.length;
            int max = Math.max(count, length);
            long[] copy = Arrays.copyOf(durationsUs, max);
            Arrays.fill(copy, length, max, -9223372036854775807L);
            return copy;
        }

        /**
         * Absent states or durations become empty arrays, and ads are read from KEY_ADS before
         * falling back to KEY_URIS. Because the constructor checks lengths, a bundle that has ads
         * but no states throws IllegalArgumentException.
         */
        public static AdGroup fromBundle(Bundle bundle) {
            Ad ad;
            long timeUs = bundle.getLong(KEY_TIME_US);
            int count = bundle.getInt(KEY_COUNT);
            int originalCount = bundle.getInt(KEY_ORIGINAL_COUNT);
            ArrayList uriList = bundle.getParcelableArrayList(KEY_URIS);
            ArrayList adBundles = bundle.getParcelableArrayList(KEY_ADS);
            int[] intArray = bundle.getIntArray(KEY_STATES);
            long[] longArray = bundle.getLongArray(KEY_DURATIONS_US);
            long contentResumeUs = bundle.getLong(KEY_CONTENT_RESUME_US);
            boolean allowPlaceholder = bundle.getBoolean(KEY_ALLOW_PLACEHOLDER);
            if (intArray == null) {
                intArray = new int[0];
            }
            Ad[] ads;
            // Bundled ads take precedence, and a null entry stays null at the same index so it
            // stays aligned with states.
            if (adBundles != null) {
                Ad[] bundledAds = new Ad[adBundles.size()];
                for (int i = 0; i < adBundles.size(); i++) {
                    Bundle adBundle = (Bundle) adBundles.get(i);
                    if (adBundle == null) {
                        ad = null;
                    } else {
                        ad = Ad.fromBundle(adBundle);
                    }
                    bundledAds[i] = ad;
                }
                ads = bundledAds;
            } else if (uriList != null) {
                Ad[] uriAds = new Ad[uriList.size()];
                for (int i = 0; i < uriList.size(); i++) {
                    Uri uri = (Uri) uriList.get(i);
                    uriAds[i] = uri == null ? null : Ad.fromUri(uri);
                }
                ads = uriAds;
            } else {
                ads = new Ad[0];
            }
            if (longArray == null) {
                longArray = new long[0];
            }
            return new AdGroup(timeUs, count, originalCount, intArray, ads, longArray, contentResumeUs, allowPlaceholder);
        }

        /**
         * Works like copyDurations but fills the added slots with state 0; for example, [2] with
         * count 3 gives [2, 0, 0].
         */
        static int[] copyStates(int[] states, int count) {
            int length = states.length;
            int max = Math.max(count, length);
            int[] copy = Arrays.copyOf(states, max);
            Arrays.fill(copy, length, max, 0);
            return copy;
        }

        /**
         * All three must hold: placeholders allowed, timeUs equal to Long.MIN_VALUE and count -1.
         */
        static boolean isTrailingPlaceholder(AdGroup group) {
            return group.allowPlaceholder && group.timeUs == Long.MIN_VALUE && group.count == -1;
        }

        /**
         * Count and originalCount start at -1, with empty arrays, timeUs 0 and placeholders not
         * allowed.
         */
        public AdGroup() {
            this(0L, -1, -1, new int[0], new Ad[0], new long[0], 0L, false);
        }

        /**
         * Arrays are stored as given, and only states and ads are checked against each other;
         * durationsUs may differ in length, but toString reads one duration per state.
         */
        public AdGroup(long timeUs, int count, int originalCount, int[] states, Ad[] ads, long[] durationsUs, long contentResumeUs, boolean allowPlaceholder) {
            if (states.length != ads.length) {
                throw new IllegalArgumentException();
            }
            this.timeUs = timeUs;
            this.count = count;
            this.originalCount = originalCount;
            this.states = states;
            this.ads = ads;
            this.durationsUs = durationsUs;
            this.contentResumeUs = contentResumeUs;
            this.allowPlaceholder = allowPlaceholder;
            uris = new Uri[ads.length];
            for (int i = 0; i < uris.length; i++) {
                Ad ad = ads[i];
                uris[i] = ad == null ? null : ad.source.uri;
            }
        }

        /**
         * Scans forward from index + 1 for a state of 0 or 1, or takes the first following index
         * at once when placeholders are allowed. If none matches, it returns states.length, or
         * index + 1 if that is already past the end. For example, with states [2, 3, 0] and index
         * 0, it skips 1 and returns 2; with index -1 the scan starts at 0.
         */
        public final int findNextUnresolvedIndex(int index) {
            int next = index + 1;
            while (next < states.length) {
                if (allowPlaceholder) {
                    return next;
                }
                if (states[next] == 0 || states[next] == 1) {
                    return next;
                }
                next++;
            }
            return next;
        }

        /**
         * An unknown count (-1) counts as unresolved; otherwise only the first count states are
         * checked, so states must hold at least count entries.
         */
        public final boolean hasUnresolvedAds() {
            if (count == -1) {
                return true;
            }
            for (int i = 0; i < count; i++) {
                if (states[i] == 0 || states[i] == 1) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            AdGroup adGroup = (AdGroup) obj;
            if (timeUs != adGroup.timeUs || count != adGroup.count || originalCount != adGroup.originalCount || !Arrays.equals(ads, adGroup.ads) || !Arrays.equals(states, adGroup.states) || !Arrays.equals(durationsUs, adGroup.durationsUs) || contentResumeUs != adGroup.contentResumeUs || allowPlaceholder != adGroup.allowPlaceholder) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Folds each long as high XOR low 32 bits and combines the same fields that equals
            // compares, so equal groups hash equally.
            return ((((((count * 31 + originalCount) * 31 + (int) (timeUs ^ (timeUs >>> 32))) * 31 + Arrays.hashCode(ads)) * 31
                    + Arrays.hashCode(states)) * 31 + Arrays.hashCode(durationsUs)) * 31
                    + (int) (contentResumeUs ^ (contentResumeUs >>> 32))) * 31 + (allowPlaceholder ? 1 : 0);
        }
    }

    /**
     * adGroupCount is derived here from the array length plus the removed count; the array is
     * stored as given.
     */
    public AdPlaybackState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.adGroupCount = adGroups.length + removedAdGroupCount;
        this.adGroups = adGroups;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    /**
     * Only the last overall index can qualify. Indices below removedAdGroupCount map to
     * PLACEHOLDER_GROUP, and the rest map to adGroups[index - removedAdGroupCount]; for example,
     * with 2 removed and 3 stored, index 4 reads adGroups[2].
     */
    public final boolean isTrailingPlaceholder(int adGroupIndex) {
        return adGroupIndex == this.adGroupCount - 1 && AdGroup.isTrailingPlaceholder(adGroupIndex < this.removedAdGroupCount ? PLACEHOLDER_GROUP : this.adGroups[adGroupIndex - this.removedAdGroupCount]);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdPlaybackState adPlaybackState = (AdPlaybackState) obj;
        if (CommonUtil.areEqual(adsId, adPlaybackState.adsId) && adGroupCount == adPlaybackState.adGroupCount && adResumePositionUs == adPlaybackState.adResumePositionUs && contentDurationUs == adPlaybackState.contentDurationUs && removedAdGroupCount == adPlaybackState.removedAdGroupCount && Arrays.equals(adGroups, adPlaybackState.adGroups)) {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Casting the long fields to int keeps only their low 32 bits; equal states still hash
        // equally because equals compares the full values.
        return ((((adGroupCount * 31 + (adsId == null ? 0 : adsId.hashCode())) * 31 + (int) adResumePositionUs) * 31
                + (int) contentDurationUs) * 31 + removedAdGroupCount) * 31 + Arrays.hashCode(adGroups);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AdPlaybackState(adsId=");
        stringBuilder.append(this.adsId);
        stringBuilder.append(", adResumePositionUs=");
        stringBuilder.append(this.adResumePositionUs);
        stringBuilder.append(", adGroups=[");
        for (int i = 0; i < this.adGroups.length; i++) {
            stringBuilder.append("adGroup(timeUs=");
            stringBuilder.append(this.adGroups[i].timeUs);
            stringBuilder.append(", ads=[");
            for (int j = 0; j < this.adGroups[i].states.length; j++) {
                stringBuilder.append("ad(state=");
                // The state codes print as 0 '_', 1 'R', 2 'S', 3 'P' and 4 '!', and any other
                // value prints as '?'.
                switch (this.adGroups[i].states[j]) {
                    case 0:
                        stringBuilder.append('_');
                        break;
                    case 1:
                        stringBuilder.append('R');
                        break;
                    case 2:
                        stringBuilder.append('S');
                        break;
                    case 3:
                        stringBuilder.append('P');
                        break;
                    case 4:
                        stringBuilder.append('!');
                        break;
                    default:
                        stringBuilder.append('?');
                        break;
                }
                stringBuilder.append(", durationUs=");
                stringBuilder.append(this.adGroups[i].durationsUs[j]);
                stringBuilder.append(')');
                if (j < this.adGroups[i].states.length - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append("])");
            if (i < this.adGroups.length - 1) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append("])");
        return stringBuilder.toString();
    }

    /**
     * adsId is never restored and is always null, and groups missing from the bundle leave an
     * empty array.
     */
    public static AdPlaybackState fromBundle(Bundle bundle) {
        AdGroup[] adGroupArr;
        ArrayList groupBundles = bundle.getParcelableArrayList(KEY_AD_GROUPS);
        if (groupBundles == null) {
            adGroupArr = new AdGroup[0];
        } else {
            adGroupArr = new AdGroup[groupBundles.size()];
            for (int i = 0; i < groupBundles.size(); i++) {
                // Each entry is cast to Bundle and must be non-null, because AdGroup.fromBundle
                // reads from it directly.
                adGroupArr[i] = AdGroup.fromBundle((Bundle) groupBundles.get(i));
            }
        }
        long adResumePositionUs = bundle.getLong(KEY_AD_RESUME_POSITION_US, EMPTY.adResumePositionUs);
        long contentDurationUs = bundle.getLong(KEY_CONTENT_DURATION_US, EMPTY.contentDurationUs);
        int removedAdGroupCount = bundle.getInt(KEY_REMOVED_AD_GROUP_COUNT, EMPTY.removedAdGroupCount);
        return new AdPlaybackState(null, adGroupArr, adResumePositionUs, contentDurationUs, removedAdGroupCount);
    }
}
