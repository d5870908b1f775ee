/*
 * Holds an error message and a correlation id, both printed by toString.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ConvivaError
{
    String correlationId;
    String message;
    
    public ConvivaError(final String prefix, String text, final String correlationId) {
        Intrinsics.checkNotNullParameter((Object)text, "");
        // A null prefix keeps the text as is; prefix "Init" and text "timeout" give "Init :
        // timeout".
        if (prefix == null) {
            this.message = text;
        }
        else {
            text = prefix + " : " + text;
            this.message = text;
        }
        this.correlationId = correlationId;
    }
    
    @Override
    public final String toString() {
        return "ConvivaError{mMessage='" + this.message + "', mCorrelationId='" + this.correlationId + "'}";
    }
}
