package com.bt.tve.otg.download

import com.google.gson.annotations.SerializedName
import o.ResponseParser

/**
 * Reads the JSON answers of BTTV Downloads, logging under its own name.
 */
class DownloadsJSONParser : ResponseParser("DownloadsJSONParser") {
    /**
     * How many downloads BTTV Downloads holds.
     */
    class DownloadCounts {
        @SerializedName("total")
        @JvmField
        val total: Int = 0
    }
}
