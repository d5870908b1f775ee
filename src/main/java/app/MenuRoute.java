package app;

/**
 * Each route carries one icon, and SETTINGS and RESET_PIN share the same one.
 */
public enum MenuRoute {
  SETTINGS(MenuIcons.Icon.SETTINGS),

  RESET_PIN(MenuIcons.Icon.SETTINGS),

  HELP(MenuIcons.Icon.QUESTION),

  ENVIRONMENT(MenuIcons.Icon.HOME),

  LOGIN(MenuIcons.Icon.RIGHT);

  private final MenuIcons.Icon category;
  MenuRoute(MenuIcons.Icon future_typeAnalyticsContent) {
    category = future_typeAnalyticsContent;

  }


}
