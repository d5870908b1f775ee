/*
 * Holds one PlatformThreadState per thread in a ThreadLocal; getOrCreate lazily makes a
 * ThreadState bound to the calling thread, while currentOrNull, set and clear read or replace that
 * slot without creating one.
 */
package app;

public final class ThreadStateStore {
    private static final ThreadLocal<PlatformThreadState> CURRENT;
    public static final ThreadStateStore INSTANCE = new ThreadStateStore();

    static {
        new NamedSymbol("ThreadLocalEventLoop");
        CURRENT = new ThreadLocal<>();
    }

    private ThreadStateStore() {
    }

    public static PlatformThreadState getOrCreate() {
        ThreadLocal<PlatformThreadState> threadLocal = CURRENT;
        Object obj = threadLocal.get();
        // The first call on a thread creates and stores the state, so later calls on the same
        // thread return that same object.
        if (obj == null) {
            obj = new ThreadState(Thread.currentThread());
            threadLocal.set((PlatformThreadState) obj);
        }
        return (PlatformThreadState) obj;
    }

    public static PlatformThreadState currentOrNull() {
        return (PlatformThreadState) CURRENT.get();
    }

    public static void clear() {
        CURRENT.set((PlatformThreadState) null);
    }

    public static void set(PlatformThreadState platformthreadstate) {
        CURRENT.set(platformthreadstate);
    }
}
