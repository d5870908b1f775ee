/*
 * Casts its input to MutableInstanceSource and returns newMutableInstance's result.
 */
package app;

final class NewMutableInstanceTransform implements ObjectTransform {
    @Override
    public final Object write(Object value) {
        return ((MutableInstanceSource) value).newMutableInstance();
    }
}
