package app;

/** The tag of a fragment shown over a tab's content. */
public final class ContentFragmentTags {
    public static final String SECONDARY_CONTENT = "secondary_content_tag";

    private ContentFragmentTags() {
    }
}
