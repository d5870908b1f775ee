/*
 * Holds one StoredState with a timestamp and reports whether a state is present.
 */
package app;

public interface StateStore {

   StoredState getState();

   void setState(StoredState state);

   long getTimestamp();

   boolean hasState();
}
