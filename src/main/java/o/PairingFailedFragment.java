package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bt.tve.otg.R;

/** The page shown when the pairing has failed. */
public class PairingFailedFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.yv_pairing_failed);
        // YVActivity adds each page over the last one
        text.setBackgroundColor(android.graphics.Color.WHITE);
        text.setClickable(true);
        return text;
    }
}
