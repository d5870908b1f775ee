package o;

import kotlin.jvm.internal.Intrinsics;

public final class ConvivaError
{
    String correlationId;
    String message;
    
    public ConvivaError(final String s, String concat, final String correlationId) {
        Intrinsics.checkNotNullParameter((Object)concat, "");
        // A null prefix leaves the message as given. Otherwise ("Player", "timeout") becomes
        // "Player : timeout".
        if (s == null) {
            this.message = concat;
        }
        else {
            concat = s + " : " + concat;
            this.message = concat;
        }
        this.correlationId = correlationId;
    }
    
    @Override
    public final String toString() {
        return "ConvivaError{mMessage='" + this.message + "', mCorrelationId='" + this.correlationId + "'}";
    }
}
