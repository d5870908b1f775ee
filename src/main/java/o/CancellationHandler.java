/*
 * A one-argument Kotlin function that cancels its stored CancellationSignal each time it is
 * invoked and returns Unit, whatever cause it is given.
 */
package o;

import android.os.CancellationSignal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CancellationHandler extends Lambda implements Function1 {
    final CancellationSignal cancellationSignal;

    @Override
    public final Object invoke(Object cause) {
        Throwable throwable = (Throwable) cause;
        cancellationSignal.cancel();
        return Unit.INSTANCE;
    }

    CancellationHandler(CancellationSignal cancellationSignal) {
        super(1);
        this.cancellationSignal = cancellationSignal;
    }
}
