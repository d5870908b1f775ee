package o;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface Config {
    /** The country the device is set to */
    String countryCode = java.util.Locale.getDefault().getCountry();
}
