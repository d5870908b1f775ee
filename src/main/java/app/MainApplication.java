package app;

import com.bt.tve.otg.TVEApplication;

/** The application under the name that screens reach it by: TVEApplication. */
public final class MainApplication extends TVEApplication {
}
