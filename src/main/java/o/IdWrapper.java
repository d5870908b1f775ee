/*
 * Gson-mapped holder of a single "id" string that prints as that id.
 */
package o;

import com.google.gson.annotations.SerializedName;


public final class IdWrapper {
   @SerializedName("id")
   private String id = "";

   @Override
   public final String toString() {
      return this.id;
   }
}
