package com.obmelia.drmagent;

import android.content.Context;

import com.obmelia.drmagent.async.DRMCacheInfoRetrievingListener;
import com.obmelia.drmagent.async.DRMContentOpenListener;
import com.obmelia.drmagent.async.DRMContentRetrievingPlayerListener;
import com.obmelia.drmagent.download.DownloadManager;
import com.obmelia.drmagent.entitlements.EntitlementDelegate;
import com.obmelia.drmagent.mediaplayer.MediaPlayer;
import com.obmelia.drmagent.subtitles.SideloadedSubtitleManager;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Future;

/**
 * Represents DRM content, either protected or in clear.
 *
 * <p>Depending on the {@link #getDRMContentFormat() content format}, different operations apply.</p>
 */
public interface DRMContent {

    /**
     * Context used when a DRM Content (re)acquires its DRM rights via
     * {@link DRMContent#acquireRightsAsync(AcquireRightsRequest)}.
     */
    public class AcquireRightsContext {

        /**
         * Acquire rights context parameters (may be empty)
         */
        public Map<String, Object> mContextParameters = new HashMap<String, Object>();

        /**
         * Two contexts are equal when their parameter maps hold equal entries. Because of
         * getClass(), a subclass instance never equals a plain AcquireRightsContext.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            AcquireRightsContext that = (AcquireRightsContext)o;
            // The field is public and may be set to null. A null map equals only another null map,
            // never an empty one.
            return mContextParameters != null ? mContextParameters.equals(that.mContextParameters)
                : that.mContextParameters == null;
        }

        @Override
        public int hashCode() {
            return mContextParameters != null ? mContextParameters.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "AcquireRightsContext{" + "mContextParameters=" + mContextParameters + '}';
        }
    }

    /**
     * A request to acquire the rights
     *
     */
    public class AcquireRightsRequest {

        /**
         * Acquire rights context, can be null.
         */
        public AcquireRightsContext mAcquireRightsContext;

        /**
         * Acquire rights callback, can be null.
         */
        public AcquireRightsCallback mAcquireRightsCallback;

        @Override
        public String toString() {
            return "AcquireRightsRequest{" + "mAcquireRightsContext=" + mAcquireRightsContext
                    + ", mAcquireRightsCallback=" + mAcquireRightsCallback + '}';
        }
    }

    /**
     * A callback in order to received notifications after the rights have been acquired for the DRM Content.
     *
     * @see AcquireRightsRequest
     */
    public interface AcquireRightsCallback {

        /**
         * Acquire rights operation is completed
         *
         * @param result Result of the acquisition
         */
        void acquireRightsComplete(AcquireRightsResult result);
    }

    /**
     * DRM Content delete rights callback
     *
     * @see #deleteRightsAsync(DRMContent.DeleteRightsCallback)
     */
    public interface DeleteRightsCallback {

        /**
         * Delete rights operation is completed
         *
         * @param drmError DRM Error if any when deleting the rights
         */
        void deleteRightsComplete(DRMError drmError);
    }

    /**
     * The result of an acquire rights operation
     *
     * @see DRMContent#acquireRightsAsync(AcquireRightsRequest)
     * @see AcquireRightsCallback#acquireRightsComplete(AcquireRightsResult)
     */
    public class AcquireRightsResult {

        /**
         * Acquire rights context the rights are associated with
         */
        public AcquireRightsContext mAcquireRightsContext;

        /**
         * Error report, holding the error if any
         */
        public DRMContentListener.DRMErrorReport mDRMErrorReport = new DRMContentListener.DRMErrorReport();

        @Override
        public String toString() {
            return "AcquireRightsResult{" + "mAcquireRightsContext=" + mAcquireRightsContext + ", mDRMErrorReport="
                    + mDRMErrorReport + '}';
        }
    }

    /**
     * @deprecated Use {@link #getSelectedDRMScheme()} instead
     *
     * @return the content type
     */
    @Deprecated
    public String getContentType();

    /**
     * @deprecated Use {@link #getSelectedDRMScheme()} instead
     *
     * @return the DRM scheme
     */
    @Deprecated
    public DRMScheme getDRMScheme();

    /**
     * @return the content format of this content
     */
    public DRMContentFormat getDRMContentFormat();

    /**
     * @return The original content URI
     */
    public URI getOriginalContentURI();

    /**
     * @return the license acquisition URL
     */
    public String getLicenseAcquisitionURL();

    /**
     * Sets the license acquisition URL used when acquiring rights.
     *
     * @param rightsUrl the rights acquisition URL
     */
    public void setLicenseAcquisitionURL(final String rightsUrl);

    /**
     * Set a callback that will receive events of interest for this content, null may be set to unregister any
     * listener.
     *
     * @param listener
     *            set a callback for these events
     */
    public void setDRMContentListener(final DRMContentListener listener);

