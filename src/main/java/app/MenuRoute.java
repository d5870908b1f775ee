/*
 * Menu destinations, each tied to an icon when declared. SETTINGS and RESET_PIN share one icon, so
 * the icon alone does not identify a route.
 */
package app;

import com.bt.tve.otg.widgets.BTIconView;

public enum MenuRoute {
  SETTINGS(BTIconView.Icon.SETTINGS),

  RESET_PIN(BTIconView.Icon.SETTINGS),

  HELP(BTIconView.Icon.QUESTION),

  ENVIRONMENT(BTIconView.Icon.HOME),

  LOGIN(BTIconView.Icon.RIGHT);

  private final BTIconView.Icon category;
  MenuRoute(BTIconView.Icon future_typeAnalyticsContent) {
    category = future_typeAnalyticsContent;

  }


}
