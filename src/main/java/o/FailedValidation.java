/*
 * Represents a validation that has already failed, holding the value, a tag, a message, a logger
 * and a mode. The constructor builds a WindowStrictModeException from write(value, message) at
 * once and cuts the first two frames from its stack trace. Further checks through the two-argument
 * AudioAttributesCompatParcelizer are ignored and return this same object, so the first failure
 * stands. The no-argument form then throws, logs or stays silent according to mode, and returns
 * null whenever it does not throw.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import androidx.window.core.WindowStrictModeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

final class FailedValidation<T> extends SpecificationComputer<T> {
    private final T value;
    private final String tag;
    private final String message;
    private final lambdaretrieveConfiguration1comconvivaapptrackerinternalremoteconfigurationConfigurationProvider logger;
    private final lambdaretrieveConfiguration0comconvivaapptrackerinternalremoteconfigurationConfigurationProvider mode;
    private final WindowStrictModeException exception;

    public FailedValidation(T t, String str, String str2, lambdaretrieveConfiguration1comconvivaapptrackerinternalremoteconfigurationConfigurationProvider logger, lambdaretrieveConfiguration0comconvivaapptrackerinternalremoteconfigurationConfigurationProvider mode) {
        List list;
        Intrinsics.checkNotNullParameter(t, "");
        Intrinsics.checkNotNullParameter((Object) str, "");
        Intrinsics.checkNotNullParameter((Object) str2, "");
        Intrinsics.checkNotNullParameter(logger, "");
        Intrinsics.checkNotNullParameter(mode, "");
        super();
        this.value = t;
        this.tag = str;
        this.message = str2;
        this.logger = logger;
        this.mode = mode;
        WindowStrictModeException windowStrictModeException = new WindowStrictModeException(write(t, str2));
        // Drop the two topmost frames from the stack trace.
        StackTraceElement[] stackTrace = windowStrictModeException.getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "");
        Object[] elements = (Object[]) stackTrace;
        Intrinsics.checkNotNullParameter(elements, "");
        // The number of frames kept is the frame count minus two, floored at zero: 10 frames keep
        // the last 8, and 1 or 2 frames keep none.
        int length = elements.length - 2;
        if (length < 0) {
            length = 0;
        }
        Intrinsics.checkNotNullParameter(elements, "");
        if (length < 0) {
            StringBuilder sb = new StringBuilder("Requested element count ");
            sb.append(length);
            sb.append(" is less than zero.");
            throw new IllegalArgumentException(sb.toString().toString());
        } else if (length == 0) {
            list = (List) draw.read;
        } else {
            int length2 = elements.length;
            if (length >= length2) {
                list = onSessionStartFailed.read(elements);
            } else if (length == 1) {
                // With one frame to keep, as when there are 3 frames, only the last element
                // remains.
                list = Collections.singletonList(elements[length2 - 1]);
                Intrinsics.checkNotNullExpressionValue(list, "");
            } else {
                ArrayList arrayList = new ArrayList(length);
                // The loop copies the tail from index length2 - length to the end, so 10 frames
                // copy indexes 2 through 9.
                for (int i = length2 - length; i < length2; i++) {
                    arrayList.add(elements[i]);
                }
                list = arrayList;
            }
        }
        windowStrictModeException.setStackTrace((StackTraceElement[]) ((Collection) list).toArray(new StackTraceElement[0]));
        this.exception = windowStrictModeException;
    }

    @Override
    public final SpecificationComputer<T> AudioAttributesCompatParcelizer(String str, Function1<? super T, Boolean> count) {
        Intrinsics.checkNotNullParameter((Object) str, "");
        Intrinsics.checkNotNullParameter(count, "");
        // The new condition and its message are never evaluated or recorded.
        return this;
    }

    @Override
    public final T AudioAttributesCompatParcelizer() {
        switch (this.mode) {
            case STRICT:
                // STRICT throws the exception built in the constructor, so its trace shows where
                // this object was created, not where the result is read.
                throw sneakyThrow(this.exception);
            case LOG:
                // LOG rebuilds the message with write and passes it with tag to logger, then
                // returns null just as QUIET does.
                this.logger.RemoteActionCompatParcelizer(this.tag, write(this.value, this.message));
                break;
            case QUIET:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return null;
    }

    // Throws the given exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so any Throwable, checked or not, leaves the method
        // as it is.
        throw (E) thrown;
    }
}
