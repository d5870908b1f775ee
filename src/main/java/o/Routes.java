package o;

/** Names of the back-stack entries that the tab screens push. */
public final class Routes {
    /** The entry of a tab's content list, such as the MyTV downloads. */
    public static final String BACK_STACK_NAME = "content_list";

    private Routes() {
    }
}
