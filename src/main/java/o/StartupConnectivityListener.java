package o;

import com.bt.tve.otg.StartupActivity;

public final class StartupConnectivityListener implements b64Decode {
   private StartupActivity activity;

   @Override
   public final void read(Object connectivity) {
      StartupActivity startupActivity = this.activity;
      StartupActivity.dispatch(new Object[]{startupActivity, (ConnectivityProvider)connectivity}, 622360641, -622360640, (int)System.currentTimeMillis());
   }

   public StartupConnectivityListener(StartupActivity activity) {
      this.activity = activity;
   }
}
