/*
 * View click listener that passes one fixed option to its owner's onOptionSelected on each click.
 */
package app;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
  private OptionHandler owner;
  
  private OptionSet.Option option;
  
  public OptionClickListener(OptionHandler owner, OptionSet.Option option) {
    this.owner = owner;
    this.option = option;
  }
  
  @Override
  public final void onClick(View view) {
    // The click is recorded with the Conviva tracker before the option is handled.
    com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
    this.owner.onOptionSelected(this.option);
  }
}
