/*
 * Same shape as the first factory: one shared no-argument Function0 whose invoke returns a fresh
 * LiveEvent, which AndroidLoggingInterface uses to fill its second lazy field on first access.
 */
package o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the second event held lazily by AndroidLoggingInterface.
final class AndroidLoggingInterface$LazyOtherEventFactory extends Lambda implements Function0 {
    public static final AndroidLoggingInterface$LazyOtherEventFactory INSTANCE = new AndroidLoggingInterface$LazyOtherEventFactory();

    AndroidLoggingInterface$LazyOtherEventFactory() {
        super(0);
    }

    @Override // Function0
    public final Object invoke() {
        return new LiveEvent<>();
    }
}
