/*
 * Dialog click listener that passes one fixed option to its owner's onOptionSelected.
 */
package app;

import android.content.DialogInterface;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
  private OptionHandler owner;
  
  private OptionSet.Option option;
  
  public DialogOptionClickListener(OptionHandler owner, OptionSet.Option option) {
    this.owner = owner;
    this.option = option;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.owner.onOptionSelected(this.option);
  }
}
