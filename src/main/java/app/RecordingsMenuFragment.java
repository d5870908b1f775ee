/*
 * Shows the recordings section as a tabbed page built from the My TV menu data. show packs the tab
 * positions, an optional error code and an optional notification id into arguments, then adds a
 * new instance through NavigationManager. loadMenuItems finds the recordings submenu and stores
 * its items and context id. loadTabContent reads those two fields, so it only works after
 * loadMenuItems has succeeded. It then adds the list or history fragment for the selected tab as a
 * child fragment placed on the back stack.
 */
package app;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuNode;

import o.NavBarItem;
import o.RecordingsHistoryFragment;

import java.util.Arrays;
import java.util.List;

public class RecordingsMenuFragment extends TabContainerFragment {

    private String menuContext;

    public static void show(int currentTabPosition, int previousTabPosition,
                            String errorCode, int notificationId) {
        NavBarItem rootItem = NavigationManager.findMytvItem();

        // Without the My TV entry there is no menu context to pass on, so nothing is shown.
        if (rootItem == null) {
            Log.w(TAG, "BaseMenu/MyTV data is unexpectedly null");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("menu_context", rootItem.getMenuContext());
        bundle.putInt("YV_RECORDINGS_TAB_POSITION", currentTabPosition);
        // A previous position outside 0 to 2, such as -1, leaves that key out entirely.
        if (previousTabPosition >= 0 && previousTabPosition <= 2) {
            bundle.putInt("mCurrentTabPosition", previousTabPosition);
        }
        bundle.putBoolean("param_showback", true);

        if (errorCode != null) {
            bundle.putString("com.bt.tve.otg.param.youview_error", errorCode);
        }

        // Only positive ids are stored; 0 or less means there is no notification.
        if (notificationId > 0) {
            bundle.putInt("com.bt.tve.otg.param.notification_id", notificationId);
        }
        RecordingsMenuFragment fragment = new RecordingsMenuFragment();
        fragment.setArguments(bundle);

        NavigationManager.addFragment(fragment, true, "tabbed_content_tag");
    }

    @Override
    public final boolean loadMenuItems() {
        MenuNode workMenu = getMenuData();
        if (workMenu == null)
            return false;

        List<MenuEntry> children = workMenu.mChildList;

        // A missing or empty child list fails the load rather than indexing into it.
        if ((children == null) || children.isEmpty())
            return false;

        // List.get throws if the position is outside the child list.
        MenuEntry subMenu = children.get(currentTabPosition);

        if (!(subMenu instanceof RecordingsMenu))
            return false;

        RecordingsMenu recordingsMenu = ((RecordingsMenu) subMenu);
        // Arrays.asList gives a fixed-size list backed by the item array.
        menuItems = Arrays.asList(recordingsMenu.mRecordingsItems);
        menuContext = recordingsMenu.getContextId();
        // the arguments' position is My TV's recordings child; the page opens on the tab asked for
        currentTabPosition = recordingsTabPosition;

        return true;
    }

    @Override
    public final boolean loadTabContent() {
        // A fragment that is not attached to its host cannot use its child FragmentManager, so the
        // method returns false.
        if (isAdded()) {
            MenuEntry currentItem
                = menuItems.get(currentTabPosition);

            if ((currentItem == null) || !(currentItem instanceof RecordingsMenu.RecordingsItem))
                return false;

            RecordingsMenu.RecordingsItem item
                    = (RecordingsMenu.RecordingsItem) currentItem;
            FragmentManager childFragmentManager
                = getChildFragmentManager();
            Fragment fragment = null;
            String tag = null;

            switch (item.mType) {
                case RECORDINGS_LIST:
                case RECORDINGS_SCHEDULED_LIST:
                    // A list fragment already present under its tag is kept, and fragment stays
                    // null, so the method returns false below.
                    if (childFragmentManager.findFragmentByTag(RecordingsListFragment.TAG) == null) {
                        tag = RecordingsListFragment.TAG;
                        fragment = RecordingsListFragment.newInstance(menuContext, false, null, item.mType);
                    }
                    break;
                case RECORDINGS_HISTORY_LIST:
                    // The tag is set even when a history fragment already exists; returning false
                    // still depends only on fragment being null.
                    tag = RecordingsHistoryFragment.TAG;

                    if (childFragmentManager.findFragmentByTag(tag) == null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("param_showback", true);
                        if (getArguments() != null) {
                            if (getArguments().containsKey("com.bt.tve.otg.param.youview_error")) {
                                bundle.putString("com.bt.tve.otg.param.youview_error",
                                        getArguments().getString("com.bt.tve.otg.param.youview_error"));
                            }
                            // When the arguments hold no notification id, -1 is forwarded.
                            bundle.putInt("com.bt.tve.otg.param.notification_id",
                                    getArguments().getInt("com.bt.tve.otg.param.notification_id", -1));
                        }

                        fragment = new RecordingsHistoryFragment();
                        fragment.setArguments(bundle);
                    }
                    break;
                default:
            }

            // Reached when the child fragment already exists or the item type matches no case.
            if (fragment == null)
                return false;

            ScreenTransaction transaction
                = new ScreenTransactionRecord(childFragmentManager);

            transaction.addOperation(R.id.content_area, fragment, tag, 2);

            if (!transaction.allowAddToBackStack)
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            // The back stack entry is named after the fragment's tag.
            transaction.addToBackStack = true;
            transaction.backStackName = tag;
            transaction.commit();

            return true;
        }

        return false;
    }
}
