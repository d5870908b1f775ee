/*
 * ScheduleCallback whose onSchedule ignores any exception it receives.
 */
package o;

public final class NoOpConvivaListener implements ScheduleCallback {
   @Override
   public final void onSchedule(Exception exception) {
   }
}
