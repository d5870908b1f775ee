package app;

import android.content.Context;
import android.media.MediaCodecInfo;

import core.CodecSupport;

/** The device's decoders under the names start-up checks them by: CodecSupport's. */
final class MediaCapabilities {
    static final String TAG = CodecSupport.TAG;
    /** Whether start-up found an AC3/EAC3 or an EAC3-JOC decoder (it sets them; the Atmos flag goes to the native init) */
    static boolean dolbyAudioSupported, atmosSupported;

    private MediaCapabilities() {
    }

    static boolean isDecoderAvailable(String mimeType) {
        return CodecSupport.isMimeTypeSupported(mimeType);
    }

    static boolean hasAudioFeature(Context context, String encoding) {
        return CodecSupport.isAmazonEncodingSupported(context, encoding);
    }

    static boolean supportsAvc(MediaCodecInfo codecInfo) {
        return CodecSupport.supportsAvc(codecInfo);
    }

    static int getMaxLevel(MediaCodecInfo.CodecCapabilities capabilities, int profile) {
        return CodecSupport.maxProfileLevel(capabilities, profile);
    }

    static MediaCodecInfo pickPreferred(MediaCodecInfo current, MediaCodecInfo other) {
        return CodecSupport.preferHardwareCodec(current, other);
    }

    static String levelName(int level) {
        return CodecSupport.avcLevelName(level);
    }

    static String describe(MediaCodecInfo codecInfo) {
        return CodecSupport.describeCodec(codecInfo);
    }
}
