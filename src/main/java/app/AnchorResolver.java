package app;

/** Names the log lines of the details screen that resolve a discovery anchor to an episode. */
public final class AnchorResolver {
    public static final Companion Companion = new Companion();

    public static String getTag() {
        return "AnchorResolver";
    }

    public static final class Companion {
    }
}
