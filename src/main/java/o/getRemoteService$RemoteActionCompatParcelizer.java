/*
 * Supplies a request body whose content is a Response value. The media type and that value are
 * fixed at construction. The length comes from the value's RemoteActionCompatParcelizer(), and
 * writing hands the whole value to the sink's AudioAttributesCompatParcelizer method.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

// Request body backed by a Response value.
public final class getRemoteService$RemoteActionCompatParcelizer extends ApiApiOptionsHasGoogleSignInAccountOptions {
   private ApiAbstractClientBuilder mediaType;
   private Response content;

   public getRemoteService$RemoteActionCompatParcelizer(ApiAbstractClientBuilder mediaType, Response content) {
      this.mediaType = mediaType;
      this.content = content;
   }

   @Override
   public final ApiAbstractClientBuilder contentType() {
      return this.mediaType;
   }

   @Override
   public final long contentLength() {
      // The length is asked of the content on every call rather than cached.
      return this.content.RemoteActionCompatParcelizer();
   }

   @Override
   public final void writeTo(ResolvingResultCallbacks sink) {
      Intrinsics.checkNotNullParameter(sink, "");
      sink.AudioAttributesCompatParcelizer(this.content);
   }
}
