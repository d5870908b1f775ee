/*
 * Builds the main coroutine dispatcher once, during class initialization. A system property
 * chooses how MainDispatcherFactory implementations are found, the factory with the highest load
 * priority is picked, and it is asked to create the dispatcher. Having no factory, getting no
 * dispatcher or hitting any Throwable during discovery yields a MissingMainDispatcher, which holds
 * the error instead of throwing it here.
 */
package o;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherLoader {
    private static final boolean FAST_SERVICE_LOADER;
    public static final Dispatcher MAIN_DISPATCHER;

    static {
        boolean z;
        new MainDispatcherLoader();
        String property = SystemProps.getProperty("kotlinx.coroutines.fast.service.loader");
        // An absent property defaults to the fast loader; any value other than a case-insensitive
        // "true" turns it off.
        if (property != null) {
            z = Boolean.parseBoolean(property);
        } else {
            z = true;
        }
        FAST_SERVICE_LOADER = z;
        // FAST_SERVICE_LOADER must be assigned before this call, because createMainDispatcher
        // reads it.
        MAIN_DISPATCHER = createMainDispatcher();
    }

    private MainDispatcherLoader() {
    }

    private static Dispatcher createMainDispatcher() {
        List list;
        Dispatcher dispatcher;
        try {
            if (FAST_SERVICE_LOADER) {
                list = FastFactoryLoader.INSTANCE.loadFactories();
            } else {
                list = SequenceUtils.toList(SequenceUtils.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
            }
            // Pick the factory with the highest load priority.
            Iterator iterator = ((Iterable) list).iterator();
            Object best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                // Only a strictly higher priority replaces the current best, so on ties the
                // earliest factory in the list wins; for example, priorities 2, 5, 5 select the
                // second factory.
                if (iterator.hasNext()) {
                    int maxPriority = ((MainDispatcherFactory) best).getLoadPriority();
                    do {
                        Object next = iterator.next();
                        int priority = ((MainDispatcherFactory) next).getLoadPriority();
                        if (maxPriority < priority) {
                            best = next;
                            maxPriority = priority;
                        }
                    } while (iterator.hasNext());
                }
            }
            MainDispatcherFactory factory = (MainDispatcherFactory) best;
            // The whole factory list is passed along with the chosen factory; a null result from
            // either step falls back to a MissingMainDispatcher with no cause.
            return (factory == null || (dispatcher = DispatcherFactories.tryCreate(factory, list)) == null) ? (Dispatcher) new MissingMainDispatcher(null, null) : dispatcher;
        } catch (Throwable th) {
            return (Dispatcher) new MissingMainDispatcher(th, null);
        }
    }
}
