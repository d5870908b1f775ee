/*
 * Collects playback, session and account values from a setIconPadding config and a
 * setConnectionCallback metadata object into nested holder classes, and tags every field with a
 * key through the getTrackerConfigurationUpdate annotation. The outer constructor always builds
 * the session and media blocks and adds the concurrency, continue-watching, licence and stats
 * blocks only when the config allows them. UpNext is built on its own from a poster item,
 * implements ConfigurationProvider$1$1 and can be written to and rebuilt from a Parcel.
 */
package com.bt.tve.otg.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.bt.tv.common.reporting.Log;

import java.util.Map;

import o.ConfigurationProvider$1$1;
import o.InMemoryStorage;
import o.TracksChooserDialogFragment;
import o.checkConnected;
import o.getTrackerConfigurationUpdate;
import o.getTrackerVersionSuffix;
import o.mustProtectKey;
import o.setConnectionCallback;
import o.setIconPadding;
import o.setTokenResult;

public final class CastCustomData {

    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    public static final class MediaInfo {
        @getTrackerConfigurationUpdate(ResultCallback = "assetGuid") public String assetGuid;

        @getTrackerConfigurationUpdate(ResultCallback = "channelId") public String channelId;

        @getTrackerConfigurationUpdate(ResultCallback = "channelLogo") public String channelLogo;

        @getTrackerConfigurationUpdate(ResultCallback = "seasonGuid") public String seasonGuid;

        @getTrackerConfigurationUpdate(ResultCallback = "groupItemGuid") public String groupItemGuid;

        @getTrackerConfigurationUpdate(ResultCallback = "playbackGuid") public String playbackGuid;

        @getTrackerConfigurationUpdate(ResultCallback = "assetType") public String assetType;

        @getTrackerConfigurationUpdate(ResultCallback = "certificate") public String certificate;

        @getTrackerConfigurationUpdate(ResultCallback = "bbfcDescription") public String bbfcDescription;

        @getTrackerConfigurationUpdate(ResultCallback = "startTime") public String startTime;

        @getTrackerConfigurationUpdate(ResultCallback = "endTime") public String endTime;

        @getTrackerConfigurationUpdate(ResultCallback = "progress") public float progress;

        @getTrackerConfigurationUpdate(ResultCallback = "correlationId") private String correlationId;

        // Only correlationId is set here; it is null when config is null. The public fields keep
        // their defaults (null, and 0.0f for progress) until a caller assigns them.
        public MediaInfo(setIconPadding config) {
            correlationId = config != null ? config.mCorrelationId : null;
        }

        @Override
        public String toString() {
            // Joins three ids with slashes, for example "a1/g2/s3"; a null id shows up as the text
            // "null" through string concatenation.
            return assetGuid + '/' + groupItemGuid + '/' + seasonGuid;
        }
    }

    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    public static final class ContinueWatchingInfo {
        @getTrackerConfigurationUpdate(ResultCallback = "interval") private final int interval;
        @getTrackerConfigurationUpdate(ResultCallback = "url") private final String url;

        // config is dereferenced without a check, so a null config throws here; the outer
        // constructor only calls this inside its null check and when the continue-watching
        // interval is above zero.
        public ContinueWatchingInfo(final setIconPadding config) {
            interval = config.mContinueWatchingInterval;
            String continueWatchingUrl = config.mContinueWatchingUrl;
            mustProtectKey.getDrawableState(continueWatchingUrl, "");
            url = continueWatchingUrl;
        }
    }

    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    public static final class ConcurrencyInfo {
        @getTrackerConfigurationUpdate(ResultCallback = "interval") private final int interval;
        @getTrackerConfigurationUpdate(ResultCallback = "lock") private final String lock;
        @getTrackerConfigurationUpdate(ResultCallback = "heartbeatUrl") private final String heartbeatUrl;
        @getTrackerConfigurationUpdate(ResultCallback = "stopUrl") private final String stopUrl;
        @getTrackerConfigurationUpdate(ResultCallback = "stopToken") private final String stopToken;
        @getTrackerConfigurationUpdate(ResultCallback = "cookies") private final String[] cookies;

        // Copies six config values with no checks, so config must be non-null; the outer
        // constructor builds this only when mConcurrencyInterval is above zero. The config's
        // mConcurrencyPath is stored under the "heartbeatUrl" key.
        public ConcurrencyInfo(final setIconPadding config) {
            interval = config.mConcurrencyInterval;
            lock = config.mConcurrencyLock;
            heartbeatUrl = config.mConcurrencyPath;
            stopUrl = config.mStopPlaybackUrl;
            stopToken = config.mStopPlaybackToken;
            cookies = config.mCookies;
        }
    }

