/*
 * Declares a typed source that can copy itself and report its descriptor.
 */
package o;

public interface CopyableSource<S> extends TypedSource<S> {
    CopyableSource<S> copy();

    SourceDescriptor descriptor();
}
