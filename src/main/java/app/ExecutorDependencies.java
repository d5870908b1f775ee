/*
 * Groups an executor with a component manager, reader and resource provider; only the executor is
 * public, the rest package-visible.
 */
package app;

import java.util.concurrent.Executor;

public final class ExecutorDependencies {
    public final Executor executor;
    final ComponentManager manager;
    final ResourceProvider resourceProvider;
    final ComponentReader reader;

    @InjectConstructor
    ExecutorDependencies(Executor executor, ComponentManager manager, ComponentReader reader, ResourceProvider resourceProvider){
        this.executor = executor;
        this.manager = manager;
        this.reader = reader;
        this.resourceProvider = resourceProvider;
    }
}