    @SuppressWarnings({"unused", "FieldCanBeLocal", "WeakerAccess"})
    public static final class LicenceInfo {
        @getTrackerConfigurationUpdate(ResultCallback = "laOverrideUrl") private final String laOverrideUrl;
        @getTrackerConfigurationUpdate(ResultCallback = "customData") private final String customData;

        // The outer constructor builds this only when config.mHasDRM is true, so content without
        // DRM carries no licence block.
        public LicenceInfo(final setIconPadding config) {
            String licenceUrlOverride = config.mLicenceURLOverride;
            mustProtectKey.getDrawableState(licenceUrlOverride, "");
            laOverrideUrl = licenceUrlOverride;
            customData = config.mCustomData;
        }
    }

    @SuppressWarnings({"unused", "FieldCanBeLocal", "WeakerAccess"})
    public static final class CastSettings {
        @getTrackerConfigurationUpdate(ResultCallback = "gatewayUrl") private final String gatewayUrl;
        @getTrackerConfigurationUpdate(ResultCallback = "key") private final String key;
        @getTrackerConfigurationUpdate(ResultCallback = "assetName") private final String assetName;
        @getTrackerConfigurationUpdate(ResultCallback = "tags") private final Map<String, String> tags;
        @getTrackerConfigurationUpdate(ResultCallback = "senderOS") private String senderOS;

        public CastSettings(final setConnectionCallback metaData) {
            // InMemoryStorage.getDrawableState() is called before InMemoryStorage.ResultCallback
            // is read, and the value read is checked for null before use.
            InMemoryStorage.getDrawableState();
            InMemoryStorage.getDrawableState settings = InMemoryStorage.ResultCallback;
            if (settings == null) {
                // fails because the settings haven't been initialised yet
                mustProtectKey.ResultCallback("");
            }
            gatewayUrl = settings.gatewayUrl;
            // Storage is fetched and read a second time before customerKey is taken, so the key
            // comes from the current InMemoryStorage.ResultCallback and not from the earlier copy.
            InMemoryStorage.getDrawableState();
            settings = InMemoryStorage.ResultCallback;
            if (settings == null) {
                mustProtectKey.ResultCallback("");
            }
            String customerKey = settings.customerKey;
            if (customerKey == null) {
                // fails because the customer key hasn't been initialised yet
                mustProtectKey.ResultCallback("");
            }
            key = customerKey;
            // Fixed value, not taken from config or metaData.
            senderOS = "Android";
            // Both the asset name and the tags come from metaData, which the outer constructor has
            // already passed to mustProtectKey.dispatchDisplayHint.
            assetName = metaData.cancel();
            tags = metaData.getDrawableState_3.getDrawableState();
        }
    }

    @SuppressWarnings({"unused", "WeakerAccess", "FieldCanBeLocal"})
    public static final class SessionInfo {
        @getTrackerConfigurationUpdate(ResultCallback = "vsid") private String mVsid;
        @getTrackerConfigurationUpdate(ResultCallback = "deviceId") private String mDeviceId;
        // The default is 60 * 60 * 8 = 28800, and it stays in place when the config is null.
        @getTrackerConfigurationUpdate(ResultCallback = "maxLength") private int mMaxLength = 60 * 60 * 8; //sensible default

