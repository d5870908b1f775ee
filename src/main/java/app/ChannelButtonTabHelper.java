/*
 * Wires a two-button tab strip that switches the content area between a live-channel fragment and
 * a TV guide fragment. setupTabs builds a fresh listener instance and stores the fragment manager,
 * the argument bundle and both buttons on it. It labels and tags each button from a menu entry,
 * attaches the listener to one button and sets the backgrounds. On click, the button's tag picks
 * the fragment class, which gets the stored arguments and is shown in the content area.
 */
package app;

import com.bt.tve.otg.R;
import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuItemModel;
import com.bt.tve.otg.data.MenuNode;
import com.bt.tve.otg.reporting.ErrorReporter;
import o.FragmentNavigator;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bt.tv.common.reporting.Log;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.List;
import java.util.Optional;

public final class ChannelButtonTabHelper implements View.OnClickListener {
    /**
     * These tags are class names of the menu-entry types, which is what setupTabs stores with
     * setTag and onClick compares against.
     */
    public static final String TAB_ONE_TAG = MenuNode.class.getName();
    public static final String TAB_TWO_TAG = MenuItemModel.class.getName();
    private static final String TAG = "ChannelButtonTabHelper";
    private Bundle arguments;
    private Button buttonOne;
    private Button buttonTwo;
    private FragmentManager fragmentManager;

    /**
     * Entries are matched by runtime class name, not by name, so when several entries share a
     * class the first one's name is returned.
     */
    public static String findLabel(String tabTag, List<MenuEntry> menuItems) {
        Optional<MenuEntry> menuItem =
                menuItems.stream().filter(item -> tabTag.equals(item.getClass().getName())).findFirst();
        return menuItem.orElse(null).getName();
    }

    public static void setupTabs(FragmentManager fragmentManager, String selectedTab, View view, List<MenuEntry> tabMenuItems, Bundle arguments) {
        ChannelButtonTabHelper handler = new ChannelButtonTabHelper();
        // A null list or bundle is only logged, so no buttons are wired.
        if (tabMenuItems == null || arguments == null) {
            Log.e(TAG, "tabOptions or bundle are null");
        } else if (view == null) {
            ErrorReporter.report("O057", "Views are unexpectedly null", null, null);
        } else {
            handler.fragmentManager = fragmentManager;
            handler.arguments = arguments;
            handler.buttonOne = view.findViewById(R.id.channel_tab_btn_one);
            handler.buttonTwo = view.findViewById(R.id.channel_tab_btn_two);
            if (handler.buttonOne == null || handler.buttonTwo == null) {
                ErrorReporter.report("O057", "Views are unexpectedly null", "mChannelTabBtnOne or mChannelTabBtnTwo is null", null);
                return;
            }
            // A single entry is appended to the caller's list a second time, so both buttons take
            // their label and tag from the same entry and the passed list grows by one.
            if (tabMenuItems.size() == 1) {
                Log.e(TAG, "Child menu only has 1 item - duplicating");
                tabMenuItems.add(tabMenuItems.get(0));
            }
            // True when selectedTab is the first entry's class name; this one flag chooses both
            // which button gets the click listener and which button is highlighted.
            boolean btnTwoSelected = selectedTab.equals(tabMenuItems.get(0).getClass().getName());
            handler.buttonOne.setText(tabMenuItems.get(0).getName());
            // onClick compares this class-name tag with TAB_ONE_TAG and TAB_TWO_TAG to choose the
            // fragment.
            handler.buttonOne.setTag(tabMenuItems.get(0).getClass().getName());
            handler.buttonTwo.setText(tabMenuItems.get(1).getName());
            handler.buttonTwo.setTag(tabMenuItems.get(1).getClass().getName());
            if (btnTwoSelected) {
                handler.buttonTwo.setOnClickListener(handler);
            } else {
                handler.buttonOne.setOnClickListener(handler);
            }
            handler.updateButtonBackgrounds(btnTwoSelected);
        }
    }

    /**
     * True gives buttonTwo the selected drawable and buttonOne the unselected one; false does the
     * reverse.
     */
    private void updateButtonBackgrounds(boolean btnTwoSelected) {
        View view = this.buttonOne;
        if (view == null || this.buttonTwo == null) {
            Log.e(TAG, "Cannot updateButtonViews as buttons are null");
        } else if (btnTwoSelected) {
            view.setBackgroundResource(R.drawable.channel_tab_button_unselected);
            this.buttonTwo.setBackgroundResource(R.drawable.channel_tab_button_selected);
        } else {
            this.buttonTwo.setBackgroundResource(R.drawable.channel_tab_button_unselected);
            this.buttonOne.setBackgroundResource(R.drawable.channel_tab_button_selected);
        }
    }

    @Override
    public final void onClick(View view) {
        ViewInstrumentation.onClick(view);
        // A click on button one passes true, which highlights buttonTwo.
        updateButtonBackgrounds(view.getId() == R.id.channel_tab_btn_one);
        String fragmentTag = (String) view.getTag();
        BaseFragment newFragmentInstance = null;
        if (TAB_ONE_TAG.equals(fragmentTag)) {
            newFragmentInstance = new WatchLiveFragment();
        } else if (TAB_TWO_TAG.equals(fragmentTag)) {
            newFragmentInstance = new o.TvGuideFragment();
        }
        // A tag matching neither constant leaves the instance null, and the click only logs.
        if (newFragmentInstance != null) {
            newFragmentInstance.setArguments(this.arguments);
            // If tabbed content already exists, it is replaced in content_area under the same tag
            // so later clicks find it again. Otherwise the fragment is shown through
            // FragmentNavigator under its class name.
            if (this.fragmentManager.findFragmentByTag("tabbed_content_tag") != null) {
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.replace(R.id.content_area, newFragmentInstance, "tabbed_content_tag");
                transaction.commit();
                return;
            }
            FragmentNavigator.show(newFragmentInstance, false, newFragmentInstance.getClass().getName());
            return;
        }
        Log.d(TAG, new StringBuilder("Fragment is unexpectedly null, text=").append(fragmentTag).toString());
    }
}
