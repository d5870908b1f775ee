/*
 * Tab container for the My TV menu. loadTabContent takes the menu entry for the current tab and
 * puts a matching fragment into the content area under the tag "tabbed_content_tag", returning
 * true only when it commits a transaction. Download lists, the recordings menu and carousel
 * entries each get their own fragment, and a tab whose fragment is already in the slot is left as
 * it is, because each path finds the current one by that tag. Companion.showTab opens the screen
 * from elsewhere: it finds the My TV menu through NavigationManager, checks the chosen child, then
 * adds a new MyTvMenuFragment with the tab position and any download data in its arguments.
 */
package o;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.FragmentManager;

import app.CarouselData;
import app.DownloadItem;
import app.LockableItem;
import app.NavigationManager;
import app.RecordingsMenuFragment;
import app.TabContainerFragment;
import com.bt.tve.otg.R;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.Fragment;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuKind;
import com.bt.tve.otg.data.MenuNode;
import com.bt.tve.otg.login.LoginRepository;
import kotlin.Unit;

public final class MyTvMenuFragment extends TabContainerFragment {
    public static final Companion COMPANION = new Companion((byte) 0);

    public static final String getLogTag() {
        return TAG;
    }

    @Override
    public final boolean loadTabContent() {
        // The child fragment manager can only be used while attached; false tells the caller
        // nothing was shown.
        if (!isAdded()) {
            Log.w(TAG, "Fragment not attached yet or has been detached - ignoring tab request");
            return false;
        }
        MenuEntry currentChild = menuItems.get(this.currentTabPosition);
        // Only MenuNode or CarouselData entries go on; anything else is logged and refused.
        if (!((currentChild instanceof MenuNode) || (currentChild instanceof CarouselData))) {
            Log.e(TAG, "Can't do anything with menu of type ".concat(String.valueOf(currentChild)));
            return false;
        }
        TabbedFragment childFragment = null;
        if (currentChild instanceof ContentListMenu) {
            String carouselContext = currentChild.getContextId();
            Intrinsics.checkNotNullExpressionValue((Object) carouselContext, "");
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "");
            Fragment existing = childFragmentManager.findFragmentByTag("tabbed_content_tag");
            // A DownloadFragment already in the slot is kept, so selecting the tab again does not
            // rebuild it.
            if (existing instanceof DownloadFragment) {
                return false;
            }
            String notificationAction = null;
            DownloadItem downloadItem = null;
            Bundle arguments = getArguments();
            if (arguments != null) {
                String action = arguments.getString("notification_action");
                // The download item is read and then cleared in the arguments, so only the first
                // DownloadFragment built from them receives it; the notification action is not
                // cleared and is passed every time.
                downloadItem = BundleCompat.getParcelable(arguments, "extra_download_current_item", DownloadItem.class);
                arguments.putParcelable("extra_download_current_item", null);
                setArguments(arguments);
                notificationAction = action;
            }
            Fragment contentFragment = DownloadFragment.ArgsBuilder.newInstance(carouselContext, false, false, null, notificationAction, downloadItem);
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.content_area, contentFragment, "tabbed_content_tag");
            String backStackName = Routes.BACK_STACK_NAME;
            // Only this branch adds its transaction to the back stack, so Back can pop the
            // downloads list.
            transaction.addToBackStack(backStackName);
            transaction.commit();
            return true;
        } else if (currentChild instanceof NonTabMenu) {
            // Non-tab menus load nothing here.
            return false;
        } else if (MenuKind.RECORDINGS_MENU == MenuKind.fromObject(currentChild)) {
            // My TV's recordings child shows the recordings page, with its tabs, in the slot, once.
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager.findFragmentByTag("tabbed_content_tag") instanceof RecordingsMenuFragment) {
                return false;
            }
            Bundle bundle = new Bundle();
            bundle.putString("menu_context", getMenuData().getContextId());
            // Uses the entry's index in the child list rather than currentTabPosition;
            // List.indexOf gives -1 when the entry is absent.
            bundle.putInt("mCurrentTabPosition", getMenuData().mChildList.indexOf(currentChild));
            RecordingsMenuFragment recordings = new RecordingsMenuFragment();
            recordings.setArguments(bundle);
            childFragmentManager.beginTransaction().replace(R.id.content_area, recordings, "tabbed_content_tag").commit();
            return true;
        } else {
            TabbedFragment currentFragment = (TabbedFragment) getChildFragmentManager().findFragmentByTag("tabbed_content_tag");
            // Nothing is reloaded when the fragment in the slot already holds this entry's context
            // id; a missing fragment or missing menu data goes on to build a new one.
            if (!(currentFragment == null || currentFragment.getMenuData() == null || !Intrinsics.areEqual((Object) currentFragment.getMenuData().getContextId(), (Object) currentChild.getContextId()))) {
                return false;
            }
            // A MenuNode that is not CarouselData leaves childFragment null and ends in "No
            // fragment!".
            if (currentChild instanceof CarouselData) {
                CarouselData carouselMenu = (CarouselData) currentChild;
                // Tab positions after the hidden tab are one behind the MyTV child list
                int i = (removedPosition == -1 || this.currentTabPosition < removedPosition) ? this.currentTabPosition : this.currentTabPosition + 1;
                String carouselContext = carouselMenu.getContextId();
                MenuNode myTvMenu = getMenuData();
                if (myTvMenu != null) {
                    // Example: with removedPosition 1, tab 2 reads child 3. An index past the end
                    // leaves childFragment null and ends in "No fragment!".
                    if (myTvMenu.mChildList.size() > i) {
                        MenuEntry child = myTvMenu.mChildList.get(i);
                        if (child != null) {
                            Intrinsics.checkNotNull((Object) child);
                            if (!(child instanceof LockableItem)) {
                                Log.w(MyTvCarouselFragment.getLogTag(), "Invalid MyTV child menu item of type ".concat(String.valueOf(child.getClass().getSimpleName())));
                            } else if (!((LockableItem) child).isLocked() || !LoginRepository.instance.promptLoginIfNeeded((Activity) null)) {
                                MyTvCarouselFragment carouselFragment = new MyTvCarouselFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("menu_context", myTvMenu.getContextId());
                                bundle.putInt("mCurrentTabPosition", i);
                                bundle.putString("carousel_context", carouselContext);
                                bundle.putBoolean("param_showback", true);
                                // Marked as tabbed only when My TV has at least two children.
                                bundle.putBoolean("param_istabbed", myTvMenu.mChildList.size() >= 2);
                                carouselFragment.setArguments(bundle);
                                childFragment = carouselFragment;
                            }
                        } else {
                            Log.w(MyTvCarouselFragment.getLogTag(), "Menu/MyTV child is unexpectedly null");
                        }
                    }
                } else {
                    Log.w(MyTvCarouselFragment.getLogTag(), "BaseMenu/MyTV data is unexpectedly null");
                }
            }
            if (childFragment != null) {
                FragmentManager childFragmentManager2 = getChildFragmentManager();
                FragmentTransaction transaction2 = childFragmentManager2.beginTransaction();
                Intrinsics.checkNotNullExpressionValue((Object) transaction2, "");
                transaction2.replace(R.id.content_area, (Fragment) childFragment, "tabbed_content_tag");
                // Unlike the downloads branch, this replacement is not put on the back stack.
                transaction2.commit();
                return true;
            }
            Log.e(TAG, "No fragment!");
            return false;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * position indexes the My TV child list directly, with no offset for a hidden tab, unlike
         * loadTabContent.
         */
        public static void showTab(int position, String carouselContext, String toolbarTitle, String notificationAction, DownloadItem downloadItem) {
            // Serves as a flag: set to Unit once the fragment is added, while the checks below
            // turn a null into the matching warning, either a null child or missing My TV data.
            Unit session = null;
            MenuNode myTvMenu = (MenuNode) NavigationManager.getContextMenu(NavigationManager.findMytvItem().getMenuContext());
            if (myTvMenu != null) {
                MenuEntry child = myTvMenu.mChildList.get(position);
                if (child != null) {
                    Intrinsics.checkNotNull((Object) child);
                    if (!(child instanceof LockableItem)) {
                        Log.w(MyTvMenuFragment.getLogTag(), "Invalid MyTV child menu item of type ".concat(String.valueOf(child.getClass().getSimpleName())));
                        return;
                    }
                    LockableItem childItem = (LockableItem) child;
                    // A locked child, once a login prompt has been started, shows
                    // RestrictedContentFragment for the same position, context and title instead
                    // of the tab.
                    if (childItem.isLocked() && LoginRepository.instance.promptLoginIfNeeded((Activity) null)) {
                        RestrictedContentFragment.Companion.show(position, carouselContext, toolbarTitle);
                        return;
                    }
                    NavigationManager.selectCurrentItem();
                    MyTvMenuFragment myTvMenuFragment = new MyTvMenuFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("menu_context", myTvMenu.getContextId());
                    bundle.putInt("mCurrentTabPosition", position);
                    bundle.putString("carousel_context", carouselContext);
                    bundle.putString("param_toolbar_title", toolbarTitle);
                    // The notification action is stored only together with a download item;
                    // without one both keys are absent and loadTabContent reads null for each.
                    if (downloadItem != null) {
                        bundle.putString("notification_action", notificationAction);
                        bundle.putParcelable("extra_download_current_item", (Parcelable) downloadItem);
                    }
                    myTvMenuFragment.setArguments(bundle);
                    NavigationManager.addFragment(myTvMenuFragment, true, "tabbed_content_tag");
                    session = Unit.INSTANCE;
                }
                if (session == null) {
                    Log.w(MyTvMenuFragment.getLogTag(), "Menu/MyTV child is unexpectedly null");
                    return;
                }
                session = Unit.INSTANCE;
            }
            // Reached with session still null only when the My TV menu lookup returned null.
            if (session == null) {
                Log.w(MyTvMenuFragment.getLogTag(), "BaseMenu/MyTV data is unexpectedly null");
            }
        }
    }
}
