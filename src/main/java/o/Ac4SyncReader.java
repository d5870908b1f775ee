/*
 * Splits an AC-4 stream into frames and hands each one to a SampleSink as a single timed sample.
 * consume loops over three states: 0 scans for the two-byte sync word, 1 gathers a 16-byte header,
 * and 2 copies the rest of the frame. createTracks must run first, because consume throws while
 * output is null. packetStarted must also set a time before a frame completes.
 */
package o;

import androidx.media3.common.Format;

public final class Ac4SyncReader implements StreamReader {
   private final String trackId;
   private final int sampleRateHz;
   /**
    * Bit reader over the header array. headerBuffer wraps the same array, so bytes copied in
    * through one are parsed and re-sent through the other.
    */
   private final BitCursor headerBits = new BitCursor(new byte[16]);
   private final ByteCursor headerBuffer;
   private Format cachedFormat;
   private long sampleDurationUs;
   private int frameSizeBytes;
   /**
    * 0 seeks sync, 1 reads the header and 2 copies the body. bytesRead counts from the first sync
    * byte, so state 2 starts at 16.
    */
   int state;
   int bytesRead;
   boolean lastWasSyncByte;
   boolean crcFlag;
   /**
    * Starts as a sentinel for no known time, and reset restores it. A frame that completes while
    * this is still set makes consume throw.
    */
   long timeUs;
   SampleSink output;
   String language;

   public Ac4SyncReader() {
      this((String)null, 0);
   }

   public Ac4SyncReader(String trackId0, int sampleRateHz0) {
      this.headerBuffer = new ByteCursor(this.headerBits.data);
      this.state = 0;
      this.bytesRead = 0;
      this.lastWasSyncByte = false;
      this.crcFlag = false;
      this.timeUs = -9223372036854775807L;
      this.trackId = trackId0;
      this.sampleRateHz = sampleRateHz0;
   }

   @Override
   public final void reset() {
      this.state = 0;
      this.bytesRead = 0;
      this.lastWasSyncByte = false;
      this.crcFlag = false;
      this.timeUs = -9223372036854775807L;
   }

   @Override
   public final void packetFinished(boolean packetFinished) {
   }

   @Override
   public final void createTracks(OutputFactory output0, PayloadReader.IdGenerator idGenerator) {
      idGenerator.generateNewId();
      if (idGenerator.trackId != Integer.MIN_VALUE) {
         this.language = idGenerator.formatId;
         if (idGenerator.trackId != Integer.MIN_VALUE) {
            this.output = output0.track(idGenerator.trackId, 1);
         } else {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
         }
      } else {
         throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
      }
   }

   @Override
   public final void packetStarted(long timeUs0, int flags) {
      this.timeUs = timeUs0;
   }

   @Override
   public final void consume(ByteCursor data) {
      if (this.output == null) {
         throw new IllegalStateException();
      } else {
         while(data.limit - data.position > 0) {
            int min;
            switch(this.state) {
            case 0:
               // Searching for the sync word.
               if (this.skipToSyncWord(data)) {
                  this.state = 1;
                  // skipToSyncWord consumed both sync bytes, so they are written back as header
                  // bytes 0 and 1, using 0x41 if that was found. Copying then resumes at offset 2.
                  this.headerBuffer.data[0] = -84;
                  this.headerBuffer.data[1] = (byte)(this.crcFlag ? 65 : 64);
                  this.bytesRead = 2;
               }
               break;
            case 1:
               // Collecting the 16 header bytes.
               if (this.copyHeaderBytes(data, this.headerBuffer.data)) {
                  this.parseHeader();
                  this.headerBuffer.setPosition(0);
                  this.output.sampleData(this.headerBuffer, 16);
                  this.state = 2;
               }
               break;
            case 2:
               // Passing the rest of the frame through.
               min = Math.min(data.limit - data.position, this.frameSizeBytes - this.bytesRead);
               this.output.sampleData(data, min);
               min += this.bytesRead;
               this.bytesRead = min;
               if (min == this.frameSizeBytes) {
                  long timeUs0 = this.timeUs;
                  if (timeUs0 == -9223372036854775807L) {
                     throw new IllegalStateException();
                  }

                  this.output.sampleMetadata(timeUs0, 1, this.frameSizeBytes, 0, null);
                  // packetStarted sets timeUs once per packet, so each later frame in it is
                  // stamped one frame duration later.
                  this.timeUs += this.sampleDurationUs;
                  this.state = 0;
               }
            }
         }

      }
   }

   private boolean copyHeaderBytes(ByteCursor data, byte[] targetBuffer) {
      int l = Math.min(data.limit - data.position, 16 - this.bytesRead);
      System.arraycopy(data.data, data.position, targetBuffer, this.bytesRead, l);
      data.position += l;
      this.bytesRead += l;
      return this.bytesRead == 16;
   }

   // Looks for the sync word 0xAC40 or 0xAC41.
   private boolean skipToSyncWord(ByteCursor data) {
      while(true) {
         if (data.limit - data.position > 0) {
            if (this.lastWasSyncByte) {
               int b = data.data[data.position++] & 255;
               // lastWasSyncByte persists across calls, so a sync word split between two buffers
               // is still found. A 0xAC here may itself start the next sync word, so the flag
               // follows this byte too.
               this.lastWasSyncByte = b == 172;
               if (b != 64 && b != 65) {
                  continue;
               }

               this.crcFlag = b == 65;
               return true;
            }

            this.lastWasSyncByte = (data.data[data.position++] & 255) == 172;
            continue;
         }

         return false;
      }
   }

   private void parseHeader() {
      this.headerBits.byteOffset = 0;
      this.headerBits.bitOffset = 0;
      this.headerBits.checkOffset();
      Ac4HeaderParser.SyncFrame parsedHeader = Ac4HeaderParser.parseSyncFrame(this.headerBits);
      // Builds and sends a Format only on the first header, or when channel count, sample rate or
      // MIME type changed.
      if (this.cachedFormat == null || parsedHeader.channelCount != this.cachedFormat.channelCount || parsedHeader.sampleRate != this.cachedFormat.sampleRate || !"audio/ac4".equals(this.cachedFormat.sampleMimeType)) {
         Format.Builder builder = new Format.Builder();
         builder.id = this.language;
         builder.sampleMimeType = MimeTypeNormalizer.normalize("audio/ac4");
         builder.channelCount = parsedHeader.channelCount;
         builder.sampleRate = parsedHeader.sampleRate;
         builder.tag = this.trackId;
         builder.flags = this.sampleRateHz;
         this.cachedFormat = new TrackFormat(builder, (byte)0);
         this.output.format(this.cachedFormat);
      }

      this.frameSizeBytes = parsedHeader.frameSize;
      // Integer microseconds per frame: 2048 samples at 48000 Hz gives 2048000000 / 48000 = 42666,
      // with the fraction dropped.
      this.sampleDurationUs = (long)parsedHeader.sampleCount * 1000000L / (long)this.cachedFormat.sampleRate;
   }
}
