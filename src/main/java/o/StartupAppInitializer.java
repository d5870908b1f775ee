/*
 * Lazily creates one process-wide instance bound to the application context, and runs initializer
 * classes at most once each, caching each result by class. initialize first checks the cache under
 * a shared lock, then falls back to initializeWithDependencies. That method builds the initializer
 * by reflection, recursively initializes the classes it lists as dependencies, and only then calls
 * it with the application context and stores the result. When TLSVersion.write() returns true, the
 * simple class name goes to removeUnsentEventsExceptForNamespaces.read.
 * removeUnsentEventsExceptForNamespaces.IconCompatParcelizer runs on every exit.
 */
package o;

import android.content.Context;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StartupAppInitializer {

    /**
     * Volatile, so the unlocked first check in getInstance never sees a half-built object.
     */
    private static volatile StartupAppInitializer instance = null;

    /**
     * Shared by getInstance and initialize, so instance creation and every access to the instances
     * map are serialized.
     */
    private static final Object lock = new Object();
    final Context appContext;
    /**
     * Initializer class to the value its IconCompatParcelizer returned; filled only by
     * initializeWithDependencies.
     */
    final Map<Class<?>, Object> instances;

    public final Set<Class<? extends getSupportedCipherSuites<?>>> initializerClasses;

    private StartupAppInitializer(Context context) {
        // The singleton keeps the application context, not the caller's context, for as long as
        // the process lives.
        this.appContext = context.getApplicationContext();
        this.initializerClasses = new HashSet();
        this.instances = new HashMap();
    }

    public static StartupAppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                // Second check inside the lock: two threads may both pass the first check, but
                // only the first to enter creates the instance.
                if (instance == null) {
                    instance = new StartupAppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final <T> T initialize(Class<? extends getSupportedCipherSuites<?>> cls) {
        T t;
        synchronized (lock) {
            // A cached null result reads as missing here, so the recursive method runs again; it
            // then finds the key present and returns the cached null.
            t = (T) this.instances.get(cls);
            if (t == null) {
                // A fresh set per top-level call, so cycle tracking covers only this chain of
                // dependencies.
                t = (T) initializeWithDependencies(cls, new HashSet());
            }
        }
        return t;
    }

    // Dependencies are initialized first; classes still in progress are tracked to detect cycles.
    final <T> T initializeWithDependencies(Class<? extends getSupportedCipherSuites<?>> cls, Set<Class<?>> initializing) {
        boolean traceEnabled = TLSVersion.write();
        Object result;
        try {
            if (traceEnabled) {
                removeUnsentEventsExceptForNamespaces.read(cls.getSimpleName());
            }
            // Example: A lists B and B lists A; the set holds A, then B, then A is requested again
            // and this throws. Inside a nested call, the outer catch wraps it in StartupException.
            if (initializing.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            if (!this.instances.containsKey(cls)) {
                initializing.add(cls);
                try {
                    // Needs a no-argument declared constructor; any reflection failure, and any
                    // failure from dependencies or the create call, ends up wrapped as
                    // StartupException.
                    getSupportedCipherSuites<?> initializer = (getSupportedCipherSuites) cls.getDeclaredConstructor(new Class[0]).newInstance(null);
                    List dependencies = initializer.RemoteActionCompatParcelizer();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            // Dependencies already cached are skipped, so a dependency shared by
                            // several initializers is created once.
                            if (!this.instances.containsKey(dependency)) {
                                initializeWithDependencies(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.IconCompatParcelizer(this.appContext);
                    initializing.remove(cls);
                    // The result is stored only after every dependency and the create call
                    // succeed; on failure nothing is cached.
                    this.instances.put(cls, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = this.instances.get(cls);
            }
        } finally {
            removeUnsentEventsExceptForNamespaces.IconCompatParcelizer();
        }
        return (T) result;
    }
}
