package o;

import androidx.lifecycle.Observer;

import com.bt.tve.otg.login.LoginRepository;

/** Shows the login error that stands in the panel's error row, and hides the row without one. */
final class TimelineChangedListener implements Observer<LoginRepository.LoginError> {
    private final DebugFragment fragment;
    private final DebugRow errorRow;

    TimelineChangedListener(DebugFragment fragment, DebugRow errorRow) {
        this.fragment = fragment;
        this.errorRow = errorRow;
    }

    @Override
    public void onChanged(LoginRepository.LoginError error) {
        errorRow.setText(error == null ? "" : error.code + ": " + error.message);
        DebugFragment.setRowVisible(error != null, errorRow);
    }
}
