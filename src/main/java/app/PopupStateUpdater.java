/*
 * Runnable that syncs a DropdownIconDelegate's icon state with whether its text view's popup is
 * showing, animating only when that changes.
 */
package app;

public final class PopupStateUpdater implements Runnable {
   private DropdownIconDelegate mappings;

   @Override
   public final void run() {
      DropdownIconDelegate target = this.mappings;
      boolean showing = target.textView.isPopupShowing();
      if (target.iconChecked != showing) {
         target.iconChecked = showing;
         target.pendingAnimator.cancel();
         target.toggleAnimator.start();
      }

      // Recorded on every run, changed or not.
      target.popupWasShowing = showing;
   }

   public PopupStateUpdater(DropdownIconDelegate mappings) {
      this.mappings = mappings;
   }
}
