/*
 * Runnable that re-enables the given picker's spinner when run, so it needs a picker built in
 * spinner mode.
 */
package app;

public final class DaySelectorReenabler implements Runnable {

    private EpgDatePicker acquired;

    @Override
    public final void run() {
        acquired.spinner.setEnabled(true);
    }

    public DaySelectorReenabler(EpgDatePicker picker) {
        acquired = picker;
    }
}
