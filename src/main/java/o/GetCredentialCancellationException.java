/*
 * Owns a list of GetCredentialCustomException items. validateItems checks that the list reference
 * is non-null, then reads each element from the last back to the first.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

final class GetCredentialCancellationException {
   private final ArrayList<GetCredentialCustomException> items = new ArrayList<>();

   public GetCredentialCancellationException() {
   }

   public final void validateItems() {
      Intrinsics.checkNotNull(this.items, "");

      for(int i = this.items.size() - 1; i >= 0; --i) {
         GetCredentialCustomException item = this.items.get(i);
      }

   }
}
