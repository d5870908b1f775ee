/*
 * Widens the icon in the Cast framework's mini controller and leaves all other behaviour to the
 * superclass.
 */
package com.bt.tve.otg.cast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bt.tve.otg.R;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;

/**
 * Custom mini-controller that only widens the icon of the default mini-controller.
 * Behaviour is entirely left to the default implementation.
 */
public class BTMiniControllerFragment extends MiniControllerFragment {

    public BTMiniControllerFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        if (v != null) {
            ImageView i = (ImageView) v.findViewById(R.id.icon_view);
            if (i != null) {
                int height = getResources().getDimensionPixelSize(R.dimen.cast_mini_controller_icon_height);
                // The width is derived from the dimension height, not from the icon's current
                // width: for a height of 90 px, 1.7777778 × 90 gives 160.0000002, which truncates
                // to 160 px.
                i.getLayoutParams().width = (int) (1.7777778f * height);
            }
        }
        return v;
    }
}
