/*
 * Converts an Api value to its toString text and ignores the conversion context.
 */
package app;

public final class ApiStringWriter implements ValueConverter {
    public ApiStringWriter() {
    }

    @Override
    public final Object convert(Object obj, ConversionContext context) {
        Api api = (Api) obj;
        String text = api.toString();
        return text;
    }
}
