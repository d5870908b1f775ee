/*
 * Settings fragment titled by settings_about_label that inflates the shared settings text layout
 * and fills its settings_text view with settings_about_text.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.tve.otg.R;

import app.BaseFragment;

/** About the app, opened from the settings screen: its version and the privacy notice. */
public final class PrivacyFragment extends BaseFragment {

    @Override
    public String getTitle() {
        return getString(R.string.settings_about_label);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is stored in the base class's rootView field and then returned, and attaching
        // it is left to the container.
        rootView = inflater.inflate(R.layout.fragment_settings_text, container, false);
        ((TextView) rootView.findViewById(R.id.settings_text)).setText(R.string.settings_about_text);
        return rootView;
    }
}
