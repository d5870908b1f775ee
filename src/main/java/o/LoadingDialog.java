package o;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * A spinner with an optional title and message, shown while an action runs. stateSaved is set
 * once the host has saved its state, when the dialog can no longer be dismissed by a transaction.
 */
public final class LoadingDialog extends DialogFragment {
    public CharSequence title;
    public CharSequence message;
    public boolean stateSaved;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        for (CharSequence text : new CharSequence[]{title, message}) {
            if (text != null) {
                TextView view = new TextView(inflater.getContext());
                view.setText(text);
                layout.addView(view);
            }
        }
        layout.addView(new ProgressBar(inflater.getContext()), 0);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        stateSaved = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }
}
