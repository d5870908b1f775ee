/*
 * Callback that receives one string key together with its string value.
 */
package o;

public interface ConfigurationSetter {
   void set(String key, String value);
}
