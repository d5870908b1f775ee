/*
 * onCreateView inflates the layout, reads the stored TV_REGION preference (falling back to the
 * default region name string) and starts a TvRegionsRequest with this fragment as its listener.
 * The result arrives in read. On success, read appends to the container a header for each country,
 * each followed by rows for that country's regions, with countries and regions sorted. When a
 * ConnectivityProvider is passed, read hides the list and shows the error view instead. Each
 * region row gets a RegionClickListener holding its name.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.tve.otg.R;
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
        View root = layoutInflater.inflate(R.layout.fragment_tv_regions, viewGroup, false);
        this.regionsContainer = (ViewGroup) root.findViewById(R.id.region_list_container);
        this.errorView = (ErrorView) root.findViewById(R.id.region_error_view);
        PreferenceStore store = PreferenceStore.INSTANCE;
        // The selection is read only once, at view creation, so the highlight reflects the
        // preference as it stood then.
        this.selectedRegion = PreferenceStore.getString("TV_REGION", getString(R.string.default_region_name));
        new TvRegionsRequest(this).RemoteActionCompatParcelizer(TrackerEvent.RemoteActionCompatParcelizer.DEFAULT);
        return root;
    }

    @Override
    public final String getTitle() {
        return getString(R.string.tv_region_title);
    }

    @Override
    public final void read(RegionConfig regionList, ConnectivityProvider connectivityProvider) {
        // The response can arrive after the view is gone; in that case it is dropped, so nothing
        // is added to a detached container.
        if (getView() != null) {
            if (connectivityProvider == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Sorts the response array in place by the natural ordering of CountryRegions, so
                // the countries appear in that order.
                Arrays.sort(regionList.mRegions);
                for (RegionConfig.CountryRegions regionGroup : regionList.mRegions) {
                    ViewGroup container = this.regionsContainer;
                    String country = regionGroup.mCountry;
                    View countryView = inflater.inflate(R.layout.tv_region_country, this.regionsContainer, false);
                    ((TextView) countryView.findViewById(R.id.region_country_name)).setText(country);
                    container.addView(countryView);
                    // Region names sort by String natural order, which is case-sensitive, so
                    // uppercase names come before lowercase ones.
                    Arrays.sort(regionGroup.mRegions);
                    String[] regions = regionGroup.mRegions;
                    for (String region : regions) {
                        ViewGroup regionContainer = this.regionsContainer;
                        View regionView = inflater.inflate(R.layout.tv_region_item, regionContainer, false);
                        ((TextView) regionView.findViewById(R.id.tv_region_label)).setText(region);
                        // Only an exact, case-sensitive match with the stored name gets the colour
                        // and tick, so at most one name per country is marked.
                        if (region.equals(this.selectedRegion)) {
                            TextView regionText = (TextView) regionView.findViewById(R.id.tv_region_label);
                            getResources();
                            // Applies a fixed ARGB colour constant directly rather than a colour
                            // resource.
                            regionText.setTextColor(-1316037);
                            ((IconTextView) regionView.findViewById(R.id.tv_region_mark)).setIcon(IconTextView.Icon.TICK);
                        }
                        regionView.setOnClickListener(new RegionClickListener(this, region));
                        regionContainer.addView(regionView);
                    }
                }
                return;
            }
            // A non-null ConnectivityProvider is treated as an error: the list is hidden and the
            // error view renders that provider.
            this.regionsContainer.setVisibility(View.GONE);
            this.errorView.setVisibility(View.VISIBLE);
            this.errorView.setErrorResponse(connectivityProvider);
        }
    }
}
