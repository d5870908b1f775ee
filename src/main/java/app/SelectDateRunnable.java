package app;

import android.view.View;

/** Selects a day of the guide's date row once the row has been laid out. */
final class SelectDateRunnable implements Runnable {
    private final EpgDatePicker picker;
    private final View dateView;

    SelectDateRunnable(EpgDatePicker picker, View dateView) {
        this.picker = picker;
        this.dateView = dateView;
    }

    @Override
    public void run() {
        picker.selectDate(dateView);
    }
}
