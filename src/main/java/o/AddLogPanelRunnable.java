/*
 * When app logging is enabled, builds a row with an "App logging" label and a "Send logs" button,
 * adds it to the parent of a view found in the fragment's root view, and positions it with
 * constraints against other views in that parent. The fragment given to the constructor supplies
 * the root view, context, resources and click handler. Nothing is built when logging is off or the
 * fragment has no context.
 */
package o;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.bt.tve.otg.R;

/**
 * Adds an "App logging" row with a "Send logs" button to the fragment's constraint layout.
 */
public final class AddLogPanelRunnable implements Runnable {
   private LogSettingsFragment listener;

   @Override
   public final void run() {
      LogSettingsFragment fragment = listener;
      if (DebugFeatures.isAppLoggingEnabled()) {
         ViewParent parent = fragment.rootView.findViewById(2131362827).getParent();
         Context context = fragment.getContext();
         // getContext() returns null when the fragment is not attached, and then no row is added.
         if (context != null) {
            int topMargin = fragment.getResources().getDimensionPixelSize(R.dimen.toolbar_title_margin);
            RelativeLayout row = new RelativeLayout(context);
            row.setId(View.generateViewId());
            TextView label = new TextView(context);
            label.setId(View.generateViewId());
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -2);
            // Rule 15 is RelativeLayout.CENTER_VERTICAL, and -2 is WRAP_CONTENT for both
            // dimensions.
            labelParams.addRule(15);
            label.setLayoutParams(labelParams);
            label.setText("App logging");
            label.setTextColor(-1);
            // Unit 0 is pixels, which matches getDimension because it already returns pixels.
            label.setTextSize(0, fragment.getResources().getDimension(R.dimen.guide_date_text_size));
            row.addView(label);
            handleOnBackStarted sendButton = new handleOnBackStarted(context);
            sendButton.setId(View.generateViewId());
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(-2, -2);
            buttonParams.addRule(15);
            // Rule 11 aligns the button to the row's right edge, so the label and the button sit
            // at opposite ends.
            buttonParams.addRule(11);
            sendButton.setLayoutParams(buttonParams);
            sendButton.setText("Send logs");
            sendButton.setTextColor(-1);
            sendButton.setBackgroundColor(ContextCompat.getColor(context, 2131100545));
            sendButton.setOnClickListener(LogSettingsFragment::read);
            row.addView(sendButton);
            // The cast throws ClassCastException if that parent is not a hasSubMenu.
            hasSubMenu container = (hasSubMenu) parent;
            row.setLayoutParams(new hasSubMenu.RemoteActionCompatParcelizer(0, -2));
            container.addView(row);
            setShowText constraints = new setShowText();
            // The row is added, and its generated id is in the container, before these calls refer
            // to it; setConstraintSet applies all four constraints at the end.
            constraints.IconCompatParcelizer(container);
            constraints.AudioAttributesCompatParcelizer(row.getId(), 6, 2131362535, 7);
            constraints.AudioAttributesCompatParcelizer(row.getId(), 7, 2131363009, 6);
            constraints.IconCompatParcelizer(row.getId(), 3, 2131362927, 4, topMargin);
            constraints.AudioAttributesCompatParcelizer(2131363084, 3, row.getId(), 4);
            container.setConstraintSet(constraints);
         }
      }
   }

   public AddLogPanelRunnable(LogSettingsFragment fragment) {
      this.listener = fragment;
   }
}
