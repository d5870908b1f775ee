/*
 * Abstract base that keeps a duplicate-free listener list and forwards animation calls to every
 * listener along with its keepState flag. setAnimation stores the current animation and calls
 * begin. dispatch and finish pass AnimStates.write of that animation to each listener's write or
 * read. finish then clears the stored animation.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class AnimationDispatcher implements ListenerRegistry {
   /**
    * Mirrors listeners.size() and bounds every loop, so it must grow with each successful add.
    */
   private int count;
   private final ArrayList<AnimListener> listeners;
   private AnimState anim;
   private final boolean keepState;

   public AnimationDispatcher(boolean keepState) {
      this.keepState = keepState;
      this.listeners = new ArrayList<>(1);
   }

   @Override
   public final void addListener(AnimListener listener) {
      // A listener that is already registered is skipped, so each one gets a single callback per
      // event.
      if (!this.listeners.contains(listener)) {
         this.listeners.add(listener);
         ++this.count;
      }

   }

   protected final void notifyPending() {

      for (int i = 0; i < this.count; i++) {
         AnimListener listener = this.listeners.get(i);
      }

   }

   protected final void setAnimation(AnimState animation) {
      this.anim = animation;

      for (int i = 0; i < this.count; i++) {
         this.listeners.get(i).begin(animation, this.keepState);
      }
   }

   protected final void dispatch(int delta) {
      AnimState copy = AnimStates.write(anim);

      for(int i = 0; i < this.count; ++i) {
         this.listeners.get(i).write(copy, this.keepState, delta);
      }
   }

   protected final void finish() {
      AnimState copy = AnimStates.write(anim);

      for(int i = 0; i < this.count; ++i) {
         this.listeners.get(i).read(copy, this.keepState);
      }

      this.anim = null;
   }

   @Override
   public Map write() {
      return Collections.emptyMap();
   }
}
