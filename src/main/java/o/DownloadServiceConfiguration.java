/*
 * Builds and keeps the process-wide media download stack: a Media3 DownloadManager wired to a
 * shared database provider, an on-disk SimpleCache and an HTTP data source factory, plus a
 * notification provider made by an injected factory. Each component sits in a static field and is
 * created lazily on first request inside a synchronized getter, so later calls return the same
 * instance. getDownloadManager builds the database provider, cache and upstream factory in turn.
 * setUserAgent must therefore run before the first call to it or to getUpstreamFactory, and
 * setFactory must run before createDataSource.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheEvictor;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.Requirements;

import java.io.File;
import java.util.concurrent.Executors;

public final class DownloadServiceConfiguration {

    public static final DownloadServiceConfiguration INSTANCE = new DownloadServiceConfiguration();

    /**
     * Set through setFactory and read only by createDataSource; it stays null until set.
     */
    private static DownloadNotificationProvider.Factory factory;

    private static HttpDataSource.Factory upstreamFactory;

    private static SimpleCache downloadCache;

    /**
     * Read only when getUpstreamFactory first builds the HTTP factory, so later changes do not
     * reach a factory that already exists.
     */
    private static String userAgent;

    private static DatabaseProvider databaseProvider;

    /**
     * Created once by getDownloadManager; a null context on the first call leaves it unset.
     */
    private static DownloadManager manager;

    static final String TAG = "DownloadServiceConfiguration";

    private DownloadServiceConfiguration() {
    }

    public static void setFactory(DownloadNotificationProvider.Factory newFactory) {
        Intrinsics.checkNotNullParameter(newFactory, "");
        factory = newFactory;
    }

    public static void setUserAgent(String agent) {
        Intrinsics.checkNotNullParameter((Object) agent, "");
        userAgent = agent;
    }

    /**
     * Builds the manager only on the first call with a non-null context; a call with a null
     * context before that reaches the uninitialized-property throw below. The getters lock the
     * single INSTANCE monitor, which is reentrant, so the nested getter calls during construction
     * do not block.
     */
    public final synchronized DownloadManager getDownloadManager(Context context) {
        DownloadManager result;
        if (manager == null && context != null) {
            // getDatabaseProvider caches its result, so the cache and the manager share one
            // DatabaseProvider; download work runs on a fixed pool of six threads.
            DownloadManager created = new DownloadManager(context, getDatabaseProvider(context), getDownloadCache(context), (DataSource.Factory) getUpstreamFactory(), Executors.newFixedThreadPool(6));
            manager = created;
            // One download at a time
            created.setMaxParallelDownloads(1);
            DownloadManager current = manager;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                current = null;
            }
            // Mode 0 is private mode. The preference is read only while the manager is first
            // built, so changing it later does not update the requirements here.
            SharedPreferences sharedPreferences = context.getSharedPreferences("download_service_prefs", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "");
            // Requirement 18 when an unmetered network is required (the default), otherwise 17.
            current.setRequirements(sharedPreferences.getBoolean("unmetered_network_required", true) ? new Requirements(18) : new Requirements(17));
        }
        // Throws if no call has ever supplied a context to build the manager.
        DownloadManager stored = manager;
        if (stored == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            result = null;
        } else {
            result = stored;
        }
        return result;
    }

    private final synchronized DatabaseProvider getDatabaseProvider(Context context) {
        DatabaseProvider access;
        // Only the first caller's context is used to open the database.
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context);
        }
        access = databaseProvider;
        if (access == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            access = null;
        }
        return access;
    }

    public final synchronized HttpDataSource.Factory getUpstreamFactory() {
        HttpDataSource.Factory result;
        // If setUserAgent was never called, the uninitialized-property throw below fires while the
        // factory is being built.
        if (upstreamFactory == null) {
            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
            String agent = userAgent;
            if (agent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                agent = null;
            }
            httpFactory.setUserAgent(agent);
            Intrinsics.checkNotNullExpressionValue(httpFactory, "");
            upstreamFactory = (HttpDataSource.Factory) httpFactory;
        }
        result = upstreamFactory;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            result = null;
        }
        return result;
    }

    public final synchronized Cache getDownloadCache(Context context) {
        Cache cache;
        Intrinsics.checkNotNullParameter(context, "");
        if (downloadCache == null) {
            // NoOpCacheEvictor never evicts, so downloaded data stays until removed explicitly;
            // the directory and provider are fixed at the first call.
            downloadCache = new SimpleCache(getDownloadDirectory(context), (CacheEvictor) new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        SimpleCache current = downloadCache;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            current = null;
        }
        cache = (Cache) current;
        return cache;
    }

    public static File getDownloadDirectory(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        // For a files directory F, the path is F/exodownloads/.
        File file = new File(context.getFilesDir().getAbsolutePath() + "/exodownloads/");
        // mkdir creates only the last path segment. If that fails, downloads go straight into the
        // files directory itself.
        if (!file.exists() && !file.mkdir()) {
            file = context.getFilesDir();
            Intrinsics.checkNotNullExpressionValue(file, "");
        }
        com.bt.tv.common.reporting.Log.d(TAG, "Download path: " + file.getAbsolutePath());
        return file;
    }

    /**
     * Passes the context and string to the injected factory; throws if setFactory was not called
     * first.
     */
    public static DownloadNotificationProvider createDataSource(Context context, String value) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter((Object) value, "");
        DownloadNotificationProvider.Factory current = factory;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            current = null;
        }
        return current.create(context, value);
    }
}
