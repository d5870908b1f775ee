package o;

public final class ChannelEvent {

  @JsonKey(value = "channelID")
  public String channelID;

  @JsonKey(value = "channelTitle")
  public String channelTitle;

  @JsonKey(value = "channelLogo")
  public String logo;

  @JsonKey(value = "contentId")
  private String contentId;

  @JsonKey(value = "autoStartTime")
  public long autoStartTime;

  @JsonKey(value = "nextEvent")
  public Program nextEvent;

  /**
   * Private, so instances can only be made reflectively, as the JSON mapping does.
   */
  private ChannelEvent() {
  }
}
