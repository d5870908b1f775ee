/*
 * An abstract source of an array of names paired with one long value.
 */
package o;

public abstract class GdprConfigurationUpdate {
   public abstract String[] getNames();

   public abstract long getValue();
}
