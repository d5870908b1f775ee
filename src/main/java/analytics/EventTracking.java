package analytics;

import com.conviva.sdk.ConvivaSdkConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * The tags that a Conviva session reports about what is played.
 */
public final class EventTracking {
  private final Map<String, Object> properties = new HashMap<>();

  public void setProperty(String key, Object value) {
    properties.put(key, value);
  }

  /** @return the name of what is played, as Conviva reports it */
  public String getAssetName() {
    return (String) properties.get(ConvivaSdkConstants.ASSET_NAME);
  }

  /** @return a copy of the tags, as Conviva's content info */
  public Map<String, Object> toContentInfo() {
    return new HashMap<>(properties);
  }
}
