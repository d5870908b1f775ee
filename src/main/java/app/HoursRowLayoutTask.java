package app;

/** The hours row's work after its layout pass: its timeline, now that the row can scroll, goes to its time. */
final class HoursRowLayoutTask implements Runnable {
    private final TimelineHoursRow row;

    HoursRowLayoutTask(TimelineHoursRow row) {
        this.row = row;
    }

    @Override
    public void run() {
        this.row.timeline.onHoursRowLaidOut();
    }
}
