/*
 * Factory methods that build item sequences, either around an existing iterator or from a seed
 * value and a step function.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public class UIController extends SequenceFactoriesBase {

    public static final <T> ItemSequence<T> ofIterator(Iterator<? extends T> it) {
        Intrinsics.checkNotNull(it, "");
        // The anonymous sequence returns the same iterator on every call, so it can be walked only
        // once before it is exhausted; the result is then wrapped in RemoteMediaClientListener.
        ItemSequence instance = new ItemSequence() {
            private Iterator source = it;

            @Override
            public final Iterator iterator() {
                return this.source;
            }
        };
        Intrinsics.checkNotNull(instance, "");
        return new RemoteMediaClientListener(instance);
    }

    public static final <T> ItemSequence<T> ofNullable(T t, Transformer<? super T, ? extends T> mapper) {
        Intrinsics.checkNotNull(mapper, "");
        // A null seed gives the shared EMPTY sequence without calling the mapper.
        if (t == null) {
            return (ItemSequence) RemoteMediaClientMediaChannelResult.EMPTY;
        }
        final class ValueSupplier extends FunctionBase<T> implements Producer<T> {
            private T value;

            ValueSupplier(T value) {
                super(0);
                this.value = value;
            }

            @Override
            public final T invoke() {
                return this.value;
            }
        }
        return new TracksChooserDialogFragment(new ValueSupplier(t), mapper);
    }
}
