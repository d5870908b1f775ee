package com.obmelia.drmagent;

/**
 * Holds information about how much data has been cached and how many things are cached
 */
public class DRMCacheStatus {

    private long mCachedDataSize;
    private int mNumberOfCachedEntries;

    /**
     * Both values are stored as given, with no check for negative sizes or counts.
     */
    public DRMCacheStatus(long cacheDataSize, int numberOfCachedEntries) {

        this.mCachedDataSize = cacheDataSize;
        this.mNumberOfCachedEntries = numberOfCachedEntries;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DRMCacheStatus)) return false;

        DRMCacheStatus that = (DRMCacheStatus) o;

        // Two statuses are equal only when both the byte size and the entry count match.
        if (mCachedDataSize != that.mCachedDataSize) return false;
        if (mNumberOfCachedEntries != that.mNumberOfCachedEntries) return false;

        return true;
    }

    /**
     * Get the total size of the cached data.
     *
     * @return size of the data cached
     */
    public long getCachedDataSize() {
        return mCachedDataSize;
    }

    /**
     * Get the total number of cached items.
     *
     * @return number of entries cached
     */
    public int getNumberOfCachedEntries() {
        return mNumberOfCachedEntries;
    }

    @Override
    public int hashCode() {
        int result = mNumberOfCachedEntries;
        // This folds the long size into the int hash by XORing its upper and lower 32 bits.
        result = 31 * result + (int) (mCachedDataSize ^ (mCachedDataSize >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "DRMCacheStatus{" +
                "mCachedDataSize=" + mCachedDataSize +
                ", mNumberOfCachedEntries=" + mNumberOfCachedEntries +
                '}';
    }
}
