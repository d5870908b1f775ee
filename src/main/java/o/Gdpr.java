/*
 * A base SceneTransition listener whose callbacks all do nothing, for subclasses to override as
 * needed. onStarted and onEnded are final, so subclasses handle those events by overriding onStart
 * and onEnd.
 */
package o;

/**
 * Listener with empty callbacks; the final methods forward to their single-argument counterparts.
 */
public class Gdpr implements SceneTransition.Listener {
   @Override
   public final void onStarted(SceneTransition transition) {
      this.onStart(transition);
   }

   @Override
   public final void onEnded(SceneTransition transition) {
      this.onEnd(transition);
   }

   @Override
   public void onCancel() {
   }

   @Override
   public void onEnd(SceneTransition transition) {
   }

   @Override
   public void onPause() {
   }

   @Override
   public void onStart(SceneTransition transition) {
   }

   @Override
   public void onResume() {
   }
}
