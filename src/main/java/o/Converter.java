/*
 * Turns one input into a NotifyingFuture that later yields the output.
 */
package o;

public interface Converter<I, O> {
    NotifyingFuture<O> convert(I input);
}
