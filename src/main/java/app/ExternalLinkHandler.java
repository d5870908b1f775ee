package app;

import com.bt.tve.otg.TVEApplication;

/** Opens a link outside the app: the application does it (TVEApplication.openUrl, which opens it as openLink). */
public final class ExternalLinkHandler {
    private ExternalLinkHandler() {
    }

    public static TVEApplication getInstance() {
        return TVEApplication.getInstance();
    }
}