    /**
     * @return the {@link DRMContentListener} for this object, null if not set
     */
    public DRMContentListener getDRMContentListener();

    /**
     * Enable Hardware DRM
     *
     * @param enable true if hardware DRM should be used, false otherwise
     */
    public void enableHardwareDRM(final boolean enable);

    /**
     * @return true if hardware DRM is supported for this stream, false otherwise
     */
    public boolean isHardwareDRMSupported();

    /**
     * Enable use of persistent Widevine licenses.
     *
     * @param enable true if you wish to make a session persistent, false otherwise
     */
    public void enablePersistentWidevineSession(final boolean enable);

    /**
     * Retrieves a media player for playing this content.
     *
     * @param context The context
     *
     * @return the newly created {@link MediaPlayer}
     */
    public MediaPlayer retrieveMediaPlayer(Context context);

    /**
     * This method is the asynchronous equivalent of the {@link #retrieveMediaPlayer(Context)} method.
     *
     * @param context
     * @param playerListener
     *
     * @return The future
     */
    public Future<MediaPlayer> retrieveMediaPlayerAsync(Context context,
            DRMContentRetrievingPlayerListener playerListener);

    /**
     * @return the {@link DRMRights} for this DRM content
     */
    public DRMRights getDRMRights();

    /**
     * @return the cached {@link DRMRights} for this DRM content
     */
    public DRMRights getCachedDRMRights();

    /**
     * Asynchronously deletes the rights associated with this content. The result is reported to the callback.
     *
     * @param callback
     *
     * @return The future that may be used to cancel the delete rights call
     */
    public Future<DRMError> deleteRightsAsync(final DeleteRightsCallback callback);

    /**
     * Whether this content may be protected or not. This can be an expensive operation.
     *
     * @return true if this may be DRM protected, false if not
     */
    public boolean isProtected();

    /**
     * Whether this content is encrypted in a headless scheme, i.e one where the license is
     * delivered without client intervention.
     *
     * @return true if this is a headless content, false otherwise
     */
    public boolean isHeadlessHLS();

    /**
     * @return true if we are live media, false if static media (VOD)
     */
    public boolean isLive();

    /**
     * Set a customData string to be used for this content.
     *
     * @param customData
     */
    public void setCustomData(final String customData);

    /**
     * Selects the DRM scheme to use for this content.
     *
     * @param drmScheme
     */
    public void selectDRMScheme(final DRMScheme drmScheme);

    /**
     * @return the selected DRM scheme for this DRM content, null if not defined
     */
    public DRMScheme getSelectedDRMScheme();

    /**
     * @return A list of all {@link DRMScheme}s that have been signalled for the stream.
     */
    public List<DRMScheme> getDRMSchemes();

    /**
     * Performs an integrity check of the local cache for this content.
     *
     * @param fullCheck if true, does a complete integrity check, otherwise a fast check is performed
     *
     * @return true if the check is successful, false otherwise
     */
    public boolean performCacheIntegrityCheck(final boolean fullCheck);

    /**
     * Opens this media item and returns a URI accessible by media player implementations.
     *
     * @return The resource corresponding to this content
     */
    public URI open();

    /**
     * Asynchronously opens this media item and returns a URI accessible by media player implementations.
     *
     * @return The future resource corresponding to this content
     */
    public Future<URI> openAsync(DRMContentOpenListener listener);

    /**
     * Releases all resources associated with this instance.
     */
    public void release();

    /**
     * Asynchronously acquires rights for this content.
     */
    public Future<AcquireRightsResult> acquireRightsAsync(final AcquireRightsRequest acquireRightsRequest);

    /**
     * Sets the acquire rights context for this content instance.
     *
     * @see #getAcquireRightsContext()
     *
     * @param acquireRightsContext The acquire rights context, can be null
     */
    public void setAcquireRightsContext(AcquireRightsContext acquireRightsContext);

    /**
     * Returns the acquire rights context for this content instance.
     *
     * @see #setAcquireRightsContext(com.obmelia.drmagent.DRMContent.AcquireRightsContext)
     *
     * @return The acquire rights context for this content instance, can be null
     */
    public AcquireRightsContext getAcquireRightsContext();

    /**
     * Enables download (through {@link DownloadManager}) and play for this DRM content instance.
     *
     * @param downloadAndPlayRequest The download request
     *
     * @return The {@link UUID} Id of the download
     */
    public UUID enableDownloadAndPlay(DownloadAndPlayRequest downloadAndPlayRequest);

    /**
     * Returns the {@link UUID} of this download.
     *
     * @return The {@link UUID}'s download
     */
    public UUID getDownloadAndPlayIdentifier();

