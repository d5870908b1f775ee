/*
 * Handles a tap on one region choice. It saves the region string under "TV_REGION" in
 * PreferenceStore, passes it to native code through Jni.bttv_set_region, and then calls
 * RegionChangeNotifier.notifyRegionChanged.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.bt.tve.otg.Jni;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class RegionClickListener implements View.OnClickListener {
   private RegionSelectionFragment listener;
   private String region;

   @Override
   public final void onClick(View view) {
      String selectedRegion = this.region;
      ViewInstrumentation.onClick(view);
      PreferenceStore store = PreferenceStore.INSTANCE;
      // Both checks throw on null, so a null region ends the click before anything is saved.
      Intrinsics.checkNotNullParameter((Object)"TV_REGION", "");
      Intrinsics.checkNotNullParameter((Object)selectedRegion, "");
      store.putString("TV_REGION", selectedRegion, true);
      new Jni();
      Jni.bttv_set_region(selectedRegion);
      RegionChangeNotifier.notifyRegionChanged();
   }

   public RegionClickListener(RegionSelectionFragment listener, String region) {
      this.listener = listener;
      this.region = region;
   }
}
