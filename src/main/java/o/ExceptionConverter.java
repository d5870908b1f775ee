/*
 * Exposes one shared DefaultExceptionConverter instance through the constant CONVERTER.
 */
package o;

public interface ExceptionConverter {
    public static final ExceptionConverter CONVERTER = new DefaultExceptionConverter();
}
