package com.obmelia.drmagent;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds information about the cached state of a content URI: its cache state, durations,
 * access times and the cached video quality level, audio and subtitle tracks.
 */
public class DRMCacheInfo {

	/**
	 * This name is only passed to the size callback. It is not part of equals, hashCode or
	 * toString.
	 */
	private final String mCacheName;
	private DRMCacheState mDRMCacheState;
	private long mDurationCached;
	private long mLastRead;
	private long mLastWrite;
	private URI mURI;
	private DRMContent.VideoQualityLevel mCachedVideoQualityLevel;
	private List<DRMContent.AudioTrack> mCachedAudioTracks;
	private List<DRMContent.SubtitleTrack> mCachedSubtitleTracks;
	private long mDuration;
	private CalculateCachedSizeCallback mCalculateCachedSizeCallback;
	// null until calculated via getCachedDataSize
	private Long mCachedDataSize;

	/**
	 * The track lists are stored by reference, not copied. Later changes to the caller's lists
	 * show up here and in equals and hashCode.
	 */
	public DRMCacheInfo(URI mURI, String cacheName, DRMCacheState mDRMCacheState, DRMContent.VideoQualityLevel mCachedVideoQualityLevel, List<DRMContent.AudioTrack> mCachedAudioTracks, List<DRMContent.SubtitleTrack> mCachedSubtitleTracks, long mDuration, long mDurationCached, long mLastRead, long mLastWrite, CalculateCachedSizeCallback mCalculateCachedSizeCallback) {
		this.mCacheName = cacheName;
		this.mDRMCacheState = mDRMCacheState;
		this.mDurationCached = mDurationCached;
		this.mLastRead = mLastRead;
		this.mLastWrite = mLastWrite;
		this.mURI = mURI;
		this.mCachedVideoQualityLevel = mCachedVideoQualityLevel;
		this.mCachedAudioTracks = mCachedAudioTracks;
		this.mCachedSubtitleTracks = mCachedSubtitleTracks;
		this.mDuration = mDuration;
		this.mCalculateCachedSizeCallback = mCalculateCachedSizeCallback;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof DRMCacheInfo)) return false;

		DRMCacheInfo that = (DRMCacheInfo) o;

		// The lazily filled data size takes part in equality. Two otherwise identical entries
		// differ once only one of them has computed its size.
		if (mCachedDataSize != null ? !mCachedDataSize.equals(that.mCachedDataSize) : that.mCachedDataSize != null)
			return false;
		if (mDuration != that.mDuration) return false;
		if (mDurationCached != that.mDurationCached) return false;
		if (mLastRead != that.mLastRead) return false;
		if (mLastWrite != that.mLastWrite) return false;
		if (mCachedAudioTracks != null ? !mCachedAudioTracks.equals(that.mCachedAudioTracks) : that.mCachedAudioTracks != null)
			return false;
		if (mCachedSubtitleTracks != null ? !mCachedSubtitleTracks.equals(that.mCachedSubtitleTracks) : that.mCachedSubtitleTracks != null)
			return false;
		if (mCachedVideoQualityLevel != null ? !mCachedVideoQualityLevel.equals(that.mCachedVideoQualityLevel) : that.mCachedVideoQualityLevel != null)
			return false;
		if (mDRMCacheState != that.mDRMCacheState) return false;
		if (mURI != null ? !mURI.equals(that.mURI) : that.mURI != null) return false;

		return true;
	}

	/**
	 * Get all the audio tracks that are cached for the resource represented by this object.
	 *
	 * @return list of audio tracks which are cached.
	 */
	public List<DRMContent.AudioTrack> getCachedAudioTracks() {
		return mCachedAudioTracks;
	}

	/**
	 * Get the cached data size.
	 *
	 * @param loadCachedDataSize If true, a previously calculated size is reused when available;
	 *                           if false, the size is always recalculated.
	 * @return the cached data size
	 */
	public long getCachedDataSize(boolean loadCachedDataSize) {
		// When false is passed, the callback runs on every call. When true is passed, it runs only
		// until a size has been stored, so two calls with true invoke it once. A null callback
		// throws NullPointerException at this point.
		if (!loadCachedDataSize || mCachedDataSize == null) {
			mCachedDataSize = mCalculateCachedSizeCallback.calculate(mCacheName);
		}
		// The stored Long is unboxed into the long return value.
		return mCachedDataSize;
	}

	/**
	 * Get all the subtitles that are cached for the resource represented by this object.
	 *
	 * @return list of subtitles that are cached.
	 */
	public List<DRMContent.SubtitleTrack> getCachedSubtitleTracks() {
		return mCachedSubtitleTracks;
	}

	/**
	 * Get the cached video quality level for the resource represented by this object
	 *
	 * @return the cached video quality level.
	 */
	public DRMContent.VideoQualityLevel getCachedVideoQualityLevel() {
		return mCachedVideoQualityLevel;
	}

	/**
	 * Get the DRMCacheState of the URI represented by this object
	 *
	 * @return the DRMCacheState.
	 */
	public DRMCacheState getDRMCacheState() {
		return mDRMCacheState;
	}

	/**
	 * Returns a DownloadAndPlayRequest for all the cached audio/subtitle tracks and the cached video level
	 * for the URI represented by this object.
	 *
	 * @return DownloadAndPlayRequest for everything currently cached.
	 */
	public DRMContent.DownloadAndPlayRequest getDownloadAndPlayRequest() {

		DRMContent.DownloadAndPlayRequest downloadAndPlayRequest = new DRMContent.DownloadAndPlayRequest();

		// Both lists are copied, so changing the request does not alter this entry. The copy
		// constructors throw NullPointerException if either cached list is null.
		downloadAndPlayRequest.mAudioTracks = new ArrayList<DRMContent.AudioTrack>(mCachedAudioTracks);
		downloadAndPlayRequest.mSubtitleTracks = new ArrayList<DRMContent.SubtitleTrack>(mCachedSubtitleTracks);
		// The video quality level is shared with this entry, not copied.
		downloadAndPlayRequest.mVideoQualityLevel = mCachedVideoQualityLevel;

		return downloadAndPlayRequest;
	}

	/**
	 * Get the duration of the content.
	 *
	 * @return duration of the content.
	 */
	public long getDuration() {
		return mDuration;
	}

	/**
	 * Get the duration currently cached.
	 *
	 * @return Duration cached
	 */
	public long getDurationCached() {
		return mDurationCached;
	}

	/**
	 * Get the time this entry was last read.
	 *
	 * @return last read time
	 */
	public long getLastRead() {
		return mLastRead;
	}

	/**
	 * Get the time this entry was last written.
	 *
	 * @return last write time
	 */
	public long getLastWrite() {
		return mLastWrite;
	}

	/**
	 * Gets the URI that this object is storing the information for.
	 *
	 * @return the URI this is for.
	 */
	public URI getURI() {
		return mURI;
	}

	@Override
	public int hashCode() {
		int result = mURI != null ? mURI.hashCode() : 0;
		result = 31 * result + (mDRMCacheState != null ? mDRMCacheState.hashCode() : 0);
		// This folds the 64-bit value into an int by XORing its high and low halves, the same
		// result as Long.hashCode. The other long fields are folded the same way.
		result = 31 * result + (int) (mDurationCached ^ (mDurationCached >>> 32));
		result = 31 * result + (int) (mDuration ^ (mDuration >>> 32));
		// This includes the lazily computed size, so the hash can change after getCachedDataSize
		// stores a value.
		result = 31 * result + (mCachedDataSize != null ? mCachedDataSize.hashCode() : 0);
		result = 31 * result + (int) (mLastWrite ^ (mLastWrite >>> 32));
		result = 31 * result + (int) (mLastRead ^ (mLastRead >>> 32));
		result = 31 * result + (mCachedVideoQualityLevel != null ? mCachedVideoQualityLevel.hashCode() : 0);
		result = 31 * result + (mCachedAudioTracks != null ? mCachedAudioTracks.hashCode() : 0);
		result = 31 * result + (mCachedSubtitleTracks != null ? mCachedSubtitleTracks.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "DRMCacheInfo{" +
				"mURI=" + mURI +
				", mDRMCacheState=" + mDRMCacheState +
				", mDurationCached=" + mDurationCached +
				", mDuration=" + mDuration +
				", mCachedDataSize=" + mCachedDataSize +
				", mLastWrite=" + mLastWrite +
				", mLastRead=" + mLastRead +
				", mCachedVideoQualityLevel=" + mCachedVideoQualityLevel +
				", mCachedAudioTracks=" + mCachedAudioTracks +
				", mCachedSubtitleTracks=" + mCachedSubtitleTracks +
				'}';
	}

	/**
	 * Calculates the cached data size for a cache name.
	 */
	public interface CalculateCachedSizeCallback {

		/**
		 * This gets the name this entry was built with and returns the size to store. The size is
		 * reused when getCachedDataSize is passed true.
		 */
		long calculate(String cacheName);
	}
}
