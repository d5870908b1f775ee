/*
 * Declares observe, which takes player state values and a ScheduleCallback listener.
 */
package o;

interface PlayerStateObserver {
	void observe(PlayerStateValues values, ScheduleCallback listener);
}
