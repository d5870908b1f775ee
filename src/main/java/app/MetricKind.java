/*
 * Enum of metric kinds, each bound to a fixed long code running 0 to 4 in declaration order.
 */
package app;

enum MetricKind {
    DEX_FILES(0),
    EXTRA_DESCRIPTORS(1),
    CLASSES(2),
    METHODS(3),
    AGGREGATION_COUNT(4);

    final long value;

    private MetricKind(long value) {
        this.value = value;
    }
}
