package app;

/** The tag of the fragment that shows the selected tab's content. */
public final class TabFragmentTags {
    public static final String TAB_CONTENT = "tabbed_content_tag";

    private TabFragmentTags() {
    }
}
