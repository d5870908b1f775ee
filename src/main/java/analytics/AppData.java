package analytics;

import com.google.gson.annotations.SerializedName;

/**
 * The app's Conviva account, as the native core's Conviva config (bt_get_conviva_config) gives it.
 */
public class AppData {
  @SerializedName("customerKey")
  public String customerKey;
  /** Null for Conviva's own gateway. */
  @SerializedName("gatewayUrl")
  public String gatewayUrl;
  @SerializedName("isAppTrackingDisabled")
  public boolean isAppTrackingDisabled;
}
