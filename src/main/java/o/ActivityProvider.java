/*
 * Declares a source of layout information for a given activity, plus a holder that keeps the
 * shared layout backend and a fallback decorator. get() reads the backend through a lazy wrapper
 * around ComponentLoader, so loading happens through that wrapper and not in this static setup.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import kotlin.jvm.functions.Function0;

public interface ActivityProvider {
    public static final Holder HOLDER = Holder.INSTANCE;

    public DataStream<LayoutInfo> provide(Activity activity);

    public final class Holder {
        static final Holder INSTANCE = new Holder();
        /**
         * Starts as DefaultDecorator.INSTANCE; it is not final, so code in this package can
         * replace it.
         */
        static BackendDecorator fallback;
        private static final LazyValue<LayoutBackend> sessionSupplier;
        private static final String TAG;

        static {
            ComponentLoader loader = ComponentLoader.INSTANCE;
            Intrinsics.checkNotNullParameter((Function0) loader, "");
            // ComponentLoader can return null, so get() may return null as well.
            sessionSupplier = (LazyValue) new LazyInitializer<>((Function0) loader);
            fallback = (BackendDecorator) DefaultDecorator.INSTANCE;
            TAG = ClassInfo.of(ActivityProvider.class).simpleName();
        }

        private Holder() {
        }

        public static LayoutBackend get() {
            return sessionSupplier.getValue();
        }

        /**
         * Always false; ComponentLoader calls it on failure and ignores the result.
         */
        public static final boolean isEnabled() {
            return false;
        }
    }
}
