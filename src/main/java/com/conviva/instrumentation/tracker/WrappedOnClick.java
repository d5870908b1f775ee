/*
 * Wraps a no-argument callback so that invoking it first runs the original handler and then, when
 * a label was supplied, broadcasts a click event whose elementText is that label. Broadcast
 * failures are only logged.
 */
package com.conviva.instrumentation.tracker;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class WrappedOnClick extends Lambda implements Function0 {
    final /* synthetic */ Function0<Unit> onClick;
    final /* synthetic */ String label;

    @Override
    public final Object invoke() {
        invokeWithClick();
        return Unit.INSTANCE;
    }

    public final void invokeWithClick() {
        // Runs before and outside the try, so an exception from the original handler propagates to
        // the caller and no event is sent.
        this.onClick.invoke();
        try {
            String label = this.label;
            // With a null label, only the handler runs and no event is broadcast.
            if (label != null) {
                EventBroadcaster broadcastManager = EventBroadcaster.INSTANCE;
                HashMap<String, Object> attributes = new HashMap<>();
                attributes.put("elementText", this.label);
                Unit unit = Unit.INSTANCE;
                broadcastManager.sendBroadCast("com.conviva.events.CLICK_EVENT", attributes);
            }
        }catch (Exception e){
            Logger.log("wrappedOnClick", e.getLocalizedMessage());
        }
    }

    WrappedOnClick(Function0<Unit> callback, String label) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.onClick = callback;
        this.label = label;
    }
}
