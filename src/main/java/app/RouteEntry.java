/*
 * List entry that pairs a MenuRoute with display text, both fixed at construction.
 */
package app;

public final class RouteEntry extends ListEntry {

  public final MenuRoute method;

  public final String text;

  public RouteEntry(MenuRoute future_type, String future_methodAnalyticsContent) {
    method = future_type;

    text = future_methodAnalyticsContent;

  }

}
