/*
 * Click listener that first reports the click to Conviva's ViewInstrumentation and then runs
 * ClickActions.handleClick for the target given at construction.
 */
package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class ViewInstrumentationCompanion implements View.OnClickListener {
   private AndroidSystemUtils target;

   @Override
   public final void onClick(View view) {
      AndroidSystemUtils target = this.target;
      ViewInstrumentation.onClick(view);
      ClickActions.handleClick(target);
   }

   public ViewInstrumentationCompanion(AndroidSystemUtils target) {
      this.target = target;
   }
}
