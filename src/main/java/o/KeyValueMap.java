package o;

import java.util.Map;

/**
 * Adds no members to the raw Map type.
 */
public interface KeyValueMap extends Map {
}
