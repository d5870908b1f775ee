/*
 * Builds the main dispatcher from a factory; if creation throws, returns a MissingDispatcher
 * carrying the error and the factory's hint instead.
 */
package o;

import java.util.List;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class DispatcherCreator {
    public static final Dispatcher create(MainDispatcherFactory factory, List<? extends MainDispatcherFactory> list) {
        try {
            return factory.createDispatcher(list);
        } catch (Throwable error) {
            return new MissingDispatcher(error, factory.hintOnError());
        }
    }
}
