// Stand-in for the Google Cast framework (not served): the mini controller shown while casting, an icon and a title; hidden while no session runs.
package com.google.android.gms.cast.framework.media.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.R;

public class MiniControllerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        int iconHeight = context.getResources().getDimensionPixelSize(R.dimen.cast_mini_controller_icon_height);
        ImageView icon = new ImageView(context);
        icon.setId(R.id.icon_view);
        layout.addView(icon, new LinearLayout.LayoutParams(iconHeight, iconHeight));
        layout.addView(new TextView(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        CastContext castContext = CastContext.getSharedInstance();
        boolean casting = castContext != null && castContext.getSessionManager().getCurrentCastSession() != null;
        layout.setVisibility(casting ? View.VISIBLE : View.GONE);
        return layout;
    }
}
