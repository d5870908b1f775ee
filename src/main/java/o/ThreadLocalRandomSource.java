/*
 * Random source built on per-thread generators. getRandom and nextInt use the JDK's
 * ThreadLocalRandom, while write returns the instance from the class's own per-thread holder
 * field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    private final ThreadLocalRandomSource$PerThreadRandom threadLocalRandom;

    public ThreadLocalRandomSource() {
        this.threadLocalRandom = new ThreadLocalRandomSource$PerThreadRandom();
    }

    @Override
    public final java.util.Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "");
        return (java.util.Random) current;
    }

    @Override
    public final java.util.Random write() {
        Object obj = this.threadLocalRandom.get();
        ValueChecks.read(obj, "");
        return (java.util.Random)obj;
    }

    @Override
    public final int nextInt(int from, int until) {
        // from is inclusive and until exclusive. The JDK throws IllegalArgumentException unless
        // from is below until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
