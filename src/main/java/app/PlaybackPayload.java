/*
 * Builds the object tree that Gson serialises into a playback request, from a PlaybackContext, a
 * PlaybackData and a StatsEvent. The constructor always creates the session, mediaInfo and stats
 * sections. Concurrency, continueWatching and licence are created only when the data calls for
 * them; otherwise they stay null. The constructor never sets upNext, which is assigned directly
 * through the package-visible field. UpNext also acts as a DisplayItem and a Parcelable, so one
 * item can be serialised as JSON and passed between Android components.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.bt.tve.otg.model.ImageSource;
import com.google.gson.annotations.SerializedName;
import java.util.Map;

import model.ContentItem;
import o.PlaybackContext;
import o.PlaybackData;
import o.ProductType;
import o.VodPlayable;

public final class PlaybackPayload {
    /**
     * Left null by the constructor; callers in the package assign it afterwards.
     */
    @SerializedName("upnext")
    UpNext upNext;
    @SerializedName("session")
    private final Session session;
    @SerializedName("mediaInfo")
    final MediaInfo mediaInfo;
    @SerializedName("concurrency")
    private Concurrency concurrency;
    @SerializedName("continueWatching")
    private ContinueWatching continueWatching;
    @SerializedName("licence")
    private Licence licence;
    @SerializedName("stats")
    private Stats stats;
    public PlaybackPayload(PlaybackContext context, PlaybackData data, StatsEvent event) {
        // Each Intrinsics check throws NullPointerException on a null argument, so all three
        // inputs are required.
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(data, "");
        Intrinsics.checkNotNullParameter(event, "");
        this.session = new Session(data);
        this.mediaInfo = new MediaInfo(data);
        // A concurrency interval of 0 or below leaves this section null.
        if (data.mConcurrencyInterval > 0) {
            this.concurrency = new Concurrency(data);
        }
        // Both conditions must hold: with the context flag set, or an interval of 0,
        // continueWatching stays null.
        if (!context.continueWatchingDisabled && data.mContinueWatchingInterval > 0) {
            this.continueWatching = new ContinueWatching(data);
        }
        com.bt.tv.common.reporting.Log.d(PlaybackData.TAG, data.mHasDRM ? "Content IS protected" : "Content ISN'T protected");
        // Licence details are added only for protected content; unprotected playback leaves
        // licence null.
        if (data.mHasDRM) {
            this.licence = new Licence(data);
        }
        this.stats = new Stats(event);
    }
    public static final class Session {
        @SerializedName("vsid")
        private String mVsid;
        @SerializedName("deviceId")
        private String mDeviceId;
        /**
         * This default survives only when data is null; otherwise it is overwritten with the
         * data's value, even 0.
         */
        @SerializedName("maxLength")
        private int mMaxLength = 28800;
        public Session(PlaybackData data) {
            if (data != null) {
                this.mVsid = data.mVSID;
                this.mDeviceId = data.mDeviceId;
                this.mMaxLength = data.mMaxSessionLength;
            }
        }
    }
    public static final class MediaInfo {
        @SerializedName("assetType")
        String assetType;
        @SerializedName("assetGuid")
        String assetGuid;
        @SerializedName("groupItemGuid")
        String groupItemGuid;
        @SerializedName("seasonGuid")
        String seasonGuid;
        @SerializedName("channelId")
        String channelId;
        @SerializedName("channelLogo")
        String channelLogo;
        @SerializedName("playbackGuid")
        String playbackGuid;
        @SerializedName("startTime")
        String startTime;
        @SerializedName("endTime")
        String endTime;
        @SerializedName("progress")
        float progress;
        @SerializedName("bbfcDescription")
        String bbfcDescription;
        @SerializedName("certificate")
        String certificate;
        @SerializedName("correlationId")
        private String correlationId;
        @Override
        public final String toString() {
            // Joins the three GUIDs with slashes; a null field prints as the text null, for
            // example "a/null/c".
            return this.assetGuid + '/' + this.groupItemGuid + '/' + this.seasonGuid;
        }
        public MediaInfo(PlaybackData data) {
            // Only correlationId is filled here; every other field keeps its default (null, or 0f
            // for progress) until the package assigns it.
            this.correlationId = data != null ? data.mCorrelationId : null;
        }
    }
    public static final class Concurrency {
        @SerializedName("interval")
        private final int interval;
        @SerializedName("lock")
        private final String lock;
        @SerializedName("heartbeatUrl")
        private final String heartbeatUrl;
        @SerializedName("stopUrl")
        private final String stopUrl;
        @SerializedName("stopToken")
        private final String stopToken;
        @SerializedName("cookies")
        private final String[] cookies;
        public Concurrency(PlaybackData data) {
            Intrinsics.checkNotNullParameter(data, "");
            this.interval = data.mConcurrencyInterval;
            this.lock = data.mConcurrencyLock;
            this.heartbeatUrl = data.mConcurrencyPath;
            this.stopUrl = data.mStopPlaybackUrl;
            this.stopToken = data.mStopPlaybackToken;
            // The cookie array is stored by reference, not copied.
            this.cookies = data.mCookies;
        }
    }
    public static final class ContinueWatching {
        @SerializedName("interval")
        private final int interval;
        @SerializedName("url")
        private final String url;
        public ContinueWatching(PlaybackData data) {
            Intrinsics.checkNotNullParameter(data, "");
            this.interval = data.mContinueWatchingInterval;
            String continueWatchingUrl = data.mContinueWatchingUrl;
            // Throws NullPointerException if the data has no continue-watching URL, so that URL is
            // required whenever this section is built.
            Intrinsics.checkNotNullExpressionValue(continueWatchingUrl, "");
            this.url = continueWatchingUrl;
        }
    }
    public static final class Licence {
        @SerializedName("laOverrideUrl")
        private final String laOverrideUrl;
        @SerializedName("customData")
        private final String customData;
        public Licence(PlaybackData data) {
            Intrinsics.checkNotNullParameter(data, "");
            String licenceUrlOverride = data.mLicenceURLOverride;
            // The override URL must be non-null or construction throws, while customData may be
            // null.
            Intrinsics.checkNotNullExpressionValue(licenceUrlOverride, "");
            this.laOverrideUrl = licenceUrlOverride;
            this.customData = data.mCustomData;
        }
    }
    public static final class Stats {
        @SerializedName("gatewayUrl")
        private final String gatewayUrl;
        @SerializedName("key")
        private final String key;
        @SerializedName("assetName")
        private final String assetName;
        @SerializedName("senderOS")
        private String senderOS;
        @SerializedName("tags")
        private final Map<String, Object> tags;
        public Stats(StatsEvent event) {
            Intrinsics.checkNotNullParameter(event, "");
            StatsConfig gatewayConfig = StatsConfig.INSTANCE;
            // The gateway URL and key come from static StatsConfig getters, not from the event.
            this.gatewayUrl = StatsConfig.getGatewayUrl();
            StatsConfig keyConfig = StatsConfig.INSTANCE;
            this.key = StatsConfig.getKey();
            this.senderOS = "Android";
            this.assetName = event.getAssetName();
            // The tag map is taken from the event's tag set at construction time.
            this.tags = event.tagSet.toMap();
        }
    }
    public static final class UpNext implements DisplayItem {
        /**
         * Android looks up this static CREATOR field to rebuild an UpNext from a Parcel.
         */
        public static final Creator CREATOR = new Creator();

        @SerializedName("upNextGuid")
        private final String mUpNextGuid;

        @SerializedName("displayTime")
        public final int mDisplayTime;

        @SerializedName("groupTitle")
        public final String mGroupTitle;

        @SerializedName("title")
        private final String mTitle;

        @SerializedName("packshotUrl")
        private final String mPackshotUrl;

        @SerializedName("wallpaperUrl")
        private final String mWallpaperUrl;

        @SerializedName("dow")
        private final boolean mDow;

        @SerializedName("comingSoon")
        private final boolean mIsComingSoon;

        /**
         * The tracker must be a VodPlayable, or the cast throws ClassCastException. The title and
         * id must be non-null.
         */
        public UpNext(ContentItem tracker, String groupTitle, int displayTime) {
            Intrinsics.checkNotNullParameter(tracker, "");
            VodPlayable warningTriangle = (VodPlayable) tracker;
            ImageSource warningTriangleUrl = warningTriangle.getArtwork();
            // Asks the artwork for a 203-wide spec for the packshot and a 1280-wide spec for the
            // wallpaper; if no spec is returned, the matching URL is null.
            ImageSource.ImageInfo packshotImage = warningTriangleUrl.getSpecForWidth(203);
            this.mPackshotUrl = packshotImage != null ? packshotImage.url : null;
            ImageSource calendarUrl = warningTriangle.getArtwork();
            ImageSource.ImageInfo betterColor = calendarUrl.getSpecForWidth(1280);
            this.mWallpaperUrl = betterColor != null ? betterColor.url : null;

            this.mDisplayTime = displayTime;
            this.mGroupTitle = groupTitle;
            String title = warningTriangle.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "");
            this.mTitle = title;
            String upNextGuid = warningTriangle.getId();
            Intrinsics.checkNotNullExpressionValue(upNextGuid, "");
            this.mUpNextGuid = upNextGuid;
            // mDow is read directly as a field of the playable, while coming-soon goes through its
            // method.
            this.mDow = warningTriangle.mDow;
            this.mIsComingSoon = warningTriangle.isComingSoon();
        }

        @Override
        public final String getId() {
            return this.mUpNextGuid;
        }

        /**
         * Text fields such as the strapline, summary, description, subtitle, label and call to
         * action are empty strings rather than null, so display code can use them without null
         * checks.
         */
        @Override
        public final String getStrapline() {
            return "";
        }

        @Override
        public final String getSummary() {
            return "";
        }

        @Override
        public final ImageSource getArtwork() {
            ImageSource.Source sourceType = ImageSource.Source.DIRECT;
            Intrinsics.checkNotNullParameter(sourceType, "");
            // A new DIRECT ImageSource is built on each call from the stored packshot URL, which
            // may be null.
            return ImageSource.create(sourceType, this.mPackshotUrl, this.mTitle, false);
        }

        /** The wallpaper behind the cast up-next overlay. */
        public final ImageSource getWallpaper() {
            return ImageSource.create(ImageSource.Source.DIRECT, this.mWallpaperUrl, this.mTitle, false);
        }

        @Override
        public final String getTitle() {
            return this.mTitle;
        }

        @Override
        public final String getDescription() {
            return "";
        }

        @Override
        public final String getSubtitle() {
            return "";
        }

        @Override
        public final int getType() {
            // The up-next item reports fixed values: type 0 and program tracking, never playable,
            // featured or ad-supported, and always entitled.
            return 0;
        }

        @Override
        public final ProductType getTracking() {
            return ProductType.PROGRAM;
        }

        @Override
        public final boolean isDow() {
            return this.mDow;
        }

        @Override
        public final boolean isPlayable() {
            return false;
        }

        @Override
        public final boolean isFeatured() {
            return false;
        }

        @Override
        public final boolean isEntitled() {
            return true;
        }

        @Override
        public final boolean isComingSoon() {
            return this.mIsComingSoon;
        }

        @Override
        public final String getLabel() {
            return "";
        }

        @Override
        public final String getCallToAction() {
            return "";
        }

        @Override
        public final boolean isAdAvailable() {
            return false;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A null GUID or title makes
         * checkNotNull throw, and any non-zero byte reads as true.
         */
        public UpNext(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "");
            String upNextGuid = parcel.readString();
            Intrinsics.checkNotNull(upNextGuid);
            this.mUpNextGuid = upNextGuid;
            this.mDisplayTime = parcel.readInt();
            this.mGroupTitle = parcel.readString();
            String title = parcel.readString();
            Intrinsics.checkNotNull(title);
            this.mTitle = title;
            this.mPackshotUrl = parcel.readString();
            this.mWallpaperUrl = parcel.readString();
            this.mDow = parcel.readByte() != 0;
            this.mIsComingSoon = parcel.readByte() != 0;
        }

        /**
         * The write order must match the Parcel constructor field for field; reordering either
         * side shifts every later value.
         */
        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "");
            parcel.writeString(this.mUpNextGuid);
            parcel.writeInt(this.mDisplayTime);
            parcel.writeString(this.mGroupTitle);
            parcel.writeString(this.mTitle);
            parcel.writeString(this.mPackshotUrl);
            parcel.writeString(this.mWallpaperUrl);
            parcel.writeByte((byte) (this.mDow ? 1 : 0));
            parcel.writeByte((byte) (this.mIsComingSoon ? 1 : 0));
        }

        @Override
        public final int describeContents() {
            // Returns 0 because the parcel holds no file descriptors.
            return 0;
        }

        public static final class Creator implements Parcelable.Creator {
            /**
             * The private constructor means CREATOR is the only instance.
             */
            private Creator() {
            }

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "");
                return new UpNext(parcel);
            }

            @Override
            public final Object[] newArray(int size) {
                // Returns an array of the requested size, filled with nulls, as Parcelable.Creator
                // requires.
                return new UpNext[size];
            }
        }
    }
}
