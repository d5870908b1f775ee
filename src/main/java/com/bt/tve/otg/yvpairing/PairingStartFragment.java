package com.bt.tve.otg.yvpairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bt.tve.otg.R;

import o.YouViewBoxSearchFragment;

/** The first page of the pairing: its button starts the search for a YouView box on the network. */
public class PairingStartFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yv_page_start, container, false);
        view.findViewById(R.id.yv_start_search).setOnClickListener(
                v -> ((YVActivity) requireActivity()).showFragment(new YouViewBoxSearchFragment(), true));
        return view;
    }
}
