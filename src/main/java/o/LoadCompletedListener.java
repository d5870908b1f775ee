package o;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bt.tve.otg.login.LoginRepository;

/** On each login type, reloads the panel's state: the action's label, and the error row only while logged in. */
final class LoadCompletedListener implements Observer<LoginRepository.LoginType> {
    private final DebugFragment fragment;
    private final TextView action;
    private final DebugRow errorRow;

    LoadCompletedListener(DebugFragment fragment, TextView action, DebugRow errorRow) {
        this.fragment = fragment;
        this.action = action;
        this.errorRow = errorRow;
    }

    @Override
    public void onChanged(LoginRepository.LoginType type) {
        DebugConfig config = fragment.debugConfig;
        config.loader.load(null);
        action.setText(config.label);
        DebugFragment.setRowVisible(type == LoginRepository.LoginType.LOGGED_IN && errorRow.length() > 0, errorRow);
    }
}
