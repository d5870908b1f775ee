package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.HeaderBar;
import app.SetTopBoxFragment;
import com.bt.tve.otg.R;

/** Lists the boxes of a search that found several, under the pages' header bar; the chosen one goes on to SetTopBoxFragment. */
public class SetTopBoxListFragment extends PairingPageFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NavigationInstrumentationCompanion result = requireArguments().getParcelable("yv_discovery_result");
        NavigationInstrumentationCompanion.SetTopBox[] boxes = result.mDevices;
        String[] names = new String[boxes.length];
        for (int i = 0; i < boxes.length; i++) {
            names[i] = boxes[i].vendor + " " + boxes[i].model;
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Bundle arguments = new Bundle();
            arguments.putParcelable("yv_selected_stb", boxes[position]);
            SetTopBoxFragment fragment = new SetTopBoxFragment();
            fragment.setArguments(arguments);
            showFragment(fragment, false);
        });
        // under the header bar that the pages' base looks up
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        HeaderBar bar = new HeaderBar(inflater.getContext());
        bar.setId(R.id.download_header);
        page.addView(bar);
        page.addView(list);
        // YVActivity adds each page over the last one
        page.setBackgroundColor(android.graphics.Color.WHITE);
        page.setClickable(true);
        return page;
    }
}
