/*
 * Stores a boolean in a ValueHolder and reads it back through both getters. A null stored value
 * reads as false.
 */
package o;

public final class ServiceProviderInterface extends ValueHolder {
   public ServiceProviderInterface(boolean value) {
      this.setValue(Boolean.valueOf(value));
   }

   public final Boolean getBoolean() {
      Object value = super.getValue();
      boolean result;
      if (value == null) {
         result = false;
      } else {
         // The cast throws ClassCastException if a non-Boolean value was stored through the base
         // class.
         result = (Boolean)value;
      }

      return result;
   }

   @Override
   public final Object getValue() {
      Object value = super.getValue();
      boolean result;
      if (value != null) {
         // Returned boxed as an Object, so callers of the base getter also never receive null.
         result = (Boolean)value;
      } else {
         result = false;
      }

      return result;
   }
}
