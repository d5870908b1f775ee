package app;

/** Lets a GuardedSpinner pass the user's selections on again once a programmatic one has settled. */
final class EnableSelectionsRunnable implements Runnable {
    private final GuardedSpinner spinner;

    EnableSelectionsRunnable(GuardedSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void run() {
        spinner.ignoreSelections = false;
    }
}
