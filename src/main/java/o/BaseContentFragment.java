package o;

/** A tab page that shows the content of its menu ("menu_context") and refreshes it on resume. */
public abstract class BaseContentFragment extends TabbedFragment {
    /** Set by a page that keeps its content as it is when it resumes. */
    protected boolean skipResumeRefresh;
}