    /**
     * Returns <b>true</b> if this content is part of a download, <b>false</b> otherwise
     *
     * @return <b>true</b> if part of a download, <b>false</b> otherwise
     */
    public boolean isDownloadAndPlay();

    /**
     * Returns the {@link MediaManifest} for this content instance
     *
     * @return The {@link MediaManifest} for this content instance
     */
    public MediaManifest getMediaManifest();

    /**
     * Return meta-data for this content.
     *
     * @param drmMetaData
     *
     * @return The metadata, can be null
     */
    @Deprecated
    public String getMetaData(final DRMMetaData drmMetaData);

    /**
     * Sets the download event listener for this content.
     *
     * @param downloadEventListener The download listener
     */
    public void setDownloadEventListener(DownloadManager.DownloadEventListener downloadEventListener);

    /**
     * Returns the download event listener associated to this DRM content, can be null.
     *
     * @return The download event listener, can be null
     */
    public DownloadManager.DownloadEventListener getDownloadEventListener();

    /**
     * @return The {@link DRMContentState} of this content instance
     */
    public DRMContentState getDRMContentState();

    /**
     * Returns the session ID of this content.
     *
     * @return The session ID, can be null
     */
    public UUID getSessionID();

    /**
     * Set the session ID.
     *
     * @param id a session ID
     */
    public void setSessionID(final UUID id);

    public void setVideoQualityLevels(final List<DRMContent.VideoQualityLevel> videoQualityLevelEntries);

    /**
     * Returns the video quality levels that were selected.
     *
     * @return The selected video quality levels
     */
    public List<VideoQualityLevel> getSelectedVideoQualityLevels();

    /**
     * Returns the list of {@link VideoQualityLevel}s that are available inside the media manifest.
     *
     * @return The list of supported video quality levels
     */
    public List<VideoQualityLevel> getVideoQualityLevels();

    /**
     * Returns <b>true</b> if this file has multiple quality levels, <b>false</b> otherwise.
     *
     * @return <b>true</b> if we have multiple video quality levels, <b>false</b> otherwise.
     */
    public boolean hasMultipleVideoQualityLevels();

    /**
     * @return The content ID
     */
    public String getContentID();

    /**
     * Returns the {@link AudioTrack}s that are available for this content
     *
     * @return The list of supported audio tracks
     */
    public List<AudioTrack> getAudioTracks();

    /**
     * Returns the {@link AudioTrack} that is currently selected for this DRM content instance.
     *
     * @return The currently selected audio track
     */
    public AudioTrack getAudioTrack();

    /**
     * Returns the {@link SubtitleTrack}s that are available for this content
     *
     * @return The list of supported subtitle tracks
     */
    public List<SubtitleTrack> getSubtitleTracks();

    /**
     * @return The currently selected subtitle track
     */
    public SubtitleTrack getSubtitleTrack();

    /**
     * @return The subtitle manager associated with the side loaded subtitle tracks
     */
    public SideloadedSubtitleManager getSideloadedSubtitleManager();
    
    /**
     * Selects the specific {@link SubtitleTrack} to use
     *
	 * @param subtitleTrack Subtitle track
     */
    public void setSubtitleTrack(SubtitleTrack subtitleTrack);

    /**
     * Returns <b>true</b> if an acquire rights operation is still pending, <b>false</b> otherwise.
     *
     * @return <b>true</b> if an acquire rights operation is still pending, <b>false</b> otherwise.
     */
    public boolean isAquireRightsPending();

    /**
     * Returns the same data as {@link #getDRMCacheInfo()} does but in an asynchronous manner.
     *
     * @param drmCacheInfoRetrievingListener The DRM Cache info retrieving listener
     * @return The future {@link DRMCacheInfo}
     *
     */
    public Future<DRMCacheInfo> getDRMCacheInfoAsync(DRMCacheInfoRetrievingListener drmCacheInfoRetrievingListener);

    /**
     * Returns true if any cached data exists for the content.
     *
     * @return <b>true</b> if any cached data exists for the content, <b>false</b> otherwise
     */
    public boolean hasCachedData();

    /**
     * Clears data cached for this instance.
     *
     * @return <b>true</b> if the clearing went well, <b>false</b> otherwise
     */
    public boolean clearCachedData();

    /**
     * @return A {@link DRMCacheInfo} for this content instance
     */
    public DRMCacheInfo getDRMCacheInfo();

    /**
     * Returns the session store associated with this DRM Content instance.
     *
     * @return The session store associated with this DRM Content instance
     */
    public Map<String, Object> getDRMContentSessionStore();

    /**
     * Retrieves the license acquisition challenge for this content.
     *
     * @return an opaque byte array or null
     */
    public byte[] retrieveChallenge();

    /**
     * Retrieves the license acquisition challenge for this content, passing the given custom data.
     *
     * @param customData Custom data
     *
     * @return an opaque byte array or null
     */
    public byte[] retrieveChallenge(final String customData);

