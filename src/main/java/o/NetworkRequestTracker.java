/*
 * Two yes-or-no checks, one general and one that takes Dimensions.
 */
package o;

public interface NetworkRequestTracker {
   boolean isAllowed();

   boolean isAllowed(Dimensions dimensions);
}
