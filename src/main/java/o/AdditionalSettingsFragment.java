/*
 * Builds a screen titled from a string resource, whose only wired control is one button.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bt.tve.otg.R;

import app.BaseFragment;

/** More settings, opened from the settings screen: changing the parental PIN. */
public final class AdditionalSettingsFragment extends BaseFragment {

    @Override
    public String getTitle() {
        return getString(R.string.settings_more_label);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Passing false for attachToRoot lets the container add the returned view itself; the
        // result is stored in the inherited rootView field.
        rootView = inflater.inflate(R.layout.fragment_additional_settings, container, false);
        // The lambda ignores the clicked view and calls a static method, so it reads no fragment
        // state when clicked.
        rootView.findViewById(R.id.change_pin_button).setOnClickListener(view -> ResetJourneyOverlayDialog.showCreatePin());
        return rootView;
    }
}
