/*
 * On each invoke call, builds a new CodeLookup from the source's current code.
 */
package app;

public final class ItemProvider implements ValueProducer {
    private SourceConfig.Source source;

    public ItemProvider(SourceConfig.Source source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.source.code;
        return new CodeLookup.Builder(i).build();
    }
}
