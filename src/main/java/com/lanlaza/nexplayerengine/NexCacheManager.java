/*
 * Keeps per-URL cache metadata on disk under sCacheDirectory, one subdirectory per cache name
 * holding a "<name>.info" metadata file beside the "<name>.info.data" payload path.
 * createNexCacheInfo builds a fresh in-memory record, storeNexCacheInfo writes its fields in a
 * fixed order, and loadNexCacheInfo reads them back in that same order, deleting the .info file if
 * reading fails. retrieveNexCacheInfo scans the root directory and loads each subdirectory as an
 * entry. sCacheDirectory is shared static state and must be set before any call that builds a
 * cache path.
 */
package com.lanlaza.nexplayerengine;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class NexCacheManager {
    private static final String TAG = "NexCacheManager";

    /**
     * Root directory for every cache entry; createCacheFile calls endsWith on it, so a null value
     * throws NullPointerException.
     */
    public static String sCacheDirectory;

    /**
     * Files that cannot be deleted now are scheduled for deletion at JVM exit; parent is set only
     * when one of the two files existed, so with neither present the directory is left alone.
     */
    public static void clearNexCacheInfo(String cacheName) {
        Log.d(TAG, "Deleting NexCacheInfo: " + cacheName);

        File parent = null;
        File f = createCacheFile(cacheName);
        if (f.exists()) {
            parent = new File(f.getParent());
            if (!f.delete()) f.deleteOnExit();
        }
        Log.v(TAG, ".info file deleted for " + cacheName);

        // The .data path is the .info path with ".data" appended, e.g. "/c/ab/ab.info.data", the
        // same path createNexCacheInfo records.
        f = new File(createCacheFile(cacheName).getAbsolutePath() + ".data");
        if (f.exists()) {
            parent = new File(f.getParent());
            if (!f.delete()) f.deleteOnExit();
        }
        Log.v(TAG, ".data file deleted for " + cacheName);


        // File.delete removes only an empty directory, so any other file left inside keeps it
        // until the deleteOnExit retry.
        if (parent != null && parent.exists()) {
            if (!parent.delete()) parent.deleteOnExit();
        }
        Log.v(TAG, "Directory file deleted for " + cacheName);
    }

    /**
     * Builds "<root>/<name>/<name>.info", adding a slash only when root lacks one; e.g. root "/c"
     * and name "ab" give "/c/ab/ab.info". Nothing is created on disk here.
     */
    private static File createCacheFile(String cacheName) {
        return new File(sCacheDirectory
                + (sCacheDirectory.endsWith("/") ? "" : "/")
                + cacheName
                + "/"
                + cacheName
                + ".info");
    }

    /**
     * Sizes start at 0, which isFullyCached treats as not cached; nothing reaches disk until
     * storeNexCacheInfo is called.
     */
    public static NexCacheInfo createNexCacheInfo(String cacheName, URL url) {
        Log.d(TAG, "Creating NexCacheInfo: " + cacheName + "; URL: " + url.toString());
        NexCacheInfo entry = new NexCacheInfo();
        entry.mURL = url;
        entry.mCacheName = cacheName;
        entry.mCachedDataFile = createCacheFile(cacheName).getAbsolutePath() +
                ".data";

        entry.mReceivedSize = 0;
        entry.mTotalSize = 0;

        return entry;
    }

    /**
     * Only the .info file's existence is checked; its contents and the data file are not.
     */
    public static boolean isCached(String cacheName) {
        return createCacheFile(cacheName).exists();
    }

    /**
     * Returns null when the .info file is missing or any read fails; on failure the .info file is
     * deleted, so isCached then reports false for that name.
     */
    public static NexCacheInfo loadNexCacheInfo(String cacheName) {
        Log.d(TAG, "Loading NexCacheInfo for directory: " + cacheName);
        DataInputStream is = null;
        File f = createCacheFile(cacheName);

        if (!f.exists()) {
            Log.w(TAG, "Cache file for directory " + cacheName + " does not exist!!!");
            return null;
        }

        try {
            NexCacheInfo entry = new NexCacheInfo();
            is =
                    new DataInputStream(new BufferedInputStream(new FileInputStream(f)));

            // Read order must match storeNexCacheInfo's write order: name, data path, URL, total
            // size, received size.
            entry.mCacheName = is.readUTF();
            entry.mCachedDataFile = is.readUTF();
            entry.mURL = new URL(is.readUTF());
            entry.mTotalSize = is.readLong();
            entry.mReceivedSize = is.readLong();

            is.close();
            Log.v(TAG, "NexCacheInfo " + cacheName + "loaded!!!");
            return entry;
        } catch (Exception e) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            Log.e(TAG, "Error loading HttpCacheEntry " + cacheName +
                    " from cache, will remove cached item");
            // Only the .info file is removed here; the .data file and the directory stay.
            if (!f.delete()) f.deleteOnExit();
            return null;
        }

    }

    /**
     * The name is computed from the URL string's bytes in the platform default charset via
     * NexUtils.sha1.
     */
    public static String makeCacheName(URL url) {
        return NexUtils.sha1(url.toString().getBytes());
    }

    /**
     * Returns an empty list when the root does not exist and null if any exception escapes; plain
     * files in the root are skipped and unreadable subdirectories are dropped.
     */
    public static List<NexCacheInfo> retrieveNexCacheInfo() {
        try {
            List<NexCacheInfo> cachedContent = new ArrayList<NexCacheInfo>();
            Log.d(TAG, "retrieveNexCacheInfo with cache root (sCacheDirectory)= " +
                    sCacheDirectory);
            File caches = new File(sCacheDirectory);


            if (!caches.exists()) {
                return cachedContent;
            }
            // This only logs; listFiles on a non-directory returns null, so the loop throws and
            // the catch below returns null.
            if (!caches.isDirectory())
                Log.e(TAG, "Cache root directory is actually a file! (" +
                        sCacheDirectory + ")");

            for (File sub : caches.listFiles()) {
                if (!sub.isDirectory()) continue;
                Log.d(TAG, "Found cached directory: " + sub.getName());
                // The directory name is used as the cache name, so an entry is found only if its
                // .info file is named after its directory.
                NexCacheInfo cached = loadNexCacheInfo(sub.getName());
                if (cached == null) {
                    Log.d(TAG, "Cached directory " + sub.getName() + " discarded!");
                    continue;
                }

                Log.d(TAG, "Adding Cached content " + sub.getName() + " to cache!");
                cachedContent.add(cached);
            }
            Log.d(TAG, "Found total cached content = " + cachedContent.size());
            return cachedContent;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * The file path comes from cacheName, while the stored name is entry.mCacheName, so the two
     * can differ; an existing .info file is overwritten because FileOutputStream truncates it.
     */
    public static void storeNexCacheInfo(String cacheName, NexCacheInfo entry) {
        Log.d(TAG, "Store NexCacheInfo in cache: " + entry.mCacheName);
        Log.v(TAG, "Entry: " + entry);

        File f = createCacheFile(cacheName);
        try {
            // The mkdirs result is ignored; if the directory could not be made, createNewFile
            // throws and the method returns without writing.
            f.getParentFile().mkdirs();
            f.createNewFile();
        } catch (IOException ioe) {
            Log.e(TAG, "Error while creating cache file " + cacheName);
            return;
        }
        DataOutputStream os = null;
        try {
            os = new DataOutputStream(new BufferedOutputStream(
                    new FileOutputStream(f)));

            os.writeUTF(entry.mCacheName);
            os.writeUTF(entry.mCachedDataFile);
            // A null field makes writeUTF or toString throw, and the catch below then deletes the
            // partly written .info file.
            os.writeUTF(entry.mURL.toString());
            os.writeLong(entry.mTotalSize);
            os.writeLong(entry.mReceivedSize);

            os.flush();
            os.close();
            Log.v(TAG, "NexCacheInfo cached : " + cacheName);
        } catch (Exception e) {
            Log.e(TAG, "Error while writing out NexCacheInfo (clearing item): " +
                    e.getMessage(), e);
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }

            if (!f.delete()) f.deleteOnExit();
        }


    }

    /**
     * In-memory record of one entry: data file path, cache name, source URL, and total and
     * received byte counts.
     */
    public static class NexCacheInfo {
        public String mCachedDataFile;
        public String mCacheName;
        public URL mURL;

        public long mTotalSize;
        public long mReceivedSize;

        /**
         * Compares all five fields, the same set hashCode uses, so equal records hash alike.
         */
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NexCacheInfo)) return false;

            NexCacheInfo that = (NexCacheInfo) o;

            if (mReceivedSize != that.mReceivedSize) return false;
            if (mTotalSize != that.mTotalSize) return false;
            if (mCacheName != null ? !mCacheName.equals(that.mCacheName) : that.mCacheName !=
                    null)
                return false;
            if (mCachedDataFile != null ? !mCachedDataFile.equals(that.mCachedDataFile) :
                    that.mCachedDataFile != null)
                return false;
            if (mURL != null ? !mURL.equals(that.mURL) : that.mURL != null) return false;

            return true;
        }

        public int hashCode() {
            int result = mCacheName != null ? mCacheName.hashCode() : 0;
            result = 31 * result + (mURL != null ? mURL.hashCode() : 0);
            // Folds the long into an int by XORing its high and low halves, the same scheme
            // Long.hashCode uses.
            result = 31 * result + (int) (mTotalSize ^ (mTotalSize >>> 32));
            result = 31 * result + (int) (mReceivedSize ^ (mReceivedSize >>> 32));
            result = 31 * result + (mCachedDataFile != null ? mCachedDataFile.hashCode() : 0);
            return result;
        }

        /**
         * True only when the data file exists and mReceivedSize is nonzero and equal to
         * mTotalSize; the file's real length is logged but never compared. E.g. 500/500 gives
         * true, 0/0 gives false.
         */
        public boolean isFullyCached() {
            File f = new File(mCachedDataFile);
            Log.d(TAG, "Evaluating cache status for: " + mURL);
            Log.d(TAG, "Cache data file: " + mCachedDataFile);
            if (!f.exists()) {
                Log.d(TAG, "Data file " + f.getAbsolutePath() + " does not exist");
                return false;
            }

            long size = f.length();
            Log.v(TAG, "Cached data file sizes: " + mReceivedSize + "/" +
                    mTotalSize + "/" + size);

            if (mReceivedSize != 0 && mReceivedSize == mTotalSize) {
                Log.d(TAG, "Received vs total size matches, suggesting a " +
                        "fully cached file");
                return true;
            }
            return false;
        }

        public File getCachedDataFile() {
            return new File(mCachedDataFile);
        }


        public String toString() {
            return
                    "NexCacheInfo{" +
                            "mCachedDataFile='" + mCachedDataFile + '\'' +
                            ", mCacheName='" + mCacheName + '\'' +
                            ", mURL=" + mURL +
                            ", mTotalSize=" + mTotalSize +
                            ", mReceivedSize=" + mReceivedSize +
                            '}';
        }
    }
}
