/*
 * Creates threads that all carry one fixed name and run at priority 10, Thread.MAX_PRIORITY; it
 * also nests an Owner interface pairing a lifecycle owner with a saved-state registry getter.
 */
package o;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name);
        thread.setPriority(10);
        return thread;
    }

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    public interface Owner extends androidx.lifecycle.LifecycleOwner {
        public abstract androidx.savedstate.SavedStateRegistry getSavedStateRegistry();
    }
}
