/*
 * Executor that passes every task to HandlerUtil.post with the handler held by its ClientSchema;
 * execute does nothing else.
 */
package o;

public final class SchemaExecutor implements java.util.concurrent.Executor {
    public final ClientSchema schema;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        HandlerUtil.post(this.schema.handler, runnable);
    }

    public SchemaExecutor(ClientSchema clientSchema) {
        this.schema = clientSchema;
    }
}
