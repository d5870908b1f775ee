package o;

import kotlin.Unit;
import com.bt.tve.otg.reporting.ErrorReporter;

public final class ResultUtils {

    // Turns a result into a state: a failure becomes a FailedResult, a success is wrapped
    // together with the recovery when one is given.
    public static final <T> Object recover(Object obj, Recovery<? super Throwable, Unit> recovery) {
        Throwable th = Result.exceptionOrNull(obj);
        // Without a recovery, a success comes back as obj itself, unwrapped.
        return th == null ? recovery != null ? new RecoverWrapper(obj, recovery) : obj : new FailedResult(th);
    }

    // Turns a state back into a result; a failure's exception is passed through
    // StackTraceRecovery when that is enabled and the transformer allows it.
    public static final <T> Object transform(Object obj, Transformer<? super T> transformer) {
        if (obj instanceof FailedResult) {
            Result.Companion companion = Result.Companion;
            Throwable th = ((FailedResult) obj).exception;
            // Recovery runs only when the flag is on and the transformer is an ExceptionTransform.
            if (!(!DebugFlags.stackTraceRecoveryEnabled || !(transformer instanceof ExceptionTransform))) {
                th = StackTraceRecovery.recover(th, (ExceptionTransform) transformer);
            }
            // Every failure is reported, with an empty message, before it is returned.
            ErrorReporter.report(th, "");
            return Result.wrap(new Result.Failure(th));
        }
        Result.Companion companion2 = Result.Companion;
        return Result.wrap(obj);
    }
}
