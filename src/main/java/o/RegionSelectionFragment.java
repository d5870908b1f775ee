package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import app.BaseFragment;

/**
 * Lists countries and their regions from a TvRegionsRequest response, marking the stored TV region.
 */
public class RegionSelectionFragment extends BaseFragment implements TvRegionsRequest.Listener {
    private ErrorView errorView;
    private String selectedRegion;
    private ViewGroup regionsContainer;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View root = layoutInflater.inflate(2131558530, viewGroup, false);
        this.regionsContainer = (ViewGroup) root.findViewById(2131363202);
        this.errorView = (ErrorView) root.findViewById(2131362324);
        PreferenceStore store = PreferenceStore.INSTANCE;
        // Reads "TV_REGION", falling back to a string resource when nothing is stored.
        this.selectedRegion = PreferenceStore.getString("TV_REGION", getString(2131951772));
        // The answer comes back later through read(), with this fragment as the listener.
        new TvRegionsRequest(this).RemoteActionCompatParcelizer(TrackerEvent.RemoteActionCompatParcelizer.DEFAULT);
        return root;
    }

    @Override
    public final String getTitle() {
        return getString(2131952332);
    }

    @Override
    public final void read(RegionConfig regionList, ConnectivityProvider connectivityProvider) {
        // If the view is already gone when the response arrives, nothing is touched.
        if (getView() != null) {
            // A null connectivityProvider means success. Otherwise the list is hidden and the
            // error view shows it.
            if (connectivityProvider == null) {
                LayoutInflater from = LayoutInflater.from(getContext());
                // Sorts the response arrays in place, by the groups' natural order. Groups must be
                // Comparable or this throws.
                Arrays.sort(regionList.mRegions);
                for (RegionConfig.CountryRegions regionGroup : regionList.mRegions) {
                    ViewGroup container = this.regionsContainer;
                    String country = regionGroup.mCountry;
                    View countryView = from.inflate(2131558705, this.regionsContainer, false);
                    ((TextView) countryView.findViewById(2131362149)).setText(country);
                    // Each country header and its regions go into the same flat container, header
                    // first.
                    container.addView(countryView);
                    // Region names sort as plain Strings, case-sensitive.
                    Arrays.sort(regionGroup.mRegions);
                    String[] regions = regionGroup.mRegions;
                    for (String region : regions) {
                        ViewGroup regionContainer = this.regionsContainer;
                        View regionView = from.inflate(2131558706, regionContainer, false);
                        ((TextView) regionView.findViewById(2131363299)).setText(region);
                        // Exact, case-sensitive match against the stored region. That row gets the
                        // highlight colour and a tick.
                        if (region.equals(this.selectedRegion)) {
                            TextView regionText = (TextView) regionView.findViewById(2131363299);
                            getResources();
                            regionText.setTextColor(-1316037);
                            ((IconTextView) regionView.findViewById(2131363300)).setIcon(IconTextView.Icon.TICK);
                        }
                        regionView.setOnClickListener(new RegionClickListener(this, region));
                        regionContainer.addView(regionView);
                    }
                }
                return;
            }
            // 8 is View.GONE and 0 is View.VISIBLE.
            this.regionsContainer.setVisibility(8);
            this.errorView.setVisibility(0);
            this.errorView.setErrorResponse(connectivityProvider);
        }
    }
}
