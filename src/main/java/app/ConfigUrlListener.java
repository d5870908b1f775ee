/*
 * Fills the debug config text view when config info arrives. A non-null value shows its config URL
 * and reveals the copy button if the fragment's bindCopyableField returns true; a null value shows
 * "Unavailable".
 */
package app;

import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.R;

import o.DebugFragment;
import o.ExtraInformation;

public final class ConfigUrlListener implements ConfigInfoSource.Listener {
    private DebugFragment fragment;

    private View view;

    public ConfigUrlListener(DebugFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onConfigInfo(ExtraInformation configInfo) {
        DebugFragment debugFragment = this.fragment;
        View view = this.view;
        TextView configDetailsTextView = (TextView) view.findViewById(R.id.debug_config_text);
        if (configInfo != null) {
            configDetailsTextView.setText(configInfo.configUrl);
            View copyConfigUrlButton = view.findViewById(R.id.debug_copy_config_url);
            // The copy button is made visible only on a true result; on false its visibility stays
            // as the layout set it.
            if (debugFragment.bindCopyableField(configDetailsTextView, copyConfigUrlButton, configInfo.configUrl, "Config URL")) {
                copyConfigUrlButton.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        configDetailsTextView.setText("Unavailable");
    }
}
