/*
 * Gson model of a channel: id, title, logo, content id, auto start time and its next programme.
 */
package o;

import com.google.gson.annotations.SerializedName;


public final class ChannelEvent {

  @SerializedName("channelID")
  public String channelID;

  @SerializedName("channelTitle")
  public String channelTitle;

  @SerializedName("channelLogo")
  public String logo;

  @SerializedName("contentId")
  private String contentId;

  @SerializedName("autoStartTime")
  public long autoStartTime;

  @SerializedName("nextEvent")
  public app.Programme nextEvent;

  /**
   * Private, so new instances come only from reflection, as Gson makes them.
   */
  private ChannelEvent() {
  }
}
