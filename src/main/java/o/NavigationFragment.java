package o;

import app.TabContainerFragment;

/** A page of a menu's tabs, opened on one of them (TabContainerFragment's menu_context and mCurrentTabPosition). */
public class NavigationFragment extends TabContainerFragment {
}
