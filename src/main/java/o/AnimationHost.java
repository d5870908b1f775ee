/*
 * Lets an Animatable host receive animation start and end events by overriding two plain methods,
 * without implementing the Animatable2 callback itself.
 */
package o;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public interface AnimationHost extends Animatable {
    abstract class CallbackHolder {
        Animatable2.AnimationCallback callback;

        CallbackHolder() {
        }

        /**
         * Creates the callback on first use and returns that same instance afterwards, so
         * registering and later unregistering it on a drawable refer to one object.
         */
        Animatable2.AnimationCallback getCallback() {
            if (this.callback == null) {

                this.callback = new Animatable2.AnimationCallback() {
                    @Override
                    public final void onAnimationStart(Drawable drawable) {
                        CallbackHolder.this.onAnimationStart2(drawable);
                    }

                    @Override
                    public final void onAnimationEnd(Drawable drawable) {
                        CallbackHolder.this.onAnimationEnd2(drawable);
                    }
                };
            }

            return this.callback;
        }

        public void onAnimationEnd2(Drawable drawable) {
        }

        public void onAnimationStart2(Drawable drawable) {
        }
    }
}
