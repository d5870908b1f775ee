/*
 * Splits an incoming byte stream into MPEG audio frames and writes each frame as one sample to a
 * SampleOutput. consume runs a three-state machine: state 0 scans for a sync word, state 1 gathers
 * and parses the 4-byte header in headerScratch, and state 2 copies the frame body until frameSize
 * bytes are written. init must run before consume so the output exists. onPacketStart must supply
 * a timestamp before the first frame completes. The format is built once, from the first valid
 * header; later frames only advance the timestamp by a fixed frame duration.
 */
package o;

import androidx.media3.common.Format;

public final class Mp3Reader implements StreamReader {
   private int bytesRead;
   private boolean sawFrameSync;
   private int frameSize;
   private SampleOutput output;
   private long frameDurationUs;
   private String formatId;
   private boolean formatSet;
   /**
    * 0 means searching for sync, 1 reading the header and 2 reading the frame body. bytesRead
    * counts bytes of the current header or frame across consume calls.
    */
   private int state = 0;
   private final ByteArrayReader headerScratch = new ByteArrayReader(4);
   private final AudioHeaderUtil.Header headerReader;
   private long timeUs;
   private final String language;
   private final int selectionFlags;

   public Mp3Reader() {
      this(null, 0);
   }

   public Mp3Reader(String language, int selectionFlags) {
      // Byte 0 of the header is set to 0xFF once here, because the sync search only stores the
      // second sync byte, at index 1.
      this.headerScratch.data[0] = -1;
      this.headerReader = new AudioHeaderUtil.Header();
      // Unset-timestamp marker: consume throws if a frame completes while timeUs still holds this
      // value.
      this.timeUs = -9223372036854775807L;
      this.language = language;
      this.selectionFlags = selectionFlags;
   }

   @Override
   public final void reset() {
      this.state = 0;
      this.bytesRead = 0;
      this.sawFrameSync = false;
      this.timeUs = -9223372036854775807L;
   }

   @Override
   public final void init(OutputProvider outputs, PayloadReader.IdGenerator idGenerator) {
      // Both track-id checks come after generateNewId, so they throw only if trackId is still
      // Integer.MIN_VALUE.
      idGenerator.generateNewId();
      if (idGenerator.trackId == java.lang.Integer.MIN_VALUE) {
         throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
      } else {
         this.formatId = idGenerator.formatId;
         if (idGenerator.trackId == java.lang.Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
         } else {
            // Creates a track of type 1 for this reader's trackId. consume throws until this has
            // run.
            this.output = outputs.createOutput(idGenerator.trackId, 1);
         }
      }
   }

   @Override
   public final void onPacketStart(long timeUs, int flags) {
      // Each packet's timestamp replaces the running one; frames later in the packet add
      // frameDurationUs to it.
      this.timeUs = timeUs;
   }

   @Override
   public final void onPacketEnd(boolean endOfInput) {
   }

   @Override
   public final void consume(ByteArrayReader data) {
      if (this.output == null) {
         throw new IllegalStateException();
      } else {
         int currentState;
         int length;
         frameLoop:
         while(data.limit - data.position > 0) {
            currentState = this.state;
            if (currentState != 0) {
               if (currentState != 1) {
                  if (currentState != 2) {
                     throw new IllegalStateException();
                  }

                  // bytesRead still holds 4 from the header, so with a frameSize of 417 this state
                  // copies 413 more bytes, possibly over several calls, before committing.
                  length = Math.min(data.limit - data.position, this.frameSize - this.bytesRead);
                  this.output.appendData(data, length);
                  this.bytesRead += length;
                  if (this.bytesRead >= this.frameSize) {
                     int sampleSize = this.frameSize;
                     if (this.timeUs == -9223372036854775807L) {
                        throw new IllegalStateException();
                     }

                     // Commits frameSize bytes, header included, at the current timestamp with
                     // flag value 1.
                     this.output.commitSample(this.timeUs, 1, sampleSize, 0, null);
                     // Stepping by the fixed duration gives successive frames in one packet
                     // distinct times without a new onPacketStart.
                     this.timeUs += this.frameDurationUs;
                     this.bytesRead = 0;
                     this.state = 0;
                  }
               } else {
                  // Fills headerScratch from index bytesRead, which is 2 after a sync, so up to 2
                  // bytes are taken here and the rest may arrive in a later call.
                  length = Math.min(data.limit - data.position, 4 - this.bytesRead);
                  System.arraycopy(data.data, data.position, this.headerScratch.data, this.bytesRead, length);
                  data.position += length;
                  int total = this.bytesRead + length;
                  this.bytesRead = total;
                  if (total >= 4) {
                     this.headerScratch.setPosition(0);
                     // On an invalid header it returns to state 0, and scanning resumes after the
                     // header bytes already consumed.
                     if (!this.headerReader.parse(this.headerScratch.readInt())) {
                        this.bytesRead = 0;
                        this.state = 0;
                     } else {
                        this.frameSize = this.headerReader.frameSize;
                        if (!this.formatSet) {
                           // Example: 1152 samples per frame at 44100 Hz gives 1152000000 / 44100
                           // = 26122 microseconds after integer division.
                           this.frameDurationUs = this.headerReader.samplesPerFrame * 1000000L / this.headerReader.sampleRate;
                           Format.Builder builder = new Format.Builder();
                           builder.id = this.formatId;
                           builder.sampleMimeType = MimeTypeUtil.normalize(this.headerReader.mimeType);
                           builder.maxInputSize = 4096;
                           builder.channelCount = this.headerReader.channelCount;
                           builder.sampleRate = this.headerReader.sampleRate;
                           builder.language = this.language;
                           builder.selectionFlags = this.selectionFlags;
                           Format format = new TrackFormat(builder, (byte) 0);
                           this.output.setFormat(format);
                           this.formatSet = true;
                        }

                        // Rewinds headerScratch so its 4 header bytes open the sample in the
                        // output.
                        this.headerScratch.setPosition(0);
                        this.output.appendData(this.headerScratch, 4);
                        this.state = 2;
                     }
                  }
               }
            } else {
               // Looks for a 0xFF byte followed by a byte with its top three bits set.
               byte[] bytes = data.data;
               int index = data.position;
               int end = data.limit;

               boolean isFF;
               int foundSync;
               for(; index < end; ++index) {
                  if ((bytes[index] & 255) == 255) {
                     isFF = true;
                  } else {
                     isFF = false;
                  }

                  // sawFrameSync records whether the previous byte was 0xFF and survives across
                  // consume calls, so a sync word split between two buffers is still found.
                  if (this.sawFrameSync && (bytes[index] & 224) == 224) {
                     foundSync = 1;
                  } else {
                     foundSync = 0;
                  }

                  this.sawFrameSync = isFF;
                  if (foundSync != 0) {
                     data.setPosition(index + 1);
                     this.sawFrameSync = false;
                     // Only the second sync byte is stored; index 0 already holds 0xFF from the
                     // constructor.
                     this.headerScratch.data[1] = bytes[index];
                     this.bytesRead = 2;
                     this.state = 1;
                     continue frameLoop;
                  }
               }

               // No sync word in this buffer, so all of it is consumed; sawFrameSync keeps the
               // last byte's state.
               data.setPosition(end);
            }
         }

      }
   }
}
