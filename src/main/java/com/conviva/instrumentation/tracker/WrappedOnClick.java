package com.conviva.instrumentation.tracker;

import java.util.HashMap;

import o.getItem;
import o.getStopLiveStreamDrawableResId;
import o.startSession;

/**
 * This callback runs the wrapped onClick and then broadcasts a click event labelled with the given
 * text.
 */
final class WrappedOnClick extends getStopLiveStreamDrawableResId implements getItem {
    final /* synthetic */ getItem<startSession> onClick;
    final /* synthetic */ String label;

    @Override
    public final Object invoke() {
        invokeWithClick();
        return startSession.IconCompatParcelizer;
    }

    public final void invokeWithClick() {
        // This runs outside the try, so if the original handler throws, the exception propagates
        // and no event is sent.
        this.onClick.invoke();
        try {
            String str = this.label;
            // Only null suppresses the event; an empty label is still broadcast.
            if (str != null) {
                EventBroadcaster broadcastManager = EventBroadcaster.INSTANCE;
                HashMap<String, Object> attributes = new HashMap<>();
                attributes.put("elementText", this.label);
                startSession unit = startSession.IconCompatParcelizer;
                broadcastManager.sendBroadCast("com.conviva.events.CLICK_EVENT", attributes);
            }
        }catch (Exception e){
            Logger.log("wrappedOnClick", e.getLocalizedMessage());
        }
    }

    WrappedOnClick(getItem<startSession> callback, String str) {
        super(0);
        this.onClick = callback;
        this.label = str;
    }
}
