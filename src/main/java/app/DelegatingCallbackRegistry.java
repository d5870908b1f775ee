/*
 * Forwards listener registration and removal to a wrapped CallbackRegistry, passing every argument
 * through ParameterChecks.checkNotNull first, and holds no state besides the delegate.
 */
package app;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DelegatingCallbackRegistry implements CallbackRegistry  {

    private CallbackRegistry delegate;
    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored; it only selects this public constructor, which the static
         * Companion field uses.
         */
        public Companion(byte marker) {
            this();
        }
    }

    public DelegatingCallbackRegistry(CallbackRegistry delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Context context, Executor executor, ValueConsumer<EventInfo> value) {
        // The checks run in argument order, before the delegate is called.
        ParameterChecks.checkNotNull(context, "");
        ParameterChecks.checkNotNull(executor, "");
        ParameterChecks.checkNotNull(value, "");
        delegate.addListener(context, executor, value);
    }

    @Override
    public final void removeListener(ValueConsumer<EventInfo> value) {
        ParameterChecks.checkNotNull(value, "");
        delegate.removeListener(value);
    }
}