        // With a null config, vsid and deviceId stay null and maxLength stays at 28800. With a
        // non-null config, all three are replaced, including maxLength even when mMaxSessionLength
        // is zero.
        public SessionInfo(final setIconPadding config) {
            if (config != null) {
                mVsid = config.mVSID;
                mDeviceId = config.mDeviceId;
                mMaxLength = config.mMaxSessionLength;
            }
        }
    }

    @SuppressWarnings({"unused", "FieldCanBeLocal", "WeakerAccess"})
    public static final class UpNext implements ConfigurationProvider$1$1 {

        @getTrackerConfigurationUpdate(ResultCallback = "groupTitle") public final String mGroupTitle;
        @getTrackerConfigurationUpdate(ResultCallback = "displayTime") public final int mDisplayTime;
        @getTrackerConfigurationUpdate(ResultCallback = "upNextGuid") private final String mUpNextGuid;
        @getTrackerConfigurationUpdate(ResultCallback = "title") private final String mTitle;
        @getTrackerConfigurationUpdate(ResultCallback = "dow") private final boolean mDow;
        @getTrackerConfigurationUpdate(ResultCallback = "packshotUrl") private final String mPackshotUrl;
        @getTrackerConfigurationUpdate(ResultCallback = "wallpaperUrl") private final String mWallpaperUrl;

        public UpNext(final getTrackerVersionSuffix poster, final String groupTitle, final int displayTime) {
            // The cast throws ClassCastException if poster is not a setTokenResult.
            setTokenResult result = (setTokenResult) poster;
            checkConnected packshot = result.G_();
            // The packshot and wallpaper images are requested from result.G_() with 203 and 1280
            // as arguments, and each URL is null when no image comes back.
            checkConnected.getObbDir packshotImage = packshot.ResultCallback(packshot.cancel_4, 203, false);
            mPackshotUrl = packshotImage != null ? packshotImage.url : null;
            checkConnected wallpaper = result.G_();
            checkConnected.getObbDir wallpaperImage = wallpaper.ResultCallback(wallpaper.cancel_4, 1280, false);
            mWallpaperUrl = wallpaperImage != null ? wallpaperImage.url : null;
            mDisplayTime = displayTime;
            mGroupTitle = groupTitle;
            String title = result.M_();
            mustProtectKey.getDrawableState(title, "");
            mTitle = title;
            String upNextGuid = result.F_();
            mustProtectKey.getDrawableState(upNextGuid, "");
            mUpNextGuid = upNextGuid;
            mDow = result.mDow;
        }

        // C_, Q_, ResultCallback, B_, I_, getObbDir, D_ and L_ return fixed values. Only F_, M_,
        // G_ and P_ return data held by this object.
        @Override
        public boolean C_() {
            return false;
        }

        @Override
        public boolean Q_() {
            return true;
        }

        @Override
        public String ResultCallback() {
            return "";
        }

        @Override
        public int B_() {
            return 0;
        }

        @Override
        public String F_() {
            return mUpNextGuid;
        }

        @Override
        public String I_() {
            return "";
        }

        @Override
        public String getObbDir() {
            return "";
        }

        @Override
        public TracksChooserDialogFragment H_() {
            // Every UpNext reports the PROGRAM type, whatever poster it was built from.
            return TracksChooserDialogFragment.PROGRAM;
        }

        @Override
        public String D_() {
            return "";
        }

        @Override
        public String M_() {
            return mTitle;
        }

        @Override
        public checkConnected G_() {
            // Each call builds a new checkConnected from the packshot URL and title. The wallpaper
            // URL is not used.
            return new checkConnected(checkConnected.dispatchDisplayHint.DIRECT, mPackshotUrl, mTitle, false, false, (byte) 0);
        }

        @Override
        public String L_() {
            return "";
        }

