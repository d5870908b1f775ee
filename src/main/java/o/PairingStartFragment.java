package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PairingStartFragment extends PairingPageFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView still runs on every call, but its returned view is ignored.
        super.onCreateView(inflater, container, savedInstanceState);
        // The first inflated view is reused, so later calls skip inflation and the click listener
        // is attached only once.
        if (this.rootView != null) {
            return this.rootView;
        }
        this.rootView = inflater.inflate(2131558748, container, false);
        this.rootView.findViewById(2131362010).setOnClickListener(new PairingSearchClickListener(this));
        return this.rootView;
    }
}
