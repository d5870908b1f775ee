package o;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelProvider;

/** The confirm button of the recordings history's unpair prompt: unpairs the box and shows a failure's error. */
final class UnpairClickListener implements DialogInterface.OnClickListener {
    private final RecordingsHistoryFragment fragment;

    UnpairClickListener(RecordingsHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RecordingsHistoryFragment.dismissDialog(dialog);
        new ViewModelProvider(fragment).get(PairingViewModel.class).unpair()
                .observe(fragment, RecordingsHistoryFragment::showResultError);
    }
}
