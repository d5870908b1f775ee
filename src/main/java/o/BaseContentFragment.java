package o;

/**
 * A tab's page of content, built from the menu it is given (getMenuData).
 */
public abstract class BaseContentFragment extends TabbedFragment {
    /** Keeps onResume from refreshing the page when set. */
    protected boolean skipResumeRefresh;
}
