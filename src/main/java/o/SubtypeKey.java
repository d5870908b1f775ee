package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public abstract class SubtypeKey<B extends getHeightInPixels.read, E extends B> implements getHeightInPixels.IconCompatParcelizer<E> {
    public final Function1<getHeightInPixels.read, E> castFunction;
    public final getHeightInPixels.IconCompatParcelizer<?> baseKey;

    /**
     * Both arguments are passed to the same check before use. The cast is unchecked and widens the
     * function's input to the base type.
     */
    public SubtypeKey(getHeightInPixels.IconCompatParcelizer<B> key, Function1<? super getHeightInPixels.read, ? extends E> cast) {
        Intrinsics.checkNotNullParameter(key, "");
        Intrinsics.checkNotNullParameter((Object) cast, "");
        this.castFunction = (Function1<getHeightInPixels.read, E>) (Function1) cast;
        // A key built on another subtype key shares that key's base key
        this.baseKey = key instanceof SubtypeKey ? ((SubtypeKey) key).baseKey : key;
    }
}
