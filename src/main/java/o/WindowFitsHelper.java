/*
 * Sets whether a window's decor view fits the system windows. API 30 and later use
 * Window.setDecorFitsSystemWindows, and earlier versions set or clear layout flags in the decor
 * view's system UI visibility. It also builds a WindowController from a window and a view.
 */
package o;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowFitsHelper {
  /** Sets whether the decor view should fit the system windows. */
  public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      Api30Impl.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    } else {
      LegacyImpl.setLegacyFitsSystemWindows(window, decorFitsSystemWindows);
    }
  }

  /** Creates a {@link WindowController}. */
  public static WindowController createWindowController(Window window, View decorView) {
    return new WindowController(window, decorView);
  }

  static class Api30Impl {
    static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
      window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
  }

  static class LegacyImpl {
    @SuppressWarnings("deprecation")
    static void setLegacyFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
      View decorView = window.getDecorView();
      // The current flags are read first so the update changes only the three layout bits.
      int sysUiVis = decorView.getSystemUiVisibility();
      int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

      // Fitting clears the three layout flags, and not fitting sets them so content is laid out
      // behind the status and navigation bars. Other flags already set are kept in both cases.
      sysUiVis = decorFitsSystemWindows
              ? sysUiVis & ~flags
              : sysUiVis | flags;

      decorView.setSystemUiVisibility(sysUiVis);
    }
  }
}
