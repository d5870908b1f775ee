package analytics;

import com.bt.tv.common.reporting.Log;

/**
 * The debug settings that the analytics follow: debugging is on while the app's logs are.
 */
final class DebugSettings {
  private DebugSettings() {
  }

  static boolean isDebugEnabled() {
    return Log.enabled();
  }
}
