package o;

import android.content.res.Configuration;

public final class NavigationOptions {
  /**
   * Stays null when the single-argument constructor is used.
   */
  private Configuration configuration;
  public final boolean enabled;
  
  public NavigationOptions(boolean z) {
    enabled = z;
  }
  
  public NavigationOptions(boolean z, Configuration configuration) {
    this(z);
    this.configuration = configuration;
  }
}
