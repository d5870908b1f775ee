/*
 * Interface for querying decoder entries by MIME type, secure flag and tunneling flag, with a
 * default backed by MediaCodecUtil.
 */
package o;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

public interface SeekBarPreference {
   SeekBarPreference DECODERS = MediaCodecUtil::IconCompatParcelizer;

   List<PreferenceScreen> queryDecoders(String mimeType, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException;
}
