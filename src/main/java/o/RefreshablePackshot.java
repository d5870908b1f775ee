package o;

/** A packshot whose shown state is loaded again when o/PackshotView is attached or the entitlements change */
public interface RefreshablePackshot {
    void refresh();
}
