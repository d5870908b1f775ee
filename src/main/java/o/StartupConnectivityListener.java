/*
 * On each observed change, passes the owning StartupActivity and the new value to
 * StartupActivity.dispatch, together with fixed ints and the current time truncated to an int. The
 * new value is first cast to ConnectivityProvider.
 */
package o;

import com.bt.tve.otg.StartupActivity;
import androidx.lifecycle.Observer;
import o.ConnectivityProvider;

public final class StartupConnectivityListener implements Observer {
   private StartupActivity activity;

   @Override
   public final void onChanged(Object connectivity) {
      StartupActivity startupActivity = this.activity;
      StartupActivity.dispatch(new Object[]{startupActivity, (ConnectivityProvider)connectivity}, 622360641, -622360640, (int)System.currentTimeMillis());
   }

   public StartupConnectivityListener(StartupActivity activity) {
      this.activity = activity;
   }
}
