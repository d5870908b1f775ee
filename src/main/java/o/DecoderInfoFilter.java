/*
 * Narrows the decoder list that MediaCodecUtil returns for a MIME type using one filter
 * configuration. A decoder with audio capabilities is judged first by the audio name rule, and by
 * the audio criteria only when the name rule gives no verdict. Video decoders go through the video
 * pair of rules the same way. Decoders with neither capability, or with no verdict from either
 * rule, stay in the result.
 */
package o;

import android.media.MediaCodecInfo;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.List;

public final class DecoderInfoFilter implements DecoderSelector {
    // configuration parameters:
    private DecoderFilters.Config filterConfig;

    public DecoderInfoFilter(DecoderFilters.Config filterConfig) {
        this.filterConfig = filterConfig;
    }

    @Override
    public final List getDecoders(String mimeType, boolean requiresSecureDecoder,
                                  boolean requiresTunnelingDecoder)
            throws MediaCodecUtil.DecoderQueryException {

        DecoderFilters.Config filterConfig = this.filterConfig;

        List<DecoderInfo> decoderInfos = MediaCodecUtil.getDecoderInfos(
                mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        List<DecoderInfo> filtered = new ArrayList<>();
        for (DecoderInfo decoderInfo : decoderInfos) {
            MediaCodecInfo.CodecCapabilities capabilities = decoderInfo.capabilities;
            Boolean allowed = null;
            // Audio is checked first, so a codec reporting both audio and video capabilities is
            // judged only by the audio rules.
            if (capabilities != null && capabilities.getAudioCapabilities() != null) {
                String audioDecoderName = filterConfig.audioDecoderName;
                // A null result means the name rule has no verdict, and only then is the criteria
                // rule consulted.
                allowed = DecoderFilters.Rules.allowByName(audioDecoderName, decoderInfo);
                if (allowed == null) {
                    allowed = DecoderFilters.Rules.allowByCriteria(filterConfig.audioCriteria, decoderInfo);
                }
            } else if (capabilities != null && capabilities.getVideoCapabilities() != null) {
                allowed = DecoderFilters.Rules.allowByName(filterConfig.videoDecoderName, decoderInfo);
                if (allowed == null) {
                    allowed = DecoderFilters.Rules.allowByCriteria(filterConfig.videoCriteria, decoderInfo);
                }
            }
            // decoders without a verdict are kept
            if (allowed == null || allowed) {
                filtered.add(decoderInfo);
            }
        }
        return new ArrayList<>(filtered);

    }

}
