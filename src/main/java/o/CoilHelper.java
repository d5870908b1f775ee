package o;

import android.content.Context;

import com.bt.tv.common.reporting.Log;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Helper class for Coil (image loading framework) usage
 */
public final class CoilHelper {

    public static final CoilHelper INSTANCE = new CoilHelper();

    private static final String TAG = CoilHelper.class.getSimpleName();

    /**
     * Built from CoilUserAgentProvider and read through getUserAgent.
     */
    private static final notifyFailedToResumeSession userAgent = new endCurrentSession<>(CoilUserAgentProvider.INSTANCE);

    private CoilHelper() {
    }

    /**
     * Get the maximum cache size for a cache directory.
     *
     * @param directory the cache directory
     */
    public static final long getCacheSize(final File directory) {

        return computeCacheSize(directory);
    }

    public static final start createImageLoader(Context context) {

        File tempCacheFile = context.getCacheDir();
        // OkHttp cache
        AppUtils.retain(itemsRemovedAtIndexes.write(tempCacheFile, new File("okhttp_cache")));

        File tempExternalCacheFile = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable; null is then
        // passed to retain.
        File okHttpExternalCacheFile = tempExternalCacheFile != null ? itemsRemovedAtIndexes.write(tempExternalCacheFile, new File("okhttp_cache")) : null;
        AppUtils.retain(okHttpExternalCacheFile);

        // Image cache folder, kept apart from the okhttp_cache folders.
        File cacheDirectory = itemsRemovedAtIndexes.write(context.getCacheDir(), new File("coil_image_cache")); // Local folder where Coil will cache images

        start.read imageLoaderBuilder = new start.read(context);

        // Create and initialise the memory cache
        imageLoaderBuilder.IconCompatParcelizer = (notifyFailedToResumeSession) new endCurrentSession<>(new CoilHelper.MemoryCacheFactory(context));

        // Create and initialise the disk cache
        imageLoaderBuilder.write = (notifyFailedToResumeSession) new endCurrentSession<>(new CoilHelper.DiskCacheFactory(cacheDirectory));

        // Create and initialise the network client
        imageLoaderBuilder.RemoteActionCompatParcelizer = (notifyFailedToResumeSession) new endCurrentSession<>(OkHttpClientFactory.INSTANCE);

        return imageLoaderBuilder.read();
    }

    private static long computeCacheSize(File directory) {
        long cacheSize;

        try {
            // mkdir creates only the last path level. Failure is only logged; getTotalSpace then
            // gives 0 and the 10 MB fallback applies.
            if (!directory.exists()) {
                if (!directory.mkdir()) {
                    Log.e(TAG, "Failed to create cache directory - app's probably going to crash");
                }
            }

            long deviceSize = directory.getTotalSpace();
            long deviceFree = directory.getUsableSpace();

            // E.g. 2 GB free and 32 GB total gives min(1.8 GB, 8 GB) = 1.8 GB, which the next line
            // caps at 100 MB. Float arithmetic is precise enough at these sizes.
            cacheSize = (long) Math.min(deviceFree * 0.9f, deviceSize * 0.25f); // The smaller of 90% of free device space and 25% of total device space
            cacheSize = cacheSize > 100f * 1024f * 1024f ? (long) (100f * 1024f * 1024f) : cacheSize; // limit to 100 MB

            // Zero with no usable space or no directory. The fallback keeps the result positive,
            // as DiskCacheFactory requires.
            if (cacheSize <= 0) {
                cacheSize = 1024 * 1024 * 10; // 10 MB
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Failed to set cache size - using default 10MB", e);
            cacheSize = 1024 * 1024 * 10; // 10 MB
        }

        // Whole megabytes, e.g. 10485760 bytes logs as 10.
        Log.v(TAG, "Image cache set to maximum " + cacheSize / 1024 / 1024 + " MB in " + directory.getAbsolutePath());
        return cacheSize;
    }

    public static final String getUserAgent() {
        return (String) userAgent.IconCompatParcelizer();
    }

    /**
     * Get a new DiskCache.
     */
    private static final class DiskCacheFactory extends Lambda implements Function0 {

        private File diskCacheFile;

        DiskCacheFactory(File diskCacheFileArg) {
            super(0);

            diskCacheFile = diskCacheFileArg;
        }

        @Override
        public final Object invoke() {
            File imageCacheFile = diskCacheFile;

            ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda2.AudioAttributesCompatParcelizer builder =
                    new ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda2.AudioAttributesCompatParcelizer()
                            .IconCompatParcelizer(imageCacheFile);
            // Limit cache size (excluding OkHttp)
            long maxSize = CoilHelper.getCacheSize(imageCacheFile);
            // The sizing shown always returns a positive value; this check keeps the positive-size
            // rule explicit.
            if (maxSize <= 0L) {
                throw new IllegalArgumentException("size must be > 0.");
            }
            builder.IconCompatParcelizer = 0.0;
            builder.AudioAttributesCompatParcelizer = maxSize;
            return builder.AudioAttributesCompatParcelizer();
        }
    }

    /**
     * Get a new MemoryCache.
     */
    private static final class MemoryCacheFactory extends Lambda implements Function0 {

        private Context context;

        MemoryCacheFactory(Context contextArg) {
            super(0);

            context = contextArg;
        }

        @Override
        public final Object invoke() {
            return new query.write(context).RemoteActionCompatParcelizer();
        }
    }

    public static final class UserAgentInterceptor implements ApiAnyClientKey {
        private final String name;

        private final String value;

        public UserAgentInterceptor(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public final ApiApiOptions intercept(ApiAnyClientKey.write chain) {
            ApiApiOptionsHasAccountOptions original = chain.write();
            ApiApiOptionsHasAccountOptions.IconCompatParcelizer builder = new ApiApiOptionsHasAccountOptions.IconCompatParcelizer(original);
            // The builder starts as a copy of the original request. The header is added to the
            // copy, and the copy is sent on.
            builder.AudioAttributesCompatParcelizer.RemoteActionCompatParcelizer(name, value);
            ApiApiOptionsHasAccountOptions request = new ApiApiOptionsHasAccountOptions(builder);
            return chain.RemoteActionCompatParcelizer(request);
        }
    }
}
