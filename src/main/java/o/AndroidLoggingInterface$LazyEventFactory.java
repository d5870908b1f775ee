/*
 * Holds one shared instance of a no-argument factory whose invoke builds a new, empty LiveEvent on
 * each call; AndroidLoggingInterface passes it to a Kotlin lazy holder.
 */
package o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the event held lazily by AndroidLoggingInterface.
final class AndroidLoggingInterface$LazyEventFactory extends Lambda implements Function0 {
    public static final AndroidLoggingInterface$LazyEventFactory INSTANCE = new AndroidLoggingInterface$LazyEventFactory();

    AndroidLoggingInterface$LazyEventFactory() {
        super(0);
    }

    @Override // Function0
    public final Object invoke() {
        return new LiveEvent<>();
    }
}
