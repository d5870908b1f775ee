package com.conviva.instrumentation.tracker;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

/**
 * View instrumentation class for capturing user interface interactions.
 * <p>
 * This class provides static utility methods for wrapping click handlers
 * and broadcasting click events for analytics.
 * Identifies clicked elements based on views typecasted to various supported view types.
 * View name, Id, type and text(in case of supported text containing views) are captured for broadcasting with the event.
 */
public final class ViewInstrumentation {
    /**
     * The static entry points below delegate to this single Companion instance.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * Wrap a click handler with automatic event broadcasting.
         * 
         * Creates a wrapped callback that executes the original click handler
         * and then broadcasts a click event.
         * 
         * @param text Optional text to associate with the click event
         * @param onClick Original click callback to wrap
         * @return Wrapped callback that calls original handler and broadcasts events
         */
        public final Function0<Unit> wrappedOnClick(String text, Function0<Unit> onClick) {
            Intrinsics.checkNotNullParameter(onClick, "");

            // The wrapper runs onClick first. It then broadcasts a click event carrying text as
            // elementText, but only when text is not null.
            return (Function0) new WrappedOnClick(onClick, text);
        }

        /**
         * Broadcast a click event for the specified view.
         * 
         * Extracts view information and broadcasts a click event with
         * comprehensive element details including ID, type, text, and resource name.
         * 
         * @param view The view that was clicked
         */
        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "");
            try {
                EventBroadcaster broadcastManager = EventBroadcaster.INSTANCE;
                HashMap<String, Object> attributes = new HashMap<>();
                // failures while collecting details are logged and the event is still broadcast
                try {
                    // This is the simple class name, e.g. "Button" or "TextView".
                    String elementType = view.getClass().getSimpleName();
                    Intrinsics.checkNotNullExpressionValue(elementType, "");
                    // A view without an id returns View.NO_ID, so this is "-1" and elementId is
                    // always present.
                    String elementId = String.valueOf(view.getId());
                    String elementName = "";
                    try {
                        // Ids with no resource entry, including -1, throw
                        // Resources.NotFoundException, and the name is then left out.
                        elementName = view.getResources().getResourceEntryName(view.getId());
                        Intrinsics.checkNotNullExpressionValue(elementName, "");
                    }catch (Exception e){
                        elementName = "";
                    }
                    String elementText = "";
                    if (view instanceof Button) {
                        elementText = ((Button) view).getText().toString();
                    } else if (view instanceof TextView) {
                        elementText = ((TextView) view).getText().toString();
                    }
                    String elementClasses = "";
                    String elementValue = "";

                    // Empty values are left out, and the event is sent even when there are no
                    // attributes.
                    if (!TextUtils.isEmpty((CharSequence) elementType)) {
                        attributes.put("elementType", elementType);
                    }
                    if (!TextUtils.isEmpty((CharSequence) elementId)) {
                        attributes.put("elementId", elementId);
                    }
                    if (!TextUtils.isEmpty((CharSequence) elementClasses)) {
                        attributes.put("elementClasses", "");
                    }
                    if (!TextUtils.isEmpty((CharSequence) elementName)) {
                        attributes.put("elementName", elementName);
                    }
                    if (!TextUtils.isEmpty((CharSequence) elementText)) {
                        attributes.put("elementText", elementText);
                    }
                    if (!TextUtils.isEmpty((CharSequence) elementValue)) {
                        attributes.put("elementValue", "");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                Unit unit = Unit.INSTANCE;
                // This is the same action string that WrappedOnClick broadcasts.
                broadcastManager.sendBroadCast("com.conviva.events.CLICK_EVENT", attributes);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Function0<Unit> wrappedOnClick(final String text, final Function0<Unit> callback) {
        return Companion.wrappedOnClick(text, callback);
    }

    public static final void onClick(View view) {
        Companion.onClick(view);
    }
}
