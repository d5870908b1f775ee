/*
 * Saves the bitrate picked in the settings as a Kotlin suspend lambda, storing its enum name in
 * PreferenceStore under "BITRATE_SETTING_KEY". invoke asks create for a fresh copy bound to the
 * same bitrate, then runs it, and the work finishes without ever suspending.
 */
package o;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Stores the bitrate chosen in the settings under BITRATE_SETTING_KEY, by its name. */
final class BitrateUpdateTask extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    private final VideoQuality.Bitrate bitrate;

    BitrateUpdateTask(VideoQuality.Bitrate bitrate, Continuation completion) {
        // The arity of 2 matches Function2's two arguments, the scope and the continuation.
        super(2, completion);
        this.bitrate = bitrate;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new BitrateUpdateTask(bitrate, completion);
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> completion) {
        return ((BitrateUpdateTask) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // Rethrows any failure passed in as the result before anything is written.
        ResultKt.throwOnFailure(result);
        PreferenceStore.INSTANCE.putString("BITRATE_SETTING_KEY", bitrate.name(), true);
        return Unit.INSTANCE;
    }
}
