package app

import com.bt.tve.otg.TVEApplication
import com.bt.tve.otg.drm.DownloadDelegate
import com.bt.tve.otg.util.StorageMonitor
import java.io.File
import java.util.EnumMap

/**
 * The space the app's data takes on the device, by category, as last measured by [refreshUsage].
 */
object StorageUsage {
    enum class Category {
        DOWNLOADS,
        CACHE
    }

    private val usage = EnumMap<Category, Long>(Category::class.java)

    private fun folder(category: Category): File = when (category) {
        Category.DOWNLOADS -> DownloadDelegate.cacheFolder()
        Category.CACHE -> TVEApplication.getInstance().cacheDir
    }

    /** Measures each category again; called off the main thread. */
    @JvmStatic
    fun refreshUsage() {
        val sizes = Category.values().associateWith { folder(it).walkBottomUp().filter(File::isFile).sumOf(File::length) }
        synchronized(usage) { usage.putAll(sizes) }
    }

    @JvmStatic
    fun getUsage(category: Category): Long = synchronized(usage) { usage[category] ?: 0L }

    @JvmStatic
    fun formatSize(bytes: Long): String = StorageMonitor.formatSize(bytes)

    /** Deletes whatever the downloads folder still holds. */
    @JvmStatic
    fun clearDownloads() {
        folder(Category.DOWNLOADS).listFiles()?.forEach { it.deleteRecursively() }
        synchronized(usage) { usage[Category.DOWNLOADS] = 0L }
    }

    /** Deletes what the app's cache holds. */
    @JvmStatic
    fun clearCache() {
        folder(Category.CACHE).listFiles()?.forEach { it.deleteRecursively() }
    }
}
