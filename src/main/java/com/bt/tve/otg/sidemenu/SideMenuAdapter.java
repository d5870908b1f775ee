package com.bt.tve.otg.sidemenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bt.tve.otg.data.Panel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the side-menu panels by title, in the order of the list, so that a tapped position
 * indexes the same list.
 */
public class SideMenuAdapter extends ArrayAdapter<Panel> {

    public SideMenuAdapter(Context context, List<Panel> panels) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1,
                panels != null ? panels : new ArrayList<>());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).mTitle);
        return view;
    }
}
