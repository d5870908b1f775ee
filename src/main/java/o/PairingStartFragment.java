/*
 * Shows the first pairing page, with a search button that starts pairing.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bt.tve.otg.R;

public class PairingStartFragment extends PairingPageFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reuses the view built on an earlier call, so the click listener is set only once.
        if (this.rootView != null) {
            return this.rootView;
        }
        this.rootView = inflater.inflate(R.layout.yv_page_start, container, false);
        this.rootView.findViewById(R.id.yv_start_search).setOnClickListener(new PairingSearchClickListener(this));
        return this.rootView;
    }
}
