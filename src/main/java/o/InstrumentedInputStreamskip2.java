package o;

/**
 * Holds the type of TvGuideFragment's streamCallback field; nothing in the tree calls a member of
 * it.
 */
final class InstrumentedInputStreamskip2 {
    interface AudioAttributesCompatParcelizer {
    }
}
