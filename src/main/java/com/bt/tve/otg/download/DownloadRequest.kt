package com.bt.tve.otg.download

/**
 * A download to queue with BTTV Downloads: the asset's texts, its ids by content type, and the
 * stream, licence and offer it is downloaded from.
 */
interface DownloadRequest {
    /** A name of o.ProductType: BRAND, COLLECTION or PROGRAM */
    val type: String
    val parentId: String
    val assetId: String
    val seriesId: String?
    val title: String?
    val subtitle: String?
    val synopsis: String?
    val imageUrl: String?
    val seasonNumber: Int
    val episodeNumber: Int
    val channelName: String?
    val genre: String?
    val ageRating: String?
    val guidance: String?
    /** In seconds */
    val duration: Long?
    val contentUrl: String?
    val licenseUrl: String?
    val expiry: String?
    val isHd: Boolean
    val productId: String?
    val offerId: String?
    val availableFrom: Int
    val availableTo: Int
    val isAudioDescribed: Boolean
    val isSubtitled: Boolean
    val language: String?
}
