package analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Tags of the content that hold until expiryTime, such as the programme on a channel; the provider
 * gives the ones that follow.
 */
public final class ContentMetadata {
  public final Map<String, Object> customData = new HashMap<>();
  /** When the tags stop holding, in milliseconds since the epoch. */
  public long expiryTime;
  public ContentMetadataProvider provider;

  public interface ContentMetadataProvider {
    /** @return the tags that hold now, or null when there are none */
    ContentMetadata get();
  }
}
