package o;

/**
 * A screen as the settings report it: an analytics event (AnalyticsEvent implements it), with the
 * screens the settings enter under their names.
 */
public interface AppScreen {
    AnalyticsEvent SETTINGS = AnalyticsEvent.SETTINGS;
    AnalyticsEvent PRIVACY = AnalyticsEvent.PRIVACY;
}
