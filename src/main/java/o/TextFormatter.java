/*
 * Generic interface that turns a value of type T into a String under the given FormatOptions.
 */
package o;

public interface TextFormatter<T> {
    String format(T t, FormatOptions options);
}
