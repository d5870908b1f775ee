/*
 * Turns Ogg Opus header packets into a track Format and times audio packets. readHeaders is called
 * once per packet: an identification header creates a 48 kHz Format with the channel count read
 * from the header, the first comment header merges its tags into that Format, and any other packet
 * ends header reading by returning false. reset with headerData set clears the tags-seen flag, so
 * the next comment header is merged again.
 */
package o;

import java.util.Arrays;
import java.util.List;

/** Reads Ogg Opus bitstreams. */
final class OpusReader extends StreamReader {

  private static final byte[] OPUS_HEAD =
      new byte[] {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'}; // ID Header, "OpusHead".
  private static final byte[] OPUS_TAGS =
      new byte[] {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'}; // Comment Header.

  /**
   * Set by the first merged comment header; later comment headers are ignored until reset(true).
   */
  private boolean seenOpusTags;

  /**
   * Returns whether {@code data} starts with the Identification Header.
   */
  public static boolean isOpusHeader(ParsableBuffer buffer) {
    return matchesAndSkip(buffer, OPUS_HEAD);
  }

  @Override
  protected final void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      seenOpusTags = false;
    }
  }
  
  @Override
  protected final boolean readHeaders(ParsableBuffer buffer, long position, SetupData setupData)
      throws androidx.media3.common.ParserException {
    if (matchesAndSkip(buffer, OPUS_HEAD)) {
      // The copy starts at index 0 of the backing array, so the channel count at index 9 is
      // counted from the start of the packet, not from the current position.
      byte[] headerData = Arrays.copyOf(buffer.data, buffer.limit);
      int channelCount = headerData[9] & 0xFF;
      List<byte[]> initializationData = OpusUtil.parseVorbisComments(headerData);
      // A Format that already exists is kept unchanged.
      if (setupData.format != null) {
        return true;
      }
      Format.Builder builder = new Format.Builder();
      builder.sampleMimeType = MediaTypes.getTrackType("audio/opus");
      builder.channelCount = channelCount;
      builder.sampleRate = 48000;
      builder.initializationData = initializationData;
      setupData.format = new Format(builder, (byte) 0);
      return true;
    } else if (matchesAndSkip(buffer, OPUS_TAGS)) {
      // A comment header that arrives before any identification header is rejected.
      if (setupData.format == null) {
        throw new IllegalStateException();
      }
      if (seenOpusTags) {
        return true;
      }
      seenOpusTags = true;
      buffer.setPosition(buffer.position + OPUS_TAGS.length);
      Metadata tags = OggUtil.getMetadata(
          ListUtil.copyOf(OggUtil.readPageHeader(buffer, false, false).payload));
      if (tags == null) {
        return true;
      }
      Format.Builder builder = new Format.Builder(setupData.format, (byte) 0);
      Metadata metadata = setupData.format.metadata;
      builder.metadata = metadata == null
          ? tags
          : tags.copyWithAppendedEntries(metadata.entries);
      setupData.format = new Format(builder, (byte) 0);
      return true;
    } else {
      if (setupData.format == null) {
        throw new IllegalStateException();
      }
      return false;
    }
  }

  @Override
  protected final long readTimeUs(ParsableBuffer buffer) {
    byte[] data = buffer.data;
    // The packet's sample count comes from its first byte and, if there is one, its second; a
    // one-byte packet passes 0.
    long packetSamples = OpusUtil.getPacketSamples(data[0], data.length > 1 ? data[1] : 0);
    return durationSamples * packetSamples / 1000000L;
  }

  private static boolean matchesAndSkip(ParsableBuffer buffer, byte[] header) {
    if (buffer.limit - buffer.position < header.length) {
      return false;
    }
    int last = buffer.position;
    byte[] buf = new byte[header.length];
    System.arraycopy(buffer.data, buffer.position, buf, 0, buf.length);
    buffer.position += buf.length;
    // The position is put back, so a match consumes nothing; callers that need to skip the header
    // move the position themselves, as the comment header branch does.
    buffer.setPosition(last);
    return Arrays.equals(buf, header);
  }

}
