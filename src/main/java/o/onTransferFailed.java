/*
 * Seals a list once; the argument must be an onMeasure, or the cast throws.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class onTransferFailed {
    public static final <E> List<E> readOnly(List<E> builder) {
        Intrinsics.checkNotNullParameter(builder, "");
        onMeasure measure = (onMeasure) builder;
        // The flag makes sealing one-shot: a second call throws. When write is not positive,
        // onMeasure.AudioAttributesCompatParcelizer_3 is returned instead of the builder.
        if (measure.RemoteActionCompatParcelizer) {
            throw new UnsupportedOperationException();
        }
        measure.RemoteActionCompatParcelizer = true;
        return (List<E>) (measure.write > 0 ? (List) builder : (List) onMeasure.AudioAttributesCompatParcelizer_3);
    }
}
