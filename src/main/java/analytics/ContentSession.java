package analytics;

import java.util.Map;

/**
 * What one Conviva session reports: the app's account and the tags of the content played.
 */
public final class ContentSession {
  public AppData appData;
  public EventTracking eventTracking;

  public ContentSession(AppData appData, EventTracking eventTracking) {
    this.appData = appData;
    this.eventTracking = eventTracking;
  }

  /** Takes the account and tags of another session. */
  public void load(ContentSession other) {
    appData = other.appData;
    eventTracking = other.eventTracking;
  }

  /** Adds the metadata's tags to the content's. */
  public void updateContent(ContentMetadata metadata) {
    for (Map.Entry<String, Object> tag : metadata.customData.entrySet()) {
      eventTracking.setProperty(tag.getKey(), tag.getValue());
    }
  }
}
