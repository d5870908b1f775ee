/*
 * Delivers one callback event to a registration's consumer, wrapped as a Runnable so any executor
 * can run the delivery.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatchTask implements Runnable {
    public final EventCallbacks.Registration registration;
    public final CallbackEvent event;

    public CallbackDispatchTask(EventCallbacks.Registration registration, CallbackEvent event) {
        this.registration = registration;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventCallbacks.Registration currentRegistration = this.registration;
        CallbackEvent currentEvent = this.event;
        // A null registration or event throws here instead of reaching the consumer.
        Intrinsics.checkNotNullParameter(currentRegistration, "");
        Intrinsics.checkNotNullParameter(currentEvent, "");
        currentRegistration.consumer.accept(currentEvent);
    }
}