    /**
     * Enables entitlement verification for the underlying DRM Content
     *
     * @param entitlementDelegate The entitlement delegate for the specified DRMContent instance
     */
    public void setEntitlementDelegate(EntitlementDelegate entitlementDelegate);
    
    /**
     * This media manifest update listener will be invoked on media manifest updates.
     *
     * @param mediaManifestUpdateListener A listener that will be called for all Media Manifest updates
     */
    public void setMediaManifestUpdateListener(MediaManifest.MediaManifestUpdateListener mediaManifestUpdateListener);
    
    /**
     * A request describing what to download for download and play.
     */
    public static class DownloadAndPlayRequest {

        /**
         * The audio tracks to download
         */
        public List<AudioTrack> mAudioTracks = Arrays.asList(DEFAULT_AUDIO_TRACK);

        /**
         * @deprecated The audio quality level used while downloading the audio.
         *
         */
        @Deprecated
        public AudioQualityLevel mAudioQualityLevel = DEFAULT_AUDIO_QUALITY_LEVEL;

        /**
         * The subtitle tracks to download
         */
        public List<SubtitleTrack> mSubtitleTracks = new ArrayList<SubtitleTrack>();

        /**
         * The video quality level to download
         */
        public VideoQualityLevel mVideoQualityLevel;
    }

    /**
     * An audio track
     */
    public static class AudioTrack implements Serializable {

        /**
         * The audio language indicated by the stream; can be null
         */
        public String mLanguage;

        /**
         * The name of this audio track
         */
        public String mName;

        /**
         * Audio codec
         */
        public AudioCodec mAudioCodec = AudioCodec.UNKNOWN;

        /**
         * @deprecated The {@link AudioQualityLevel}s of this audio track
         */
        @Deprecated
        public List<AudioQualityLevel> mAudioQualityLevels;

        /**
         * Additional metadata
         */
        public Map<String, String> mMetaData;

        /**
         * Default constructor
         */
        public AudioTrack() {
        }

        /**
         * Returns the list of audio quality levels
         *
         * @return The list of audio quality levels, empty if none
         */
        @Deprecated
        public List<AudioQualityLevel> getAudioQualityLevels() {

            // A null field yields a shared immutable empty list, so callers must not add to the
            // result. A non-null field is returned as is, so edits to it change this track.
            if (mAudioQualityLevels == null) {
                return Collections.emptyList();
            }

            return mAudioQualityLevels;
        }

        /**
         * @deprecated Use the constructor with three parameters.
         * @param language
         * @param name
         * @param audioQualityLevels
         * @param metaData
         */
        @Deprecated
        public AudioTrack(String language, String name, List<AudioQualityLevel> audioQualityLevels,
                          Map<String, String> metaData) {
            // mAudioCodec stays at its UNKNOWN default. The list and map are stored without
            // copying.
            super();
            mLanguage = language;
            mName = name;
            mAudioQualityLevels = audioQualityLevels;
            mMetaData = metaData;
        }

        /**
         * @param language
         * @param name
         * @param metaData
         */
        public AudioTrack(String language, String name, Map<String, String> metaData) {
            // mAudioQualityLevels stays null here, so getAudioQualityLevels() reports an empty
            // list. mAudioCodec stays UNKNOWN.
            super();
            mLanguage = language;
            mName = name;
            mMetaData = metaData;
        }

        /**
         * Retrieves the meta data associated with this track
         *
         * @return The meta data, empty if none
         */
        public Map<String, String> getMetaData() {

            // Null metadata reads as an immutable empty map. Otherwise the stored map itself is
            // returned and can be changed through it.
            if (mMetaData == null) {
                return Collections.emptyMap();
            }

            return mMetaData;
        }

        /**
         * Equality uses codec, metadata, language and name. mAudioQualityLevels is ignored, so
         * tracks that differ only there are equal. With instanceof, a subclass instance can equal
         * a plain AudioTrack. hashCode must keep using the same fields.
         */
        @Override
        public boolean equals(Object o) {

            if (this == o) {
                return true;
            }

            if (!(o instanceof AudioTrack)) {
                return false;
            }

            AudioTrack audioTrack = (AudioTrack)o;

            // Enum constants are singletons, so != is an exact comparison and handles null.
            if (mAudioCodec != audioTrack.mAudioCodec) {
                return false;
            }

            // Raw fields are compared here, so null metadata and an empty map are unequal, even
            // though getMetaData() returns an empty map for both.
            if (mMetaData != null ? !mMetaData.equals(audioTrack.mMetaData) : (audioTrack.mMetaData != null)) {
                return false;
            }

            // Language comparison is case-sensitive: "en" and "EN" differ.
            if (mLanguage != null ? !mLanguage.equals(audioTrack.mLanguage) : (audioTrack.mLanguage != null)) {
                return false;
            }

            if (mName != null ? !mName.equals(audioTrack.mName) : (audioTrack.mName != null)) {
                return false;
            }

            // Because equality is by value, a track built as ("default", "default", empty map)
            // equals DEFAULT_AUDIO_TRACK, not only the constant itself.
            return true;
        }

