/*
 * Maps each MIME type string the agent recognizes to a constant, grouped by DRM system and media
 * family. fromContentType scans all constants for an exact string match and falls back to the
 * binary octet-stream constant, while getContentType returns the stored string.
 */
package com.obmelia.drmagent;

/**
 * Content-types known to the DRM Agent
 */
public enum DRMContentType {

    // OMA DRM
    DRM_MIMETYPE_MESSAGE_STRING("application/vnd.oma.drm.message"),
    DRM_MIMETYPE_RIGHTS_XML_STRING("application/vnd.oma.drm.rights+xml"),
    DRM_MIMETYPE_RIGHTS_WBXML_STRING("application/vnd.oma.drm.rights+wbxml"),
    DRM_MIMETYPE_CONTENT_STRING("application/vnd.oma.drm.content"),
    DRM_MIMETYPE_DCF_STRING("application/vnd.oma.drm.dcf"),
    DRM_MIMETYPE_ROAP_TRIGGER_XML_STRING("application/vnd.oma.drm.roap-trigger+xml"),
    DRM_MIMETYPE_ROAP_TRIGGER_WBXML_STRING("application/vnd.oma.drm.roap-trigger+wbxml"),
    DRM_MIMETYPE_ROAP_PDU_XML_STRING("application/vnd.oma.drm.roap-pdu+xml"),

    DRM_MIMETYPE_DD_STRING("application/vnd.oma.dd+xml"),

    // Play Ready
    DRM_MIMETYPE_PR_INITIATOR_XML_STRING("application/vnd.ms-playready.initiator+xml"),
    DRM_MIMETYPE_PR_LICENSE_STRING("application/vnd.ms-wmdrm.lic-resp"),
    DRM_MIMETYPE_PR_ENVELOPE("application/vnd.ms-playready.envelope"),
    /**
     * PlayReady revocation data uses the generic application/octet-stream type, so a lookup of
     * that string returns this constant, not the binary/octet-stream fallback.
     */
    DRM_MIMETYPE_PR_REVOCATION_DATA("application/octet-stream"),

    // HLS/M3U
    DRM_MIMETYPE_M3U8_APPLE("application/vnd.apple.mpegurl"),
    DRM_MIMETYPE_M3U_AUDIO_ONLY("audio/x-mpegurl"),
    DRM_MIMETYPE_M3U("audio/mpegurl"),
    DRM_MIMETYPE_M3U_ALT("application/x-mpegURL"),

    // Misc
    DRM_MIMETYPE_TEXT_XML("text/xml"),
    DRM_MIMETYPE_OBMELIA_CONTENT_DESCRIPTOR("application/vnd.obmelia.content.descriptor"),

    DRM_MIMETYPE_ASF("video/x-ms-asf"),
    DRM_MIMETYPE_WMV("video/x-ms-wmv"),
    DRM_MIMETYPE_WMA("audio/x-ms-wma"),
    /**
     * fromContentType returns this constant when nothing matches, including for null input.
     */
    DRM_MIMETYPE_BINARY_OCTET_STREAM("binary/octet-stream"),

    DRM_MIMETYPE_VIDEO_MP2T("video/mp2t"),
    DRM_MIMETYPE_AUDIO_XAAC("audio/x-aac"),
    DRM_MIMETYPE_AUDIO_AAC("audio/aac"),
    DRM_MIMETYPE_AUDIO_MPEG("audio/mpeg"),

    // Play Ready media
    DRM_MIMETYPE_PLAYREADY_VIDEO("video/vnd.ms-playready.media.pyv"),
    DRM_MIMETYPE_PLAYREADY_AUDIO("audio/vnd.ms-playready.media.pya"),

    // For MP4 content
    DRM_MIMETYPE_MPEG4_VIDEO("video/mp4"),
    DRM_MIMETYPE_MPEG4_AUDIO("audio/mp4"),
    DRM_MIMETYPE_MPEG4_APPLICATION("application/mp4"),

    // Mime types for MPEG dash
    DRM_MIMETYPE_DASH_APPLICATION("application/dash+xml");

    /**
     * Set once in the constructor; every constant's string is distinct, so a lookup returns at
     * most one matching constant.
     */
    private String _contentType;

    DRMContentType(String contentType) {
        _contentType = contentType;
    }

    /**
     * Matching is case-sensitive and exact: "Audio/MP4" or "audio/mp4; codecs=..." finds nothing
     * and yields DRM_MIMETYPE_BINARY_OCTET_STREAM. The scan is linear over values(), which builds
     * a new array on each call.
     */
    public static DRMContentType fromContentType(String contentType) {

        for (final DRMContentType drmContentType : DRMContentType.values()) {
            if (drmContentType._contentType.equals(contentType)) {
                return drmContentType;
            }
        }

        // Return a default (base) mime-type if none was found
        return DRM_MIMETYPE_BINARY_OCTET_STREAM;
    }

    public final String getContentType() {
        return _contentType;
    }
}