        @Override
        public boolean P_() {
            return mDow;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // The write order is guid, displayTime, groupTitle, title, packshot, wallpaper, dow.
        // UpNext(Parcel) reads in that same order, so any field that is added or reordered must
        // change in both places.
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(mUpNextGuid);
            parcel.writeInt(mDisplayTime);
            parcel.writeString(mGroupTitle);
            parcel.writeString(mTitle);
            parcel.writeString(mPackshotUrl);
            parcel.writeString(mWallpaperUrl);
            // The boolean is stored as one byte, 1 or 0, and is read back as true for any non-zero
            // byte.
            parcel.writeByte(mDow ? (byte) 1 : 0);
        }

        // Rebuilds the object from fields written by writeToParcel, read in the same order. The
        // guid and title are passed to mustProtectKey.getObbDir before they are stored.
        public UpNext(Parcel parcel) {
            String upNextGuid = parcel.readString();
            mustProtectKey.getObbDir(upNextGuid);
            mUpNextGuid = upNextGuid;
            mDisplayTime = parcel.readInt();
            mGroupTitle = parcel.readString();
            String title = parcel.readString();
            mustProtectKey.getObbDir(title);
            mTitle = title;
            mPackshotUrl = parcel.readString();
            mWallpaperUrl = parcel.readString();
            mDow = parcel.readByte() != 0;
        }

        // Parcelable.Creator implementation whose methods call the Parcel constructor and make
        // arrays of the requested size.
        public static final class CREATOR implements Parcelable.Creator<UpNext> {
            @Override
            public UpNext createFromParcel(Parcel in) {
                return new UpNext(in);
            }

            @Override
            public UpNext[] newArray(int size) {
                return new UpNext[size];
            }
        }

        // Android finds a Parcelable's creator through a public static field named CREATOR, so
        // this field shares its name with the nested class.
        public static final CREATOR CREATOR = new CREATOR();
    }

    @SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
    @getTrackerConfigurationUpdate(ResultCallback = "upnext") public UpNext upNext;
    /**
     * concurrency, continueWatching, licence and stats stay null when their conditions in the
     * constructor are not met, so a reader must expect those keys to be absent or null.
     */
    @getTrackerConfigurationUpdate(ResultCallback = "concurrency") private ConcurrencyInfo concurrency;
    @getTrackerConfigurationUpdate(ResultCallback = "continueWatching") private ContinueWatchingInfo continueWatching;
    @getTrackerConfigurationUpdate(ResultCallback = "licence") private LicenceInfo licence;
    @getTrackerConfigurationUpdate(ResultCallback = "session") private final SessionInfo session;
    @getTrackerConfigurationUpdate(ResultCallback = "mediaInfo") public final MediaInfo mediaInfo;
    @getTrackerConfigurationUpdate(ResultCallback = "stats") private CastSettings stats;

    public CastCustomData(final setIconPadding config, final setConnectionCallback metaData) {
        // metaData goes through mustProtectKey.dispatchDisplayHint before anything else, and
        // CastSettings later reads from it.
        mustProtectKey.dispatchDisplayHint(metaData, "");
        // These two holders are always created, even with a null config, so session and mediaInfo
        // are never null.
        session = new SessionInfo(config);
        mediaInfo = new MediaInfo(config);
        if (config != null) {
            // An interval of 0 or less leaves concurrency null. For example, mConcurrencyInterval
            // = 30 builds the block, and 0 skips it.
            if (config.mConcurrencyInterval > 0) {
                concurrency = new ConcurrencyInfo(config);
            }
            // The same rule as concurrency: mContinueWatchingInterval must be above zero, or
            // continueWatching stays null.
            if (config.mContinueWatchingInterval > 0) {
                continueWatching = new ContinueWatchingInfo(config);
            }
            Log.d(setIconPadding.getDrawableState, config.mHasDRM ? "Content IS protected" : "Content ISN'T protected");
            if (config.mHasDRM) {
                licence = new LicenceInfo(config);
            }
            // Stats are built only with a non-null config, even though CastSettings reads only
            // metaData and InMemoryStorage. Its checks therefore run only on this path.
            stats = new CastSettings(metaData);
        }
    }

}
