package o;

/**
 * A page of the app config, kept in AppConfig.pages by its name.
 */
public final class PageConfig {
}
