/*
 * Runnable that reads the flag from its source each time it runs and submits the result, boxed as
 * a Boolean, to the request builder.
 */
package app;

public final class BooleanWriteTask implements Runnable {
    public final FlagSource source;
    public final ProxyRequestBuilder builder;

    @Override
    public final void run() {
        this.builder.submit(Boolean.valueOf(this.source.isSet()));
    }

    public BooleanWriteTask(FlagSource source, ProxyRequestBuilder builder) {
        this.source = source;
        this.builder = builder;
    }
}
