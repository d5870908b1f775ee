package app;

/**
 * The spinner is set only when the picker was built with useSpinner true.
 */
public final class EnableSpinnerRunnable implements Runnable {

    private EpgDatePicker acquired;

    @Override
    public final void run() {
        acquired.spinner.setEnabled(true);
    }

    public EnableSpinnerRunnable(EpgDatePicker picker) {
        acquired = picker;
    }
}
