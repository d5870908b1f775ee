/*
 * Supplies a request body made of byteCount bytes of an array, starting at offset, with a fixed
 * media type. The array is stored by reference, so changes to it after construction show up in
 * later writes.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

// Request body backed by a slice of a byte array.
public final class ByteArrayRequestBody extends ApiApiOptionsHasGoogleSignInAccountOptions {
   private int byteCount;
   private ApiAbstractClientBuilder mediaType;
   private int offset;
   private byte[] content;

   public ByteArrayRequestBody(ApiAbstractClientBuilder mediaType, int byteCount, byte[] content, int offset) {
      this.mediaType = mediaType;
      this.byteCount = byteCount;
      this.content = content;
      this.offset = offset;
   }

   @Override
   public final ApiAbstractClientBuilder contentType() {
      return this.mediaType;
   }

   @Override
   public final long contentLength() {
      // The length is the stored count widened to long. offset plus byteCount must stay within
      // content, because writeTo passes the slice straight to the sink.
      return this.byteCount;
   }

   @Override
   public final void writeTo(ResolvingResultCallbacks sink) {
      Intrinsics.checkNotNullParameter(sink, "");
      sink.write(this.content, this.offset, this.byteCount);
   }
}
