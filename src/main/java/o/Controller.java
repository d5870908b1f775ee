/*
 * Immutable settings built from a Builder: a type, three flags and an extras bundle that is
 * copied, so later edits to the builder's bundle do not reach this object.
 */
package o;

import android.os.Build;
import android.os.Bundle;

public class Controller {
    public final int type;
    final boolean platformFlag;
    public final boolean publicFlag;
    final boolean internalFlag;
    public final Bundle extras;

    public Controller(Builder builder) {
        this.type = builder.type;
        this.platformFlag = builder.platformFlag;
        this.publicFlag = builder.publicFlag;
        this.internalFlag = builder.internalFlag;
        // A null builder bundle becomes Bundle.EMPTY, so extras is never null.
        this.extras = builder.extras == null ? Bundle.EMPTY : new Bundle(builder.extras);
    }

    public static final class Builder {
        public int type = 1;
        /**
         * Defaults to true on Android R and later, false below.
         */
        boolean platformFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        boolean publicFlag;
        boolean internalFlag;
        Bundle extras;

        public Builder() {
        }

        /**
         * Copies an existing Controller for editing; a null argument throws NullPointerException.
         */
        public Builder(Controller controller) {
            if (controller != null) {
                this.type = controller.type;
                this.publicFlag = controller.publicFlag;
                this.internalFlag = controller.internalFlag;
                this.platformFlag = controller.platformFlag;
                // A fresh Bundle copy, so edits made through the builder leave the source
                // Controller's bundle alone.
                this.extras = controller.extras == null ? null : new Bundle(controller.extras);
                return;
            }
            throw new NullPointerException("params should not be null!");
        }

        /**
         * Below Android R each of the three setters ignores its argument and keeps the current
         * value, so a new Builder there keeps all three flags false.
         */
        public final Builder setPlatformFlag(boolean enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.platformFlag = enabled;
            }
            return this;
        }

        public final Builder setPublicFlag(boolean enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.publicFlag = enabled;
            }
            return this;
        }

        public final Builder setInternalFlag(boolean enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.internalFlag = enabled;
            }
            return this;
        }

        public final Controller build() {
            return new Controller(this);
        }
    }
}
