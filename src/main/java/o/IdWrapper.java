package o;

public final class IdWrapper {
   /**
    * Read and written under the JSON key "id"; starts as the empty string.
    */
   @JsonKey(
      name = "id"
   )
   private String id = "";

   @Override
   public final String toString() {
      return this.id;
   }
}
