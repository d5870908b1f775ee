package app;

import com.bt.tve.otg.BaseActivity;

import o.AppToolbar;

/**
 * An activity that hosts a ToolbarFragment: the fragment hands it the toolbar it inflated, which
 * becomes the activity's action bar.
 */
public class ToolbarActivity extends BaseActivity {
    public AppToolbar toolbar;
}
