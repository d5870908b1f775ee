/*
 * Maps each primitive Class and void to its wrapper class, for example int.class to Integer.class.
 * The == checks are valid because each primitive has a single Class object.
 */
package app;

public final class PrimitiveBoxing {
    public static <T> Class<T> toBoxedClass(Class<T> classRef) {
        if (classRef == int.class) {
            return (Class<T>) Integer.class;
        }

        if (classRef == float.class) {
            return (Class<T>) Float.class;
        }

        if (classRef == byte.class) {
            return (Class<T>) Byte.class;
        }

        if (classRef == double.class) {
            return (Class<T>) Double.class;
        }

        if (classRef == long.class) {
            return (Class<T>) Long.class;
        }

        if (classRef == char.class) {
            return (Class<T>) Character.class;
        }

        if (classRef == boolean.class) {
            return (Class<T>) Boolean.class;
        }

        if (classRef == short.class) {
            return (Class<T>) Short.class;
        }

        // Any non-primitive class, such as String.class or Integer.class itself, is returned
        // unchanged, so applying this twice gives the same result.
        return classRef == void.class ? (Class<T>) Void.class : classRef;
    }
}
