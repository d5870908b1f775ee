package app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuNode;

import o.TabbedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The page of a bottom bar entry of type GRIDMENU: the entries of its menu ("menu_context") as a
 * grid of titles. A tap opens the menu's tabs at that entry.
 */
public class GridMenuFragment extends TabbedFragment {

    /** The number of columns of the grid. */
    protected int getColumnCount() {
        return 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(getColumnCount());
        MenuNode menu = getMenuData();
        List<String> titles = new ArrayList<>();
        if (menu != null && menu.mChildList != null) {
            for (MenuEntry entry : menu.mChildList) {
                titles.add(entry.getName());
            }
        }
        grid.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, titles));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            TabContainerFragment fragment = new TabContainerFragment();
            Bundle args = new Bundle();
            args.putString("menu_context", menu.getContextId());
            args.putInt("mCurrentTabPosition", position);
            fragment.setArguments(args);
            NavigationManager.addFragment(fragment, true, menu.getName());
        });
        return grid;
    }
}
