package analytics;

import com.conviva.sdk.ConvivaSdkConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * The tags that a Conviva session reports about what is played.
 */
public final class EventTracking extends app.StatsEvent {

  public void setProperty(String key, Object value) {
    tagSet.tags.put(key, value);
  }

  @Override
  public String getAssetName() {
    return (String) tagSet.tags.get(ConvivaSdkConstants.ASSET_NAME);
  }

  /** @return a copy of the tags, as Conviva's content info */
  public Map<String, Object> toContentInfo() {
    return tagSet.toMap();
  }

  /** The tags of what is played */
  public static final class TagSet {
    private final Map<String, Object> tags = new HashMap<>();

    /** @return a copy of the tags */
    public Map<String, Object> toMap() {
      return new HashMap<>(tags);
    }
  }
}
