package o

/**
 * The user's download settings.
 */
object DownloadSettings {
    /**
     * The quality that downloads are made in, lowest first. The stored setting and the native
     * queue call both take its ordinal.
     */
    enum class Quality {
        LOW,
        MEDIUM,
        HIGH
    }

    /** False when the user chose not to download over mobile data (the settings screen's switch). */
    @JvmStatic
    fun isMobileDataAllowed(): Boolean = !PreferenceStore.isMobileDownloadDisabled()
}