        @Override
        public int hashCode() {

            // This is a 31-multiplier fold over the equals fields, with null counting as 0.
            // Example: language "a" (hash 97) and name null give 31 * 97 + 0 = 3007 before codec
            // and metadata are folded in.
            int result = (mLanguage != null ? mLanguage.hashCode() : 0);
            result = 31 * result + (mName != null ? mName.hashCode() : 0);
            // Enum hashCode is identity based, so this value changes between process runs and must
            // not be stored or compared across runs.
            result = 31 * result + (mAudioCodec != null ? mAudioCodec.hashCode() : 0);
            // Null and an empty map both hash to 0. That keeps hashCode consistent with equals,
            // which tells them apart.
            result = 31 * result + (mMetaData != null ? mMetaData.hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            // super.toString() appends Object's class name and identity hash, so two equal tracks
            // print differently.
            return "AudioTrack{" + "mAudioCodec=" + mAudioCodec + ", mLanguage='" + mLanguage + '\'' + ", mName='"
                    + mName + '\'' + ", mMetaData=" + mMetaData + "} " + super.toString();
        }
    }

    /**
     * A subtitle track.
     *
     * @see DRMContent#NO_SUBTITLE_TRACK
     * @see DRMContent#DEFAULT_SUBTITLE_TRACK
     */
    public static class SubtitleTrack implements Serializable {

        /**
         * The name of the subtitle track
         */
        public String mName;

        /**
         * Language identifier if any; can be null
         */
        public String mLanguage;

        /**
         * Additional metadata; can be null
         */
        public Map<String, String> mMetaData;

        /**
         * The subtitle track type
         */
        public SubtitleTrackType mType;

        /**
         * The four CC codec of the subtitles
         */
        public FourCC mFourCC = FourCC.UNKNOWN;

        /**
         * Default constructor
         */
        public SubtitleTrack() {
        }

        /**
         * @param language Language identifier, can be null
         * @param name     Name for the subtitle track
         * @param type     Subtitle track type
         * @param metaData Additional metadata, can be null
         * @param fourCC   The four CC codec for the file
         */
        public SubtitleTrack(String language, String name, SubtitleTrackType type, Map<String, String> metaData,
                             FourCC fourCC) {
            // fourCC is stored as given, so passing null replaces the UNKNOWN default with null.
            // Equals and hashCode accept null.
            super();
            mLanguage = language;
            mName = name;
            mType = type;
            mFourCC = fourCC;
            mMetaData = metaData;
        }

        /**
         * @return The subtitle meta data map, empty if none
         */
        public Map<String, String> getMetaData() {

            if (mMetaData == null) {
                return Collections.emptyMap();
            }

            return mMetaData;
        }

