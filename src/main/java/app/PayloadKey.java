/*
 * Lists payload field keys, each paired with the camel-case text used as the key.
 */
package app;

public enum PayloadKey {
    ACCESSIBILITY("accessibility"),
    ASSET_ID("assetId"),
    ASSET_NAME("assetName"),
    CHANNEL_ID("channelId"),
    CHANNEL_NAME("channelName"),
    CONTEXT("context"),
    CORRELATION_ID("correlationId"),
    ERROR("error"),
    ERROR_DEBUG("errorDebug"),
    ERROR_DETAIL("errorDetail"),
    ERROR_TYPE("errorType"),
    EXTRA_DETAIL("extraDetail"),
    LANGUAGE("language"),
    LINK_INDEX("linkIndex"),
    LINK_TYPE("linkType"),
    SEVERITY("severity"),
    OFFER_TYPE("offerType");
    
    /**
     * This text differs from name(); for example, ASSET_ID yields "assetId" and ERROR_DEBUG yields
     * "errorDebug".
     */
    public final String value;

    private PayloadKey(String value) {
        this.value = value;
    }
}