        /**
         * Equality uses language, name, type, FourCC and metadata. A track built with the same
         * values as NO_SUBTITLE_TRACK or DEFAULT_SUBTITLE_TRACK is therefore treated as that
         * marker by equals.
         */
        @Override
        public boolean equals(Object o) {

            if (this == o) {
                return true;
            }

            if (!(o instanceof SubtitleTrack)) {
                return false;
            }

            SubtitleTrack that = (SubtitleTrack)o;

            if (mLanguage != null ? !mLanguage.equals(that.mLanguage) : that.mLanguage != null) {
                return false;
            }

            if (mName != null ? !mName.equals(that.mName) : that.mName != null) {
                return false;
            }

            // mType has no default and may be null; two null types count as equal.
            if (mType != that.mType) {
                return false;
            }

            if (mFourCC != that.mFourCC) {
                return false;
            }

            // Null metadata and an empty map are unequal here, although getMetaData() returns an
            // empty map for both.
            if (mMetaData != null ? !mMetaData.equals(that.mMetaData) : that.mMetaData != null) {
                return false;
            }

            if (mFourCC != null ? !mFourCC.equals(that.mFourCC) : that.mFourCC != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {

            // Same field set as equals. The enum hashes of mType and mFourCC are identity based
            // and differ between runs.
            int result = (mLanguage != null ? mLanguage.hashCode() : 0);
            result = 31 * result + (mName != null ? mName.hashCode() : 0);
            result = 31 * result + (mType != null ? mType.hashCode() : 0);
            result = 31 * result + (mFourCC != null ? mFourCC.hashCode() : 0);
            result = 31 * result + (mMetaData != null ? mMetaData.hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {

            // Unlike AudioTrack.toString(), this adds no identity suffix, so equal tracks print
            // the same.
            return "SubtitleTrack{" + "mLanguage='" + mLanguage + '\'' + ", mName='" + mName + '\'' + ", mType='"
                    + mType + '\'' + ", mFourCC='" + mFourCC + '\'' + ", mMetaData=" + mMetaData + '}';
        }
    }

    /**
     * Data class that defines information about a single video quality level supported by the content.
     */
    public static class VideoQualityLevel implements Serializable {

        /**
         * Selector names mapped to their values, see {@link #addSelector(String, String)}.
         */
        public Map<String, Set<String>> mSelectors = new HashMap<String, Set<String>>();

        /**
         * Video profile
         */
        public VideoProfile mVideoProfile = VideoProfile.UNKNOWN;

        /**
         * Video profile level
         */
        public VideoProfileLevel mVideoProfileLevel = VideoProfileLevel.UNKNOWN;

        /**
         * Video codec
         */
        public VideoCodec mVideoCodec = VideoCodec.UNKNOWN;

        /**
         * The bit rate of this stream quality level (bit/s)
         */
        public int mBitRate;

        /**
         * The stream resolution width of this stream quality level
         */
        public int mWidth;

        /**
         * The stream resolution height of this stream quality level
         */
        public int mHeight;

        /**
         * Additional metadata
         */
        public Map<String, String> mMetaData;

        /**
         * Default constructor
         */
        public VideoQualityLevel() {
        }

        /**
         * @param videoProfile      Video profile
         * @param videoProfileLevel Video profile level
         * @param bitsPerSecond     Bits per seconds
         * @param width             Video width, can be 0
         * @param height            Video height, can be 0
         * @param metaData          Any sort of additional meta data
         */
        public VideoQualityLevel(VideoProfile videoProfile, VideoProfileLevel videoProfileLevel,
                                 final int bitsPerSecond, final int width, final int height,
                                 Map<String, String> metaData) {
            // Stores VideoCodec.UNKNOWN; use the seven-argument form when the codec is known.
            this(VideoCodec.UNKNOWN, videoProfile, videoProfileLevel, bitsPerSecond, width, height, metaData);
        }

        /**
         * @param videoCodec        Video codec
         * @param videoProfile      Video profile
         * @param videoProfileLevel Video profile level
         * @param bitsPerSecond     Bits per seconds
         * @param width             Video width, can be 0
         * @param height            Video height, can be 0
         * @param metaData          Any sort of additional meta data
         */
        public VideoQualityLevel(final VideoCodec videoCodec, VideoProfile videoProfile,
                                 VideoProfileLevel videoProfileLevel, final int bitsPerSecond, final int width,
                                 final int height, Map<String, String> metaData) {
            // Field initializers run before this body, so mSelectors is already an empty HashMap
            // and the selectors are never passed in.
            super();
            mVideoCodec = videoCodec;
            mVideoProfile = videoProfile;
            mVideoProfileLevel = videoProfileLevel;
            // The bit rate is stored unchecked. The SINGLE_ and AUDIO_ONLY_ video level constants
            // pass 0.
            mBitRate = bitsPerSecond;
            mHeight = height;
            mWidth = width;
            // Stored by reference. Null is allowed and is read back as an empty map by
            // getMetaData().
            mMetaData = metaData;
        }

        /**
         * @return The selector names defined for this element
         */
        public List<String> getSelectors() {

            // mSelectors is public and may be reassigned to null, which gives an empty immutable
            // list. Otherwise this is a copy of the names in unspecified HashMap order, so edits
            // to it do not reach this level.
            if (mSelectors == null) {
                return Collections.emptyList();
            }

            return new ArrayList<String>(mSelectors.keySet());
        }

        /**
         * Gets all selector values for a given selector name if any
         *
         * @param selectorName The selector name for which we need to get values
         *
         * @return The list of selector values if any
         */
        public List<String> getSelectorValues(final String selectorName) {

            // An unknown name or a null map gives an immutable empty list. A known name gives a
            // fresh copy of its values in unspecified order.
            if (mSelectors != null) {

                if (mSelectors.containsKey(selectorName)) {
                    return new ArrayList<String>(mSelectors.get(selectorName));
                }
            }

            return Collections.emptyList();
        }

        /**
         * Adds a selectorName with its associated selectorValue
         *
         * @param selectorName  Selector's name
         * @param selectorValue Selector's value
         */
        public void addSelector(final String selectorName, final String selectorValue) {
            // Unlike the getters, this requires mSelectors to be non-null. A null field makes the
            // call throw NullPointerException.
            Set<String> listOfValues = mSelectors.get(selectorName);

            if (listOfValues == null) {
                listOfValues = new HashSet<String>();
                mSelectors.put(selectorName, listOfValues);
            }

            // Values sit in a set, so adding the same name and value twice leaves one entry. Names
            // and values are case-sensitive.
            listOfValues.add(selectorValue);
        }

        /**
         * @return <b>true</b> if some selectors are defined, <b>false</b> otherwise.
         */
        public boolean hasSelectors() {
            // addSelector never leaves a name with an empty set, so a non-empty map means at least
            // one value exists.
            return mSelectors != null && !mSelectors.isEmpty();
        }

        /**
         * Returns the meta data associated with this quality level
         *
         * @return The meta data, empty if none
         */
        public Map<String, String> getMetaData() {

            if (mMetaData == null) {
                return Collections.emptyMap();
            }

            return mMetaData;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(Object o) {

            // All eight fields take part, including selectors and metadata. Two levels with the
            // same bit rate and size but different selectors are unequal. Keep this in step with
            // hashCode.
            if (this == o) {
                return true;
            }

            if (!(o instanceof VideoQualityLevel)) {
                return false;
            }

            VideoQualityLevel that = (VideoQualityLevel)o;

            if (mBitRate != that.mBitRate) {
                return false;
            }

            if (mHeight != that.mHeight) {
                return false;
            }

            if (mWidth != that.mWidth) {
                return false;
            }

            // Selector maps compare per name as sets, so the order in which values were added does
            // not matter.
            if (mSelectors != null ? !mSelectors.equals(that.mSelectors) : that.mSelectors != null) {
                return false;
            }

            if (mMetaData != null ? !mMetaData.equals(that.mMetaData) : that.mMetaData != null) {
                return false;
            }

            if (mVideoCodec != that.mVideoCodec) {
                return false;
            }

            if (mVideoProfile != that.mVideoProfile) {
                return false;
            }

            if (mVideoProfileLevel != that.mVideoProfileLevel) {
                return false;
            }

            return true;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int hashCode() {

            // Same fields as equals, folded with 31 in int arithmetic. With bit rate 500000, width
            // and height 0 and everything else null, the value is 480500000 after the height step.
            // The next multiplications wrap, so the result can be negative.
            int result = (mVideoProfile != null ? mVideoProfile.hashCode() : 0);
            result = 31 * result + (mVideoProfileLevel != null ? mVideoProfileLevel.hashCode() : 0);
            // Enum hashes are identity based, so the result differs between process runs.
            result = 31 * result + (mVideoCodec != null ? mVideoCodec.hashCode() : 0);
            result = 31 * result + mBitRate;
            result = 31 * result + mWidth;
            result = 31 * result + mHeight;
            result = 31 * result + (mSelectors != null ? mSelectors.hashCode() : 0);
            result = 31 * result + (mMetaData != null ? mMetaData.hashCode() : 0);

            return result;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            // Ends with Object.toString(), so equal levels print with different identity suffixes.
            return "VideoQualityLevel{" + "mSelectors=" + mSelectors + ", mVideoProfile=" + mVideoProfile
                    + ", mVideoProfileLevel=" + mVideoProfileLevel + ", mVideoCodec=" + mVideoCodec + ", mBitRate="
                    + mBitRate + ", mWidth=" + mWidth + ", mHeight=" + mHeight + ", mMetaData=" + mMetaData + "} "
                    + super.toString();
        }
    }

    /**
     * Data class that defines information about an audio quality level supported by the content.
     *
     * @deprecated Use audio tracks with {@link AudioTrack}
     */
    @Deprecated
    public static class AudioQualityLevel implements Serializable {

        /**
         * Stored without validation; DEFAULT_AUDIO_QUALITY_LEVEL uses 0.
         */
        public int mBitRate;
        /**
         * Never set by the constructor and ignored by equals and hashCode.
         */
        public AudioCodec mAudioCodec = AudioCodec.UNKNOWN;

        /**
         * @deprecated Constructor for an AudioQualityLevel object
         *
         * @param bitsPerSecond bits per second
         */
        @Deprecated
        public AudioQualityLevel(final int bitsPerSecond) {
            super();
            mBitRate = bitsPerSecond;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(Object o) {

            if (this == o) {
                return true;
            }

            if (!(o instanceof AudioQualityLevel)) {
                return false;
            }

            AudioQualityLevel that = (AudioQualityLevel)o;

            // Only the bit rate decides equality: two levels at 128000 bit/s with different codecs
            // are equal.
            return mBitRate == that.mBitRate;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int hashCode() {
            // The bit rate itself is the hash, which is consistent with equals.
            return mBitRate;
        }

        @Override
        public String toString() {
            return "AudioQualityLevel{" + "mBitRate=" + mBitRate + "} " + super.toString();
        }
    }

    /**
     * Enumeration for all known subtitle track types
     */
    public enum SubtitleTrackType {

        /**
         * SubtitleTrack.mType has no default, so null is possible besides UNKNOWN.
         */
        UNKNOWN, SUBTITLE, CLOSED_CAPTIONS
    }

    /**
     * Audio codecs
     */
    public enum AudioCodec {

        /**
         * UNKNOWN is the initial codec of every AudioTrack and AudioQualityLevel. NONE and MIXED
         * are separate values, not aliases of UNKNOWN.
         */
        UNKNOWN,
        MP3,
        AAC_LC,
        HE_AAC,
        WMA,
        MIXED,
        NONE,
        DTSE,
        AC3,
        EC3;
    }

    /**
     * Enumeration for the video codecs
     */
    public enum VideoCodec {

        /**
         * UNKNOWN is the VideoQualityLevel default and what the six-argument constructor stores.
         */
        UNKNOWN,
        H264,
        VC1,
        H265,
        NONE;
    }

    /**
     * Video profile levels
     */
    public enum VideoProfileLevel {

        /**
         * ONE through FIVE_DOT_ONE are declared in ascending level order, so compareTo follows
         * level order between them. UNKNOWN sorts first and NONE last, so handle those two apart
         * from any ordinal comparison.
         */
        UNKNOWN,
        ONE,
        ONE_DOT_ONE,
        ONE_DOT_TWO,
        ONE_DOT_THREE,
        TWO,
        TWO_DOT_ONE,
        TWO_DOT_TWO,
        THREE,
        THREE_DOT_ONE,
        THREE_DOT_TWO,
        FOUR,
        FOUR_DOT_ONE,
        FOUR_DOT_TWO,
        FIVE,
        FIVE_DOT_ONE,
        NONE;
    }

    /**
     * Video profiles
     */
    public enum VideoProfile {

        /**
         * H264 and HEVC profiles sit on either side of NONE, so ordinal order must not be relied
         * on to group profiles. AUDIO_ONLY marks AUDIO_ONLY_VIDEO_QUALITY_LEVEL.
         */
        UNKNOWN,
        AUDIO_ONLY,
        H264_MAIN_PROFILE,
        H264_EXTENDED_PROFILE,
        H264_HIGH_PROFILE,
        H264_BASE_PROFILE,
        NONE,
        HEVC_MAIN_PROFILE,
        HEVC_MAIN_TEN_PROFILE;
    }

    /**
     * A special video quality level with unknown profile and level, and a bit rate of 0.
     */
    public static final DRMContent.VideoQualityLevel SINGLE_VIDEO_QUALITY_LEVEL = new VideoQualityLevel(
        VideoProfile.UNKNOWN, VideoProfileLevel.UNKNOWN, 0, 0, 0, Collections.<String, String>emptyMap());

    /**
     * A special video quality level used to specify that audio only is required, with a bit rate of 0.
     */
    public static final DRMContent.VideoQualityLevel AUDIO_ONLY_VIDEO_QUALITY_LEVEL = new VideoQualityLevel(
        VideoProfile.AUDIO_ONLY, VideoProfileLevel.NONE, 0, 0, 0, Collections.<String, String>emptyMap());

    /**
     * A generic audio quality level constant with a bit rate of 0.
     */
    @Deprecated
    public static final AudioQualityLevel DEFAULT_AUDIO_QUALITY_LEVEL = new AudioQualityLevel(0);

    /**
     * A generic "single" audio track constant.
     */
    public static final DRMContent.AudioTrack SINGLE_AUDIO_TRACK = new AudioTrack("single", "single",
        Collections.<String, String>emptyMap());

    /**
     * A generic "default" audio track constant.
     */
    public static final DRMContent.AudioTrack DEFAULT_AUDIO_TRACK = new AudioTrack("default", "default",
        Collections.<String, String>emptyMap());

    /**
     * A marker for {@link #setSubtitleTrack(DRMContent.SubtitleTrack)} meaning no subtitle track.
     */
    public static final DRMContent.SubtitleTrack NO_SUBTITLE_TRACK = new SubtitleTrack("none", "none",
        SubtitleTrackType.SUBTITLE, Collections.<String, String>emptyMap(), FourCC.UNKNOWN);

    /**
     * A marker for {@link #setSubtitleTrack(DRMContent.SubtitleTrack)} meaning the default subtitle track.
     */
    public static final DRMContent.SubtitleTrack DEFAULT_SUBTITLE_TRACK = new SubtitleTrack("default", "default",
        SubtitleTrackType.SUBTITLE, Collections.<String, String>emptyMap(), FourCC.UNKNOWN);

    /**
     * Enumeration for the subtitle track four CC codec types
     */
    public enum FourCC {
        /**
         * UNKNOWN is the default FourCC of SubtitleTrack and the value used by both subtitle
         * marker constants.
         */
        UNKNOWN,
        TTML,
        DFXP,
        SUB,
        SRT,
        VTT
    }
}
